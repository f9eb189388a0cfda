package com.ixletec.miaoxiren;

/**
 * Contains color definitions
 */
public final class R$color {
    /**
     * Color value for green
     */
    public static final int gc_green = 0x7f060000;

    /**
     * Color value for light green
     */
    public static final int gc_light_green = 0x7f060001;

    /**
     * Color value for white
     */
    public static final int gc_white = 0x7f060002;

    /**
     * Color value for gray
     */
    public static final int gc_gray = 0x7f060003;

    /**
     * Color value for black
     */
    public static final int gc_black = 0x7f060004;
}

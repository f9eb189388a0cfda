package com.ixletec.miaoxiren;

/**
 * Contains padding values
 */
public final class R$dimen {
    /**
     * Padding steps, in increasing order
     */
    public static final int padding_small = 0x7f050000;
    /**
     * Dimension resource ids, in the same order as padding_small.
     */
    public static final int padding_medium = 0x7f050001;
    public static final int padding_large = 0x7f050002;
}

package com.ixletec.miaoxiren;

/**
 * View IDs 0x7f0a0000 to 0x7f0a0005 with no gaps. They are not listed in value order;
 * menu_settings holds the highest.
 */
public final class R$id {
    public static final int menu_settings = 0x7f0a0005;
    public static final int gallery_choose = 0x7f0a0001;
    public static final int imageView_select = 0x7f0a0000;
    public static final int cancle = 0x7f0a0004;
    public static final int confirm = 0x7f0a0003;
    public static final int message = 0x7f0a0002;
}

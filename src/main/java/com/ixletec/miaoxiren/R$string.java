/*
 * Five string resource IDs with consecutive values, from 0x7f070000 to 0x7f070004, in declaration
 * order.
 */
package com.ixletec.miaoxiren;

public final class R$string {
    public static final int g_class_name = 0x7f070000;
    public static final int app_name = 0x7f070001;
    public static final int hello_world = 0x7f070002;
    public static final int menu_settings = 0x7f070003;
    public static final int title_activity_main = 0x7f070004;
}

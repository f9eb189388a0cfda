/*
 * Two layout resource IDs with consecutive values.
 */
package com.ixletec.miaoxiren;

public final class R$layout {
    public static final int activity_main = 0x7f030000;
    public static final int alert_message = 0x7f030001;
}

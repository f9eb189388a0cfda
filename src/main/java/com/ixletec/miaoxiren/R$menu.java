/*
 * Menu ID whose name matches a layout ID but whose value is different.
 */
package com.ixletec.miaoxiren;

public final class R$menu {
    public static final int activity_main = 0x7f090000;
}

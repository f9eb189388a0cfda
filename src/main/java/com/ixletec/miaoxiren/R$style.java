/*
 * Holds the single theme style ID, AppTheme.
 */
package com.ixletec.miaoxiren;

public final class R$style {
        public static final int AppTheme=0x7f080000;
    }

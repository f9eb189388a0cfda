/*
 * Raw resource ID for a single sound file.
 */
package com.ixletec.miaoxiren;

public final class R$raw {
    public static final int opening_sound = 0x7f040000;
}

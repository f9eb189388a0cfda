/*
 * Holder for attribute resource IDs; it declares no constants.
 */
package com.ixletec.miaoxiren;

public final class R$attr {
}

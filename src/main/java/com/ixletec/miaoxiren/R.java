package com.ixletec.miaoxiren;

public final class R {
}

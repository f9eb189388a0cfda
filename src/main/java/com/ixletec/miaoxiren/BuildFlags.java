/*
 * Build-time switches; DEBUG is a constant false, which javac inlines into every class that reads
 * it.
 */
package com.ixletec.miaoxiren;

/**
 * 
 * 控制编译的一些常量
 */
public final class BuildFlags {
	public static final boolean DEBUG = false;
}

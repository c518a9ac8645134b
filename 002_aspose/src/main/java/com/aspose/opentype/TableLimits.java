/*
 * Declares a single package constant, a maximum nesting depth of 50.
 */
package com.aspose.opentype;

class TableLimits {
	public static final int MAX_NESTING_DEPTH = 50;
}

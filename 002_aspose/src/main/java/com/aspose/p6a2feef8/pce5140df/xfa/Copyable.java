/*
 * Lets an object produce a copy of itself, returned untyped.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

public interface Copyable
{
	Object copy();
}

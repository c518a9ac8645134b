/*
 * Declares a position by offset, length, line and column, with its node and system identifier.
 */
package com.aspose.p7cce53cf.dom2;

public interface NodeLocation {
	long getOffset();

	long getLength();

	Node2 getNode();

	long getLine();

	long getColumn();

	String getSystemId();
}

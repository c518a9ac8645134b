package com.aspose.p7cce53cf.dom2;

/**
 * Processing instruction node: its target name and its data value.
 */
public interface NamedWritableNode extends Node2 {
	String getName();
	String getValue();
	void setValue(String newName);
}

/*
 * Declares an attribute node: settable value, name, modified and read-only flags, and NodeEditor
 * and NodeValidator accessors.
 */
package com.aspose.p7cce53cf.dom2;

public interface AttributeNode extends Node2 {
	String getValue();
	void setValue(String value);
	String getName();
	boolean isModified();
	NodeEditor getDocument();
	NodeValidator createView();
	boolean isReadOnly();
}

package com.aspose.p7cce53cf.dom2;

/**
 * NamedNode plus setName; the two share no supertype other than Node2.
 */
public interface NamedWritableNode extends Node2 {
	String getLocalPart();
	String getName();
	void setName(String newName);
}

package com.aspose.p7cce53cf.dom2;

/**
 * Read-only view of a node's name parts: qualified, local, prefix and namespace.
 */
public interface NodeNames extends Node2 {
	
	String getQualifiedName();
	String getLocalPart();
	String getPrefixValue();
	String getNamespaceUriValue();
	String getNamespaceValue();
	String getNameValue();
}

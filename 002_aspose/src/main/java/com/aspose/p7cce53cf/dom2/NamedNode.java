package com.aspose.p7cce53cf.dom2;

/**
 * Named node with no setter, so it cannot be renamed through this type.
 */
public interface NamedNode extends Node2 {
	String getLocalPart();
	String getName();
}

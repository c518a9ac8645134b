package com.aspose.p7cce53cf.dom2;

/**
 * Notation node: its public and system identifiers.
 */
public interface NamedNode extends Node2 {
	String getPublicId();
	String getSystemId();
}

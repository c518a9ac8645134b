/*
 * Declares a node exposing a name, public and system identifiers, an internal subset, and entity
 * and notation lists.
 */
package com.aspose.p7cce53cf.dom2;

public interface DocumentNode extends Node2 {
	NodeList2 getEntities();
	NodeList2 getNotations();
	String getPublicId();
	String getSystemId();
	String getInternalSubset();
	String getName();
}

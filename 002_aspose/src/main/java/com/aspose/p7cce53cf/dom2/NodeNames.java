package com.aspose.p7cce53cf.dom2;

/**
 * Entity node: system and public identifiers, internal subset, notations, entities and declaration.
 */
public interface NodeNames extends Node2 {
	
	String getSystemId();
	String getInternalSubset();
	String getPublicId();
	String getNotations();
	String getEntities();
	String getEntityDecl();
}

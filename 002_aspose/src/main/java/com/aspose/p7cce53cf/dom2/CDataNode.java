/*
 * Marker subtype of CharacterDataNode that adds no members of its own.
 */
package com.aspose.p7cce53cf.dom2;

public interface CDataNode extends CharacterDataNode { 
	
}

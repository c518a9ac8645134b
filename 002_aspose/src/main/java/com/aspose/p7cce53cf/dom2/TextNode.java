/*
 * Marker subtype of CharacterDataNode that adds no members.
 */
package com.aspose.p7cce53cf.dom2;

public interface TextNode extends CharacterDataNode { 
}

package com.aspose.p7cce53cf.dom2;

/**
 * Text node: character data that can be split, tested for whitespace, read whole and replaced.
 */
public interface NodeBuilder extends CharacterDataNode {
	NodeBuilder splitText(int offset);
	boolean isWhitespace();
	String getInnerContent();
	NodeBuilder insertText(String text);
}

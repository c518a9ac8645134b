package com.aspose.p7cce53cf.dom2;

/**
 * Character data built up by chained append calls and read out with build.
 */
public interface NodeBuilder extends CharacterDataNode {
	NodeBuilder setCapacity(int capacity);
	boolean isEmpty();
	String build();
	NodeBuilder append(String attachingValue);
}

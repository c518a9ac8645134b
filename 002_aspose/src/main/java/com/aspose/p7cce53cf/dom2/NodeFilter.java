/*
 * Declares a predicate that accepts or rejects a NodeValue.
 */
package com.aspose.p7cce53cf.dom2;

public interface NodeFilter {
	boolean accept(NodeValue nodeValue);
}

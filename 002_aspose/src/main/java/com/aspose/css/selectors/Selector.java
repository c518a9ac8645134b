/*
 * Contract for a full selector: a kind code, its CSS text, whole-element matching and its
 * specificity.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;

public interface Selector {
	int getSelectorKind();

	String toCssString();

	boolean matchesElement(NodeEditor element, String vendorpseudo);

	int getSpecificity();
}

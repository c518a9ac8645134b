/*
 * Contract for one simple selector tested on an element: a type code, its CSS text, matching and
 * specificity.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;

public interface SimpleSelector {
	short getSelectorType();

	String toCssString();

	boolean matches(NodeEditor element, String vendorpseudo);

	int getSpecificity();
}

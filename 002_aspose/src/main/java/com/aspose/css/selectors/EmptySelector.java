/*
 * Matches an element with no child node of any kind, so a single text or comment child makes it
 * fail.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;

public class EmptySelector extends PseudoClassSelector2 {

	public EmptySelector() {
		super("empty");
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		return element.getFirstChild() == null;
	}
}

/*
 * Matches an element that no element sibling precedes, provided its parent is itself an element.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;

public class FirstChildSelector extends PseudoClassSelector2 {

	public FirstChildSelector() {
		super("first-child");
	}

	// Node type 1 is an element.
	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		// Without an element parent, as for the document's root element, the result is false.
		if (element.getParentNode() == null || element.getParentNode().getNodeType() != 1)
			return false;
		
		// Only earlier element siblings count; leading text or comment nodes are skipped.
		for (Node2 current = element.getPreviousSibling(); current != null; current = current.getPreviousSibling()) {
			if (current.getNodeType() == 1)
				return false;
		}
		
		return true;
	}
}

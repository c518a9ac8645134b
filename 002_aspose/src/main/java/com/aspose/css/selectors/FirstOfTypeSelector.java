/*
 * Matches an element whose element parent holds no earlier element sibling with the same tag name.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

public class FirstOfTypeSelector extends PseudoClassSelector2 {

	public FirstOfTypeSelector() {
		super("first-of-type");
	}

	// Node type 1 is an element.
	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		if (element.getParentNode() == null || element.getParentNode().getNodeType() != 1)
			return false;
		
		for (Node2 current = element.getPreviousSibling(); current != null; current = current.getPreviousSibling()) {
			// The node type is checked first so the cast is reached only for elements. Under a
			// parent holding p, div, p, the first p and the div match while the second p fails.
			if (current.getNodeType() == 1
					&& StringHelper.equals(((NodeEditor) current).getTagName(), element.getTagName()))
				return false;
		}
		
		return true;		
	}

}

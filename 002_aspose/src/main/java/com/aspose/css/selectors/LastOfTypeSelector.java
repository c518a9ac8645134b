/*
 * Matches an element with an element parent when no following sibling element has the same tag
 * name; later elements with other tags do not prevent the match.
 */
package com.aspose.css.selectors;

import com.aspose.slides.ms.convert.StringHelper;

public class LastOfTypeSelector extends PseudoClassSelector2
{

	public LastOfTypeSelector()
	{
		super(LAST_OF_TYPE);
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		// Detached elements never match, and neither do elements whose parent is not an element
		// node.
		if (element.getParentNode() == null) return false;
		// node type 1 is an element node
		if (!(element.getParentNode().getNodeType() == 1)) return false;

		com.aspose.p7cce53cf.dom2.Node2 cur = element.getNextSibling();
		while (cur != null)
		{
			if (cur.getNodeType() == 1)
			{
				if (StringHelper.equals(((com.aspose.p7cce53cf.dom2.NodeEditor) cur).getTagName(), element.getTagName())) return false;
			}
			cur = cur.getNextSibling();
		}

		return true;
	}

}

/*
 * Matches an element with an element parent when no sibling element before or after it has the
 * same tag name, so elements with other tags may surround it.
 */
package com.aspose.css.selectors;

import com.aspose.slides.ms.convert.StringHelper;

public class OnlyOfTypeSelector extends PseudoClassSelector2
{

	public OnlyOfTypeSelector()
	{
		super(ONLY_OF_TYPE);
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (element.getParentNode() == null) return false;
		// node type 1 is an element node
		if (!(element.getParentNode().getNodeType() == 1)) return false;

		// Previous siblings are scanned first, then following ones; the first same-tag element
		// found in either direction ends the search with false.
		com.aspose.p7cce53cf.dom2.Node2 cur = element.getPreviousSibling();
		while (cur != null)
		{
			if (cur.getNodeType() == 1)
			{
				if (StringHelper.equals(((com.aspose.p7cce53cf.dom2.NodeEditor) cur).getTagName(), element.getTagName())) return false;
			}
			cur = cur.getPreviousSibling();
		}

		cur = element.getNextSibling();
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

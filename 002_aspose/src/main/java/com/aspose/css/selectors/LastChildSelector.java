/*
 * Matches an element that has an element parent and no element among its following siblings; text
 * and other non-element siblings after it are ignored.
 */
package com.aspose.css.selectors;

public class LastChildSelector extends PseudoClassSelector2
{

	public LastChildSelector()
	{
		super(LAST_CHILD);
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (element.getParentNode() == null) return false;
		// node type 1 is an element node
		if (!(element.getParentNode().getNodeType() == 1)) return false;

		com.aspose.p7cce53cf.dom2.Node2 cur = element.getNextSibling();
		while (cur != null)
		{
			if (cur.getNodeType() == 1) return false;
			cur = cur.getNextSibling();
		}

		return true;
	}

}

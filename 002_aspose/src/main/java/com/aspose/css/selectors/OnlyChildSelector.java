/*
 * Matches an element that has an element parent and no element siblings on either side. It walks
 * backward through previous siblings and then forward through next siblings, skipping non-element
 * nodes such as text.
 */
package com.aspose.css.selectors;

public class OnlyChildSelector extends PseudoClassSelector2
{

	public OnlyChildSelector()
	{
		super(ONLY_CHILD);
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (element.getParentNode() == null) return false;
		// node type 1 is an element node
		if (!(element.getParentNode().getNodeType() == 1)) return false;

		com.aspose.p7cce53cf.dom2.Node2 cur = element.getPreviousSibling();
		while (cur != null)
		{
			if (cur.getNodeType() == 1) return false;
			cur = cur.getPreviousSibling();
		}

		cur = element.getNextSibling();
		while (cur != null)
		{
			if (cur.getNodeType() == 1) return false;
			cur = cur.getNextSibling();
		}

		return true;
	}

}

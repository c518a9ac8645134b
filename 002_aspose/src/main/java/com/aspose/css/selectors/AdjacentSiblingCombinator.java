package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Adjacent sibling combinator (A + B): B matches an element whose nearest earlier element sibling
 * matches A.
 */
public class AdjacentSiblingCombinator extends BinarySelector
{
	public AdjacentSiblingCombinator(Selector first, Selector second)
	{
		super(first, second);
	}

	@Override
	public int getSelectorKind()
	{
		return TypeConverter.castToInt(Selector2.KIND_12, 7);
	}

	@Override
	public String toCssString()
	{
		return StringHelper.concatAll(getFirst().toCssString(), " + ", getSecond().toCssString());
	}

	/**
	 * The second selector must match the element itself, with the pseudo name; the first one is
	 * tried without it.
	 */
	@Override
	public boolean matchesElement(NodeEditor element, String pseudo)
	{
		if (!getSecond().matchesElement(element, pseudo))
		{
			return false;
		}
		Node2 node = element.getPreviousSibling();
		while (node != null && node.getNodeType() != 1)
		{
			node = node.getPreviousSibling();
		}
		return node != null && getFirst().matchesElement((NodeEditor) node, null);
	}
}

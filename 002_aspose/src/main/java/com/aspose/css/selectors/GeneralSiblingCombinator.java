package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * General sibling combinator (A ~ B): B matches an element that has an earlier element sibling
 * matching A.
 */
public class GeneralSiblingCombinator extends BinarySelector
{
	public GeneralSiblingCombinator(Selector first, Selector second)
	{
		super(first, second);
	}

	@Override
	public int getSelectorKind()
	{
		return TypeConverter.castToInt(Selector2.KIND_13, 7);
	}

	@Override
	public String toCssString()
	{
		return StringHelper.concatAll(getFirst().toCssString(), " ~ ", getSecond().toCssString());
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
		for (Node2 node = element.getPreviousSibling(); node != null; node = node.getPreviousSibling())
		{
			if (node.getNodeType() == 1 && getFirst().matchesElement((NodeEditor) node, null))
			{
				return true;
			}
		}
		return false;
	}
}

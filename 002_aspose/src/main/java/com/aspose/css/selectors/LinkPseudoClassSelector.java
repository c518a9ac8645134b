/*
 * Decides :link by tag name and the href attribute alone, ignoring the pseudo argument.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The :link pseudo-class: a, area and link elements that have an href attribute.
 */
public class LinkPseudoClassSelector extends Selector2
{
	@Override
	public int getSelectorKind()
	{
		return TypeConverter.castToInt(Selector2.KIND_0, 7);
	}

	@Override
	public String toCssString()
	{
		return ":link";
	}

	@Override
	public boolean matchesElement(NodeEditor element, String pseudo)
	{
		// The tag name is lowered first, so "A" and "a" both match.
		String tag = StringHelper.toLowerCase(element.getTagName());
		return ("a".equals(tag) || "area".equals(tag) || "link".equals(tag)) && element.hasAttribute("href");
	}

	@Override
	public int getSpecificity()
	{
		// Weighs 10, as PseudoClassSelector3 weighs a pseudo-class.
		return 10;
	}
}

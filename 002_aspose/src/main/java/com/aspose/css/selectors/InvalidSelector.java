/*
 * Matches input elements whose non-empty value fails the regular expression in their non-empty
 * pattern attribute; a missing pattern or value means no match.
 */
package com.aspose.css.selectors;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.regex.Regex;

public class InvalidSelector extends PseudoClassSelector
{

	public InvalidSelector()
	{
		super("invalid");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!StringHelper.equalsWithComparison("input", element.getTagName(), ((short)5))) return false;
		if (!element.hasAttribute("pattern")) return false;
		java.lang.String pattern = element.getAttribute("pattern");
		if (StringHelper.isNullOrEmpty(pattern)) return false;
		if (!element.hasAttribute("value")) return false;
		java.lang.String value = element.getAttribute("value");
		if (StringHelper.isNullOrEmpty(value)) return false;

		// A pattern that throws while compiling or matching is treated as not invalid, so neither
		// this selector nor ValidSelector matches such an element.
		try
		{
			return !(new Regex(pattern)).match(value).isSuccess();
		}
		catch (RuntimeException ex)
		{
			return false;
		}
	}
}

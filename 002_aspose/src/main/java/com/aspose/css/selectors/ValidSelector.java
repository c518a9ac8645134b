/*
 * Matches input elements with a non-empty pattern attribute whose value satisfies that regular
 * expression; a missing or empty value counts as valid, while a missing pattern never matches.
 */
package com.aspose.css.selectors;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.regex.Regex;

public class ValidSelector extends PseudoClassSelector
{

	public ValidSelector()
	{
		super("valid");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!StringHelper.equalsWithComparison("input", element.getTagName(), ((short)5))) return false;
		if (!element.hasAttribute("pattern")) return false;
		java.lang.String pattern = element.getAttribute("pattern");
		if (StringHelper.isNullOrEmpty(pattern)) return false;
		if (!element.hasAttribute("value")) return true;
		java.lang.String value = element.getAttribute("value");
		if (StringHelper.isNullOrEmpty(value)) return true;

		// If the pattern throws while compiling or matching, the element is not treated as valid.
		try
		{
			return (new Regex(pattern)).match(value).isSuccess();
		}
		catch (RuntimeException ex)
		{
			return false;
		}
	}
}

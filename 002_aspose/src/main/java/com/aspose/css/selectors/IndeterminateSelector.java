/*
 * Matches form elements whose indeterminate attribute, after StringHelper.normalize, equals "true"
 * or "1"; a missing attribute or any other value, such as "false", does not match.
 */
package com.aspose.css.selectors;

import com.aspose.slides.ms.convert.StringHelper;

public class IndeterminateSelector extends PseudoClassSelector
{

	public IndeterminateSelector()
	{
		super("indeterminate");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!isFormElement(element)) return false;
		if (!element.hasAttribute("indeterminate")) return false;

		java.lang.String value = StringHelper.normalize(element.getAttribute("indeterminate"));
		return StringHelper.equals(value, "true") || StringHelper.equals(value, "1");
	}
}

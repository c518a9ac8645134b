/*
 * Matches any form element, as decided by isFormElement, that lacks a required attribute; the
 * attribute's value is never examined.
 */
package com.aspose.css.selectors;

public class OptionalSelector extends PseudoClassSelector
{

	public OptionalSelector()
	{
		super("optional");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!isFormElement(element)) return false;
		return !element.hasAttribute("required");
	}
}

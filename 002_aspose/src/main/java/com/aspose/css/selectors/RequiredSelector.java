/*
 * Matches form elements that have a required attribute; only its presence counts, never its value.
 */
package com.aspose.css.selectors;

public class RequiredSelector extends PseudoClassSelector
{

	public RequiredSelector()
	{
		super("required");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!isFormElement(element)) return false;
		return element.hasAttribute("required");
	}
}

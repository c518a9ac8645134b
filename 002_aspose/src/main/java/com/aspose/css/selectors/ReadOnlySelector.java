/*
 * Matches form elements that carry a readonly attribute, whatever its value; non-form elements
 * never match.
 */
package com.aspose.css.selectors;

public class ReadOnlySelector extends PseudoClassSelector
{

	public ReadOnlySelector()
	{
		super("read-only");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!isFormElement(element)) return false;
		return element.hasAttribute("readonly");
	}
}

/*
 * Matches form elements without a readonly attribute, the complement of ReadOnlySelector among
 * form elements; other elements never match.
 */
package com.aspose.css.selectors;

public class ReadWriteSelector extends PseudoClassSelector
{

	public ReadWriteSelector()
	{
		super("read-write");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!isFormElement(element)) return false;
		return !element.hasAttribute("readonly");
	}
}

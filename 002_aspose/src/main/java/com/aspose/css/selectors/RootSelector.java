/*
 * Matches an element whose parent node is the same object as its owner document.
 */
package com.aspose.css.selectors;

public class RootSelector extends PseudoClassSelector2
{

	public RootSelector()
	{
		super(ROOT);
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		return element.getParentNode() == element.getOwnerDocument();
	}

}

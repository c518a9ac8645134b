package com.aspose.css.selectors;

import com.aspose.pf4dd765c.p2cbca448.selector.NthExpression;

/**
 * Type-specific position selector based on nth expressions.
 */
public class NthOfTypeSelector extends PositionalSelector
{
	/**
	 * Creates a type-specific position based selector.
	 * 
	 * @param expression
	 *            The nth expression.
	 */
	public NthOfTypeSelector(NthExpression expression)
	{
		// First flag true for forward order as in NthChildSelector; second false as in
		// NthLastOfTypeSelector.
		super(expression, PseudoClassSelector2.NTH_OF_TYPE, true, false);
	}
}

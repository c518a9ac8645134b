package com.aspose.css.selectors;

import com.aspose.pf4dd765c.p2cbca448.selector.NthExpression;

/**
 * Position selector based on nth expressions.
 */
public class NthChildSelector extends PositionalSelector
{
	/**
	 * Creates a position based selector.
	 * 
	 * @param expression
	 *            The nth expression.
	 */
	public NthChildSelector(NthExpression expression)
	{
		// Forward and not type-specific: both flags true, unlike the other three positional
		// selectors.
		super(expression, PseudoClassSelector2.NTH_CHILD, true, true);
	}
}

package com.aspose.css.selectors;

import com.aspose.pf4dd765c.p2cbca448.selector.NthExpression;

/**
 * Type-specific position selector based on nth expressions traversing the elements from the back.
 */
public class NthLastOfTypeSelector extends PositionalSelector
{
	/**
	 * Creates a type-specific reversed position based selector.
	 * 
	 * @param expression
	 *            The nth expression.
	 */
	public NthLastOfTypeSelector(NthExpression expression)
	{
		// Both flags false: the only positional selector that is both reversed and type-specific.
		super(expression, PseudoClassSelector2.NTH_LAST_OF_TYPE, false, false);
	}

}

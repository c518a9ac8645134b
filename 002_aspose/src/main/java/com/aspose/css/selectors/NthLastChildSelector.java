package com.aspose.css.selectors;

import com.aspose.pf4dd765c.p2cbca448.selector.NthExpression;

/**
 * Position selector based on nth expressions traversing the elements from the back.
 */
public class NthLastChildSelector extends PositionalSelector
{
	/**
	 * Creates a reversed position based selector.
	 * 
	 * @param expression
	 *            The nth expression.
	 */
	public NthLastChildSelector(NthExpression expression)
	{
		// Reversed, so the first flag is false; the second stays true as in NthChildSelector,
		// which also ignores type.
		super(expression, PseudoClassSelector2.NTH_LAST_CHILD, false, true);
	}

}

/*
 * Base for selectors built from two child selectors: specificity is the sum of both children's
 * specificities, and an at-rule context is pushed to each child before being stored on this
 * selector. Children are typed Selector but cast to Selector2, so both must be Selector2
 * instances.
 */
package com.aspose.css.selectors;

import com.aspose.css.AtRule;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A binary selector.
 */
public abstract class BinarySelector extends Selector2
{
	private Selector first;
	private Selector second;

	protected BinarySelector(Selector first, Selector second)
	{
		this.first = first;
		this.second = second;
	}

	protected Selector getFirst()
	{
		return first;
	}

	protected Selector getSecond()
	{
		return second;
	}

	@Override
	public int getSelectorKind()
	{
		return TypeConverter.castToInt(Selector2.KIND_10, 7);
	}

	@Override
	public int getSpecificity()
	{
		return getFirst().getSpecificity() + getSecond().getSpecificity();
	}

	@Override
	public void setContext(AtRule rule)
	{
		((Selector2) getFirst()).setContext(rule);
		if (getSecond() != null) ((Selector2) getSecond()).setContext(rule);
		super.setContext(rule);
	}

	@Override
	public boolean isEmpty()
	{
		// The pair is empty if either child is empty; the non-short-circuit or queries both
		// children.
		return ((Selector2) getFirst()).isEmpty() | ((Selector2) getSecond()).isEmpty();
	}
}

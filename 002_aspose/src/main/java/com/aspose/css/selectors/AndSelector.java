package com.aspose.css.selectors;

import com.aspose.css.AtRule;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Selector that matches only when both of its selectors match.
 */
public class AndSelector extends Selector2
{
	private Selector2 left;
	private Selector2 right;

	/**
	 * Creates a new binary selector combinator.
	 * 
	 * @param one
	 *            The left selector.
	 * @param two
	 *            The right selector.
	 */
	public AndSelector(Selector2 one, Selector2 two)
	{
		this.left = one;
		this.right = two;
	}

	@Override
	public int getSelectorKind()
	{
		return TypeConverter.castToInt(Selector2.KIND_0, 7);
	}

	@Override
	public String toCssString()
	{
		return StringHelper.combine(left.toCssString(), right.toCssString());
	}

	/**
	 * Short-circuits: the right selector is not evaluated when the left one fails.
	 */
	@Override
	public boolean matchesElement(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		return left.matchesElement(element, pseudo) && right.matchesElement(element, pseudo);
	}

	/**
	 * Sum of both sides, e.g. two pseudo-classes worth 10 each give 20.
	 */
	@Override
	public int getSpecificity()
	{
		return left.getSpecificity() + right.getSpecificity();
	}

	@Override
	public boolean isEmpty()
	{
		return right.isEmpty();
	}

	/**
	 * The rule reaches both sides but is not recorded on this selector itself; both sides must be
	 * non-null.
	 */
	@Override
	public void setContext(AtRule rule)
	{
		left.setContext(rule);
		right.setContext(rule);
	}
}

/*
 * Builds selector objects for a parser, and each create method wraps its arguments in one concrete
 * selector class. The factory holds no state, and getInstance returns a new object on every call
 * rather than a shared one.
 */
package com.aspose.css.selectors;

public class SelectorFactory2
{
	private SelectorFactory2()
	{
	}

	public static SelectorFactory2 getInstance()
	{
		return new SelectorFactory2();
	}

	public Selector2 createAttribute(String name, String value)
	{
		return new TypeSelector(name, value);
	}

	public Selector2 createPseudoClass(String name)
	{
		return new UniversalSelector2(name);
	}

	public Selector2 createEmpty()
	{
		return new UniversalSelector();
	}

	/**
	 * Only this method takes a SimpleSelector as its right operand, and it returns the concrete
	 * CombinedSelector type rather than Selector2.
	 */
	public CombinedSelector createComplex(Selector2 lhs, SimpleSelector rhs)
	{
		return new CombinedSelector(lhs, rhs);
	}

	public Selector2 createChild(Selector lhs, Selector rhs)
	{
		return new DescendantCombinator(lhs, rhs);
	}

	public Selector2 createDescendant(Selector lhs, Selector rhs)
	{
		return new AdjacentSiblingCombinator(lhs, rhs);
	}

	public Selector2 createSibling(Selector lhs, Selector rhs)
	{
		return new GeneralSiblingCombinator(lhs, rhs);
	}

	public Selector2 createAttributeMatch(String name, String attributeSelectorCharacter)
	{
		return new PseudoClassSelector3(name, attributeSelectorCharacter);
	}

	public Selector2 createUniversal()
	{
		return new LinkPseudoClassSelector();
	}

	/**
	 * Builds a ChildCombinator from two Selector2 operands; createAnd instead builds an
	 * AndSelector, which matches only when both operands match.
	 */
	public Selector2 createOr(Selector2 lhs, Selector2 rhs)
	{
		return new ChildCombinator(lhs, rhs);
	}

	public Selector2 createAnd(Selector2 lhs, Selector2 rhs)
	{
		return new AndSelector(lhs, rhs);
	}

}

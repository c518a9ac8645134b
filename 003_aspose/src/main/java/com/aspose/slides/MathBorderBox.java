/*
 * Holds one base element and eight flags that are set one by one. Four flags each hide one side of
 * the border, and four each ask for a strike line across the base: horizontal, vertical, or one of
 * the two diagonals. The setters only store the value and check no combination, so any mix of
 * hidden sides and strikes can be set. The base alone makes up the children.
 */
package com.aspose.slides;

/**
 * A border drawn around its base. Each side can be hidden and strike lines can cross the base;
 * by default all four sides show and nothing is struck.
 */
class MathBorderBox extends MathElementBase
{
	/**
	 * Fixed at construction; there is no setter.
	 */
	private final IMathElement base;
	/**
	 * False means the side is drawn; each flag covers one side only.
	 */
	private boolean hideTop;
	private boolean hideBottom;
	private boolean hideLeft;
	private boolean hideRight;
	/**
	 * The strike flags do not depend on the hide flags or on each other, so any number of them may
	 * be on at once.
	 */
	private boolean strikethroughHorizontal;
	private boolean strikethroughVertical;
	private boolean strikethroughBottomLeftToTopRight;
	private boolean strikethroughTopLeftToBottomRight;

	MathBorderBox(IMathElement base)
	{
		this.base = base;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	public final boolean getHideTop()
	{
		return hideTop;
	}

	public final void setHideTop(boolean value)
	{
		hideTop = value;
	}

	public final boolean getHideBottom()
	{
		return hideBottom;
	}

	public final void setHideBottom(boolean value)
	{
		hideBottom = value;
	}

	public final boolean getHideLeft()
	{
		return hideLeft;
	}

	public final void setHideLeft(boolean value)
	{
		hideLeft = value;
	}

	public final boolean getHideRight()
	{
		return hideRight;
	}

	public final void setHideRight(boolean value)
	{
		hideRight = value;
	}

	public final boolean getStrikethroughHorizontal()
	{
		return strikethroughHorizontal;
	}

	public final void setStrikethroughHorizontal(boolean value)
	{
		strikethroughHorizontal = value;
	}

	public final boolean getStrikethroughVertical()
	{
		return strikethroughVertical;
	}

	public final void setStrikethroughVertical(boolean value)
	{
		strikethroughVertical = value;
	}

	public final boolean getStrikethroughBottomLeftToTopRight()
	{
		return strikethroughBottomLeftToTopRight;
	}

	public final void setStrikethroughBottomLeftToTopRight(boolean value)
	{
		strikethroughBottomLeftToTopRight = value;
	}

	public final boolean getStrikethroughTopLeftToBottomRight()
	{
		return strikethroughTopLeftToBottomRight;
	}

	public final void setStrikethroughTopLeftToBottomRight(boolean value)
	{
		strikethroughTopLeftToBottomRight = value;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(base);
	}
}

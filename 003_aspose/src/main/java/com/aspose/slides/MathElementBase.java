package com.aspose.slides;

/**
 * Base of the math elements of a math paragraph: the shared empty child list for elements
 * without children, and the test for a block whose children stand for it.
 */
abstract class MathElementBase implements IMathElement
{
	/**
	 * The child list of an element that has no children.
	 */
	protected static final IMathElement[] NO_CHILDREN = new IMathElement[0];

	/**
	 * True for a block, a sequence of elements that is written by writing each of its children.
	 */
	public boolean isBlock()
	{
		return this instanceof IMathBlock;
	}
}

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
	 * The given elements that are present, in order; absent (null) parts are left out.
	 */
	protected static IMathElement[] childrenOf(IMathElement... parts)
	{
		int count = 0;
		for (IMathElement part : parts)
		{
			if (part != null)
				count++;
		}
		IMathElement[] result = new IMathElement[count];
		int i = 0;
		for (IMathElement part : parts)
		{
			if (part != null)
				result[i++] = part;
		}
		return result;
	}

	/**
	 * True for a block, a sequence of elements that is written by writing each of its children.
	 */
	public boolean isBlock()
	{
		return this instanceof IMathBlock;
	}
}

package com.aspose.slides;

/**
 * A parsed animation formula (as in the fmla attribute of an animation): constants, the shape's
 * position and size names, operators and functions, evaluated against the shape's bounds.
 */
interface Expression
{
	/**
	 * The value of the formula for the given shape bounds.
	 */
	float evaluate(ShapeBounds bounds);
}

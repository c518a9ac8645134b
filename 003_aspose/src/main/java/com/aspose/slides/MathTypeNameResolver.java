package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Gives the element name under which a math element is written, the same names that
 * MathElementConverter reads back.
 */
class MathTypeNameResolver
{
	/**
	 * Throws NotSupportedException for an element kind that has no element name, such as a block.
	 */
	public static String resolveName(IMathElement element)
	{
		if (element instanceof MathematicalText || element instanceof TextRun)
			return "r";
		if (element instanceof MathFraction)
			return "f";
		if (element instanceof MathDelimiter)
			return "d";
		if (element instanceof MathSubscriptElement)
			return "sSub";
		if (element instanceof MathSuperscriptElement)
			return "sSup";
		if (element instanceof MathRightSubSuperscriptElement)
			return "sSubSup";
		if (element instanceof MathLeftSubSuperscriptElement)
			return "sPre";
		if (element instanceof MathRadical)
			return "rad";
		if (element instanceof MathArray)
			return "eqArr";
		if (element instanceof MathFunction)
			return "func";
		if (element instanceof MathNaryOperator)
			return "nary";
		if (element instanceof MathLimit)
			return ((MathLimit) element).getUpperLimit() ? "limUpp" : "limLow";
		if (element instanceof MathAccent)
			return "acc";
		if (element instanceof MathBar)
			return "bar";
		if (element instanceof MathBox)
			return "box";
		if (element instanceof MathGroupingCharacter)
			return "groupChr";
		if (element instanceof MathBorderBox)
			return "borderBox";
		if (element instanceof MathMatrix)
			return "m";
		throw new NotSupportedException(StringExtensions.format("The type {0} not yet supported",
				element == null ? null : element.getClass().getSimpleName()));
	}

	/**
	 * The element name of a piece of math text: "t", the name the text element of a math run is
	 * read under.
	 */
	public static String getTypeName(MathTextContent content)
	{
		return "t";
	}
}

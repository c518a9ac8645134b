/*
 * The arguments are copied into a MathElementList when the delimiter is built. The three delimiter
 * characters are held in final fields that have no setters, so they cannot change after creation.
 * The children array is created new on each call, sized to the argument count and filled in
 * argument order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Arguments enclosed in delimiters, such as parentheses, with a separator character between
 * them.
 */
class MathDelimiter extends MathElementBase
{
	private final MathElementList arguments;
	private final char beginningCharacter;
	private final char endingCharacter;
	private final char separatorCharacter;

	MathDelimiter(IGenericEnumerable<IMathElement> arguments, char beginningCharacter, char endingCharacter,
			char separatorCharacter)
	{
		this.arguments = new MathElementList(arguments);
		this.beginningCharacter = beginningCharacter;
		this.endingCharacter = endingCharacter;
		this.separatorCharacter = separatorCharacter;
	}

	public final IMathElementCollection getArguments()
	{
		return arguments;
	}

	public final char getBeginningCharacter()
	{
		return beginningCharacter;
	}

	public final char getEndingCharacter()
	{
		return endingCharacter;
	}

	public final char getSeparatorCharacter()
	{
		return separatorCharacter;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		// A new array on each call, so changing it leaves the arguments unchanged.
		IMathElement[] result = new IMathElement[arguments.getCount()];
		arguments.copyTo(result, 0);
		return result;
	}
}

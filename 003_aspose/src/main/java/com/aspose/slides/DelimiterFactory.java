/*
 * Reading starts from the default characters, replaces each one the element's properties supply,
 * and turns each child container into a math element through MathElementConverter2; writing goes
 * the other way, with toCharValue wrapping each written character. Because writing leaves out any
 * default character and reading falls back to the default when one is absent, the three characters
 * survive a write and a read unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.MathCharValue;
import com.aspose.slides.internal.odf.MathContainer;
import com.aspose.slides.internal.odf.MathDelimiterProperties;

/**
 * Converts delimiters (arguments enclosed in brackets, with a separator between them) between
 * their markup element and the math object model.
 */
class DelimiterFactory
{
	/**
	 * Characters used when the markup gives none: round brackets and a vertical bar.
	 */
	private static final char DEFAULT_BEGINNING = '(';
	private static final char DEFAULT_ENDING = ')';
	private static final char DEFAULT_SEPARATOR = '|';

	public static MathDelimiter createDelimiter(com.aspose.slides.internal.odf.MathDelimiter element, ResourceRegistry registry)
	{
		if (element == null)
		{
			throw new ArgumentNullException("element");
		}

		// Each character is overridden on its own, so properties holding only an end character of
		// ']' give a delimiter of '(', ']' and '|'.
		char beginning = DEFAULT_BEGINNING;
		char ending = DEFAULT_ENDING;
		char separator = DEFAULT_SEPARATOR;
		MathDelimiterProperties props = element.getDelimiterProperties();
		if (props != null)
		{
			if (props.getBeginChr() != null)
			{
				beginning = props.getBeginChr().getValue();
			}
			if (props.getEndChr() != null)
			{
				ending = props.getEndChr().getValue();
			}
			if (props.getSeparatorChr() != null)
			{
				separator = props.getSeparatorChr().getValue();
			}
		}

		// A null element list yields a delimiter with no arguments instead of failing.
		List<IMathElement> arguments = new List<IMathElement>();
		if (element.getElements() != null)
		{
			for (MathContainer item : element.getElements())
			{
				arguments.addItem(MathElementConverter2.toElement(item, registry));
			}
		}

		return new MathDelimiter(arguments, beginning, ending, separator);
	}

	/**
	 * A character is written only when it differs from the default; every argument becomes one
	 * element, in order.
	 */
	public static com.aspose.slides.internal.odf.MathDelimiter createDelimiter(MathDelimiter delimiter, ChartLoadContext context)
	{
		if (delimiter == null)
		{
			throw new ArgumentNullException("delimiter");
		}

		com.aspose.slides.internal.odf.MathDelimiter element = new com.aspose.slides.internal.odf.MathDelimiter();
		// The properties object is attached even when all three characters are defaults and none
		// of its characters is set.
		MathDelimiterProperties props = new MathDelimiterProperties();
		// For example, a beginning character of '[' is written here, while '(' is left out and
		// read back as the default.
		if (delimiter.getBeginningCharacter() != DEFAULT_BEGINNING)
		{
			props.setBeginChr(toCharValue(delimiter.getBeginningCharacter()));
		}
		if (delimiter.getSeparatorCharacter() != DEFAULT_SEPARATOR)
		{
			props.setSeparatorChr(toCharValue(delimiter.getSeparatorCharacter()));
		}
		if (delimiter.getEndingCharacter() != DEFAULT_ENDING)
		{
			props.setEndChr(toCharValue(delimiter.getEndingCharacter()));
		}
		element.setDelimiterProperties(props);

		for (IMathElement argument : delimiter.getArguments())
		{
			element.addElement(MathElementConverter2.toContainer(argument, context));
		}

		return element;
	}

	private static MathCharValue toCharValue(char value)
	{
		MathCharValue chr = new MathCharValue();
		chr.setValue(value);
		return chr;
	}
}

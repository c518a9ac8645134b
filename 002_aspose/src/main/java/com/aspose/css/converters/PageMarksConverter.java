/*
 * Converts PageMarks values to and from "crop", "cross" and "none", numbered 0 to 2 in both format
 * and the keyword table read by tryParse. A parse stores the matched constant in values[0]. An
 * unknown number in format and unknown text in tryParse both throw ArgumentException.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class PageMarksConverter extends AbstractHandler<com.aspose.css.prefix.PageMarks>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("crop",
			"cross", "none");

	@Override
	public String format(com.aspose.css.prefix.PageMarks value)
	{
		switch (value.getValue())
		{
			case (0):
				return "crop"; //$NON-NLS-1$
			case (1):
				return "cross"; //$NON-NLS-1$
			case (2):
				return "none"; //$NON-NLS-1$
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.PageMarks[] values)
	{
		// "cross" has position 1 and yields CROSS.
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* crop */
				values[0] = com.aspose.css.prefix.PageMarks.CROP;
				return true;
			case (1): /* cross */
				values[0] = com.aspose.css.prefix.PageMarks.CROSS;
				return true;
			case (2): /* none */
				values[0] = com.aspose.css.prefix.PageMarks.NONE;
				return true;
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}
}

/*
 * Maps MediaType values to and from media type names such as "print" and "screen". format turns
 * numbers 0 to 9 into names and throws for anything else. tryParse normalizes the text, finds its
 * position in the keywords table and stores the matching constant. Unlike the other converters
 * here, it reports an unknown name by storing INVALID and returning false instead of throwing.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class MediaTypeConverter extends AbstractHandler<com.aspose.css.prefix.MediaType>
{
	/**
	 * Ten names whose positions 0 to 9 match both the format cases and the tryParse labels; "tty"
	 * sits at 8 in all three.
	 */
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("all",
			"braille", "embossed", "handheld", "print", "projection", "screen", "speech", "tty", "tv");

	@Override
	public String format(com.aspose.css.prefix.MediaType value)
	{
		switch (value.getValue())
		{
			case (0):
				return "all"; //$NON-NLS-1$
			case (1):
				return "braille"; //$NON-NLS-1$
			case (2):
				return "embossed"; //$NON-NLS-1$
			case (3):
				return "handheld"; //$NON-NLS-1$
			case (4):
				return "print"; //$NON-NLS-1$
			case (5):
				return "projection"; //$NON-NLS-1$
			case (6):
				return "screen"; //$NON-NLS-1$
			case (7):
				return "speech"; //$NON-NLS-1$
			case (8):
				return "tty"; //$NON-NLS-1$
			case (9):
				return "tv"; //$NON-NLS-1$
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.MediaType[] values)
	{
		// "handheld" has position 3 and so yields HANDHELD.
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* all */
				values[0] = com.aspose.css.prefix.MediaType.ALL;
				return true;
			case (1): /* braille */
				values[0] = com.aspose.css.prefix.MediaType.BRAILLE;
				return true;
			case (2): /* embossed */
				values[0] = com.aspose.css.prefix.MediaType.EMBOSSED;
				return true;
			case (3): /* handheld */
				values[0] = com.aspose.css.prefix.MediaType.HANDHELD;
				return true;
			case (4): /* print */
				values[0] = com.aspose.css.prefix.MediaType.PRINT;
				return true;
			case (5): /* projection */
				values[0] = com.aspose.css.prefix.MediaType.PROJECTION;
				return true;
			case (6): /* screen */
				values[0] = com.aspose.css.prefix.MediaType.SCREEN;
				return true;
			case (7): /* speech */
				values[0] = com.aspose.css.prefix.MediaType.SPEECH;
				return true;
			case (8): /* tty */
				values[0] = com.aspose.css.prefix.MediaType.TTY;
				return true;
			case (9): /* tv */
				values[0] = com.aspose.css.prefix.MediaType.TV;
				return true;
		}
		// Any text not in the table ends here. values[0] still receives a constant, so callers can
		// read it after a false result.
		values[0] = com.aspose.css.prefix.MediaType.INVALID;
		return false;
	}
}

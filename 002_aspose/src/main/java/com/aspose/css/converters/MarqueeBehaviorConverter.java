/*
 * Converts OverflowStyle values to and from the keywords "scrollbar", "panner", "move" and
 * "marquee", numbered 0 to 3 in both directions. format picks the keyword by the value's number.
 * tryParse normalizes the text, looks up its position in the keyword table and stores the matching
 * constant in values[0].
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class MarqueeBehaviorConverter extends AbstractHandler<com.aspose.css.prefix.OverflowStyle>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("scrollbar",
			"panner", "move", "marquee");

	@Override
	public String format(com.aspose.css.prefix.OverflowStyle value)
	{
		switch (value.getValue())
		{
			case (0):
				return "scrollbar"; //$NON-NLS-1$
			case (1):
				return "panner"; //$NON-NLS-1$
			case (2):
				return "move"; //$NON-NLS-1$
			case (3):
				return "marquee"; //$NON-NLS-1$
		}
		// Thrown for any number outside 0..3.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.OverflowStyle[] values)
	{
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* scrollbar */
				values[0] = com.aspose.css.prefix.OverflowStyle.SCROLLBAR;
				return true;
			case (1): /* panner */
				values[0] = com.aspose.css.prefix.OverflowStyle.PANNER;
				return true;
			case (2): /* move */
				values[0] = com.aspose.css.prefix.OverflowStyle.MOVE;
				return true;
			case (3): /* marquee */
				values[0] = com.aspose.css.prefix.OverflowStyle.MARQUEE;
				return true;
		}
		// Unmatched text throws with the same "value" message that format uses, so tryParse
		// returns only true.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}
}

/*
 * Converts Overflow values to and from "visible", "hidden", "scroll" and "auto". The two
 * directions number these differently. format uses the value's own numbers, where 0 is "visible",
 * while tryParse uses positions in the keyword table, where 0 is "auto".
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class OverflowConverter extends AbstractHandler<com.aspose.css.prefix.Overflow>
{
	/**
	 * Positions here are not the numbers format switches on: "auto" is position 0 but is formatted
	 * from 3. Each tryParse case must therefore map by keyword, not by index.
	 */
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("auto",
			"hidden", "scroll", "visible");

	@Override
	public String format(com.aspose.css.prefix.Overflow value)
	{
		switch (value.getValue())
		{
			case (0):
				return "visible"; //$NON-NLS-1$
			case (1):
				return "hidden"; //$NON-NLS-1$
			case (2):
				return "scroll"; //$NON-NLS-1$
			case (3):
				return "auto"; //$NON-NLS-1$
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.Overflow[] values)
	{
		// The text "visible" has table position 3 here, even though format lists "visible" under
		// 0.
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* auto */
				values[0] = com.aspose.css.prefix.Overflow.AUTO;
				return true;
			case (1): /* hidden */
				values[0] = com.aspose.css.prefix.Overflow.HIDDEN;
				return true;
			case (2): /* scroll */
				values[0] = com.aspose.css.prefix.Overflow.SCROLL;
				return true;
			case (3): /* visible */
				values[0] = com.aspose.css.prefix.Overflow.VISIBLE;
				return true;
		}
		// Any unknown text throws.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}
}

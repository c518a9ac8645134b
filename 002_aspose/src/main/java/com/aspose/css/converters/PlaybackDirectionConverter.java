/*
 * Converts PlaybackDirection values to and from "reverse" and "forward". "reverse" is 0 and
 * "forward" is 1, both in format and in the keyword table that tryParse consults. The matched
 * constant goes into values[0]; unknown numbers and unknown text throw ArgumentException.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class PlaybackDirectionConverter extends AbstractHandler<com.aspose.css.prefix.PlaybackDirection>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("reverse", "forward");

	@Override
	public String format(com.aspose.css.prefix.PlaybackDirection value)
	{
		switch (value.getValue())
		{
			case (0):
				return "reverse"; //$NON-NLS-1$
			case (1):
				return "forward"; //$NON-NLS-1$
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.PlaybackDirection[] values)
	{
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* reverse */
				values[0] = com.aspose.css.prefix.PlaybackDirection.REVERSE;
				return true;
			case (1): /* forward */
				values[0] = com.aspose.css.prefix.PlaybackDirection.FORWARD;
				return true;
		}
		// So tryParse returns only true, and only for recognised text.
		throw new ArgumentException("token"); //$NON-NLS-1$
	}
}

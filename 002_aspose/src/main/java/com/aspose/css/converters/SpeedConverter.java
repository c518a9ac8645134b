/*
 * Converts Speed values to and from "slow", "normal" and "fast", numbered 0 to 2 in format and in
 * the keyword table used by tryParse. A parse stores the match in values[0]; an unknown number or
 * keyword throws ArgumentException.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class SpeedConverter extends AbstractHandler<com.aspose.css.prefix.Speed>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("slow",
			"normal", "fast");

	@Override
	public String format(com.aspose.css.prefix.Speed value)
	{
		switch (value.getValue())
		{
			case (0):
				return "slow"; //$NON-NLS-1$
			case (1):
				return "normal"; //$NON-NLS-1$
			case (2):
				return "fast"; //$NON-NLS-1$
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.Speed[] values)
	{
		// The text "fast" sits at position 2 and yields FAST.
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* slow */
				values[0] = com.aspose.css.prefix.Speed.SLOW;
				return true;
			case (1): /* normal */
				values[0] = com.aspose.css.prefix.Speed.NORMAL;
				return true;
			case (2): /* fast */
				values[0] = com.aspose.css.prefix.Speed.FAST;
				return true;
		}
		throw new ArgumentException("token"); //$NON-NLS-1$
	}
}

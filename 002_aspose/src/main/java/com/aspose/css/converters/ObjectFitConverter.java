/*
 * Converts ObjectFit values to and from the keywords "fill", "contain", "cover", "none" and
 * "scale-down". format selects the keyword by the value's number 0 to 4. tryParse normalizes the
 * text and uses its position in the keyword table, which follows the same order, to choose the
 * constant written to values[0].
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class ObjectFitConverter extends AbstractHandler<com.aspose.css.prefix.ObjectFit>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("fill",
			"contain", "cover", "none", "scale-down");

	@Override
	public String format(com.aspose.css.prefix.ObjectFit value)
	{
		switch (value.getValue())
		{
			case (0):
				return "fill"; //$NON-NLS-1$
			case (1):
				return "contain"; //$NON-NLS-1$
			case (2):
				return "cover"; //$NON-NLS-1$
			case (3):
				return "none"; //$NON-NLS-1$
			case (4):
				return "scale-down"; //$NON-NLS-1$
		}
		// Numbers outside 0..4 have no keyword and throw.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.ObjectFit[] values)
	{
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* fill */
				values[0] = com.aspose.css.prefix.ObjectFit.FILL;
				return true;
			case (1): /* contain */
				values[0] = com.aspose.css.prefix.ObjectFit.CONTAIN;
				return true;
			case (2): /* cover */
				values[0] = com.aspose.css.prefix.ObjectFit.COVER;
				return true;
			case (3): /* none */
				values[0] = com.aspose.css.prefix.ObjectFit.NONE;
				return true;
			case (4): /* scale-down */
				values[0] = com.aspose.css.prefix.ObjectFit.SCALE_DOWN;
				return true;
		}
		// Unrecognised text throws ArgumentException, so a call that returns always returns true.
		throw new ArgumentException("token"); //$NON-NLS-1$
	}
}

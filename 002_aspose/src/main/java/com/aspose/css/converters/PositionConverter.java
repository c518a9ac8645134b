/*
 * Converts the ValueKind position keywords "top", "center", "bottom", "left" and "right" to and
 * from text. format selects by the value's number 0 to 4. tryParse normalizes the text, takes its
 * position in the keyword table, which uses the same order, and writes the matching constant into
 * values[0].
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class PositionConverter extends AbstractHandler<com.aspose.css.prefix.ValueKind>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("top",
			"center", "bottom", "left", "right");

	@Override
	public String format(com.aspose.css.prefix.ValueKind value)
	{
		switch (value.getValue())
		{
			case (0):
				return "top"; //$NON-NLS-1$
			case (1):
				return "center"; //$NON-NLS-1$
			case (2):
				return "bottom"; //$NON-NLS-1$
			case (3):
				return "left"; //$NON-NLS-1$
			case (4):
				return "right"; //$NON-NLS-1$
		}
		// ValueKind numbers outside 0..4 have no keyword here and throw.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.ValueKind[] values)
	{
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* top */
				values[0] = com.aspose.css.prefix.ValueKind.TOP;
				return true;
			case (1): /* center */
				values[0] = com.aspose.css.prefix.ValueKind.CENTER;
				return true;
			case (2): /* bottom */
				values[0] = com.aspose.css.prefix.ValueKind.BOTTOM;
				return true;
			case (3): /* left */
				values[0] = com.aspose.css.prefix.ValueKind.LEFT;
				return true;
			case (4): /* right */
				values[0] = com.aspose.css.prefix.ValueKind.RIGHT;
				return true;
		}
		// Unknown text throws with the message "token", so a false result never occurs.
		throw new ArgumentException("token"); //$NON-NLS-1$
	}
}

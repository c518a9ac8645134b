/*
 * Converts Behavior values to and from the keywords "scroll", "slide" and "alternate". format
 * returns the keyword for value 0, 1 or 2. tryParse looks up the normalized text in a static
 * keyword table whose positions match those cases, then stores the constant in values[0].
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BehaviorConverter extends AbstractHandler<com.aspose.css.prefix.Behavior>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("scroll",
			"slide", "alternate");

	@Override
	public String format(com.aspose.css.prefix.Behavior value)
	{
		switch (value.getValue())
		{
			case (0):
				return "scroll"; //$NON-NLS-1$
			case (1):
				return "slide"; //$NON-NLS-1$
			case (2):
				return "alternate"; //$NON-NLS-1$
		}
		// Any number outside 0..2, such as 3, falls out of the switch and lands here.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.Behavior[] values)
	{
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* scroll */
				values[0] = com.aspose.css.prefix.Behavior.SCROLL;
				return true;
			case (1): /* slide */
				values[0] = com.aspose.css.prefix.Behavior.SLIDE;
				return true;
			case (2): /* alternate */
				values[0] = com.aspose.css.prefix.Behavior.ALTERNATE;
				return true;
		}
		// Unknown keywords throw ArgumentException, so this method never returns false.
		throw new ArgumentException("token"); //$NON-NLS-1$
	}
}

/*
 * Converts PageOrientation values to and from "portrait" and "landscape". format switches on the
 * constants PORTRAIT_INDEX and LANDSCAPE_INDEX. tryParse uses keyword positions 0 and 1, which
 * line up with those constants, and throws on anything else.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class PageOrientationConverter extends AbstractHandler<PageOrientation>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("portrait",
			"landscape");

	@Override
	public String format(PageOrientation value)
	{
		switch (value.getValue())
		{
			// These labels compile only because the index fields are static final ints with
			// constant initializers.
			case (PageOrientation.PORTRAIT_INDEX):
				return "portrait"; //$NON-NLS-1$
			case (PageOrientation.LANDSCAPE_INDEX):
				return "landscape"; //$NON-NLS-1$
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, PageOrientation[] values)
	{
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* portrait */
				values[0] = PageOrientation.PORTRAIT;
				return true;
			case (1): /* landscape */
				values[0] = PageOrientation.LANDSCAPE;
				return true;
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}
}

/*
 * Converts viewport fit values between the constants and the four keywords fill, hidden, meet and
 * slice, using the value's index to format and the keyword's list position to parse.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.ViewportFit;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class ViewportFitConverter extends AbstractHandler<ViewportFit>
{
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"fill", 
		"hidden", 
		"meet", 
		"slice");
	
	@Override
	public String format(ViewportFit value)
	{
		switch(value.getIndex())
		{
			case 0: return "fill";
			case 1: return "hidden";
			case 2: return "meet";
			case 3: return "slice";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, ViewportFit[] result)
	{

		// "meet" is at position 2 and gives MEET; the caller's array must hold at least one
		// element, and unlisted text throws.
		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = ViewportFit.FILL; return true;
			case 1: result[0] = ViewportFit.HIDDEN; return true;
			case 2: result[0] = ViewportFit.MEET; return true;
			case 3: result[0] = ViewportFit.SLICE; return true;
		}
		throw new ArgumentException("value");
	}

}

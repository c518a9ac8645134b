/*
 * Turns flex wrap values into CSS keywords and back, matching index to keyword in both directions.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FlexWrap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FlexWrapConverter extends AbstractHandler<FlexWrap>
{
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"nowrap", 
		"wrap", 
		"wrap-reverse");
	
	@Override
	public String format(FlexWrap value)
	{
		switch(value.getIndex())
		{
			case 0: return "nowrap";
			case 1: return "wrap";
			case 2: return "wrap-reverse";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FlexWrap[] result)
	{

		// Only result[0] is written, so the array needs at least one element; "wrap" sits at
		// position 1 and gives WRAP, and any other index reaches the throw.
		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FlexWrap.NOWRAP; return true;
			case 1: result[0] = FlexWrap.WRAP; return true;
			case 2: result[0] = FlexWrap.WRAP_REVERSE; return true;
		}
		throw new ArgumentException("value");
	}

}

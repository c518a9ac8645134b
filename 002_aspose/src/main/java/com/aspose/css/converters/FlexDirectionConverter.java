/*
 * Converts flex direction values to and from their CSS keyword text: format picks the keyword from
 * the value's index, and tryParse runs the input through StringHelper.normalize and uses its
 * position in the keyword list to choose the constant.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FlexDirection;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FlexDirectionConverter extends AbstractHandler<FlexDirection>
{
	/**
	 * A keyword's position in this list is its case number in tryParse, so "column" at position 2
	 * parses to COLUMN.
	 */
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"row", 
		"row-reverse", 
		"column", 
		"column-reverse");
	
	@Override
	public String format(FlexDirection value)
	{
		switch(value.getIndex())
		{
			case 0: return "row";
			case 1: return "row-reverse";
			case 2: return "column";
			case 3: return "column-reverse";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FlexDirection[] result)
	{

		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FlexDirection.ROW; return true;
			case 1: result[0] = FlexDirection.ROW_REVERSE; return true;
			case 2: result[0] = FlexDirection.COLUMN; return true;
			case 3: result[0] = FlexDirection.COLUMN_REVERSE; return true;
		}
		throw new ArgumentException("value");
	}

}

/*
 * Maps float values to CSS keywords and back using two separate index tables.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.Float;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FloatConverter extends AbstractHandler<Float>
{
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"left", 
		"none", 
		"right");
	
	@Override
	public String format(Float value)
	{
		// These cases follow the value's own index, not the keyword list order: index 1 formats as
		// "right", although "none" is position 1 in the list, so each table has to be changed on
		// its own.
		switch(value.getIndex())
		{
			case 0: return "left";
			case 1: return "right";
			case 2: return "none";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, Float[] result)
	{

		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = Float.LEFT; return true;
			case 1: result[0] = Float.NONE; return true;
			case 2: result[0] = Float.RIGHT; return true;
		}
		throw new ArgumentException("value");
	}

}

package com.aspose.slides;

import com.aspose.slides.internal.odf.IntValue7;
import com.aspose.slides.internal.odf.OnOffCodec2;

/**
 * Converts the on/off flags of math properties between booleans and their elements. A present
 * element is on unless its value is "off"; an absent element is off.
 */
class OnOffConverter
{
	private static final int ON = OnOffCodec2.parse("on");
	private static final int OFF = OnOffCodec2.parse("off");

	static boolean toBoolean(IntValue7 value)
	{
		return value != null && value.getValue() != OFF;
	}

	static IntValue7 toOnOff(boolean value)
	{
		IntValue7 element = new IntValue7();
		element.setValue(value ? ON : OFF);
		return element;
	}
}

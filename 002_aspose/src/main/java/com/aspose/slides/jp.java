package com.aspose.slides;

import com.aspose.slides.odf.jwj;

class jp
{
	/**
	 Applies the stored scale values to the view properties.

	 @param properties The view properties to update.
	 @param element The stored scale values.
	*/
	public static void do__2(ICommonSlideViewProperties properties, jwj element)
	{
		properties.setScale(com.aspose.slides.ms.lang.Operators.castToInt(element.new_().int_().int_(), 11));
		properties.setVariableScale(element.int_());
	}

	/**
	 Writes the view properties' scale values into the given element.

	 @param properties The view properties to read from.
	 @param element The element that receives the scale values.
	*/
	public static void if__2(ICommonSlideViewProperties properties, jwj element)
	{
		// Both axes store the same scale as a numerator over a fixed denominator of 100.
		element.new_().int_().do__7(properties.getScale());
		element.new_().new_().do__7(properties.getScale());
		element.new_().int_().if__4(100L);
		element.new_().new_().if__4(100L);
		element.do__7(properties.getVariableScale());
		// If either component satisfies bi.for_, both are zeroed so the pair changes together.
		if (com.aspose.slides.ms.convert.DoubleHelper.isNaN(element.try_().int_()) || com.aspose.slides.ms.convert.DoubleHelper.isNaN(element.try_().new_()))
		{
			element.try_().do__7(0.0);
			element.try_().if__4(0.0);
		}
	}
}

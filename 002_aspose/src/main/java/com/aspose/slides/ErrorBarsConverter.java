package com.aspose.slides;

import com.aspose.slides.odf.ErrorBars;

/** 
 Helper class to copy error bars between the format object and the error bars element.
 
*/
class ErrorBarsConverter
{
	/**
	 Imports error bars from the element into the format object.
	 
	 @param bars The error bar format object.
	 @param obar The element to read.
	 @param options The import options.
	*/
	public static void importErrorBars(IErrorBarsFormat bars, ErrorBars obar, BulletOptions options)
	{
		// Bars are always marked visible, even when the element has no type or value.
		bars.setVisible(true);

		// Error bars type
		if (obar.getErrBarType() != null)
		{
			// Element type 2 maps to 1 and 3 maps to 2; anything else maps to 0. Export reverses
			// this, writing 1 for 0.
			switch (obar.getErrBarType().getValue())
			{
				case 2:
					bars.setType(1);
					break;
				case 3:
					bars.setType(2);
					break;
				default:
					bars.setType(0);
					break;
			}
		}

		// Value type
		if (obar.getErrValType() != null)
		{
			// Element value types 1 and 5 carry no value. Every other type, including unknown ones
			// mapped to 1, reads getVal. A round trip turns element type 2 into 1 and back into 2.
			switch (obar.getErrValType().getValue())
			{
				case 1:
					bars.setValueType(0);
					break;
				case 3:
					bars.setValueType(2);
					bars.setValue(com.aspose.slides.ms.lang.TypeConverter.toFloat(obar.getVal().getValue(), 14));
					break;
				case 4:
					bars.setValueType(3);
					bars.setValue(com.aspose.slides.ms.lang.TypeConverter.toFloat(obar.getVal().getValue(), 14));
					break;
				case 5:
					bars.setValueType(4);
					break;
				default:
					bars.setValueType(1);
					bars.setValue(com.aspose.slides.ms.lang.TypeConverter.toFloat(obar.getVal().getValue(), 14));
					break;
			}
		}

		//Shape properties
		FormatConverter.importFormat(bars.getFormat(), obar.getSpPr(), options);

		// Drawing end cap
		if (obar.getNoEndCap() != null)
		{
			// The element stores "no end cap", so the flag is inverted.
			bars.setEndCap(!obar.getNoEndCap().getValue());
		}

		((ErrorBarsFormat)((bars instanceof ErrorBarsFormat) ? bars : null)).getExtensions().setExtLst(obar.getExtLst());// ExtNode import
	}

	/**
	 Exports error bars from the format object into the element.
	 
	 @param bars The error bar format object to export.
	 @param obar The element to fill.
	 @param optionsBuilder The export options builder.
	*/
	public static void exportErrorBars(IErrorBarsFormat bars, ErrorBars obar, BulletOptionsBuilder optionsBuilder)
	{
		// Error bars type
		switch (bars.getType())
		{
			case 1:
				obar.getErrBarType().setValue(2);
				break;
			case 2:
				obar.getErrBarType().setValue(3);
				break;
			default:
				obar.getErrBarType().setValue(1);
				break;
		}

		// Value type
		switch (bars.getValueType())
		{
			// Only value types 1 to 3 write a value. A type outside 0 to 4 leaves ErrValType
			// untouched.
			case 0:
				obar.getErrValType().setValue(1);
				break;
			case 1:
				obar.getErrValType().setValue(2);
				obar.getValFactory().getOrCreate().setValue(com.aspose.slides.ms.lang.TypeConverter.toFloat(bars.getValue(), 13));
				break;
			case 2:
				obar.getErrValType().setValue(3);
				obar.getValFactory().getOrCreate().setValue(com.aspose.slides.ms.lang.TypeConverter.toFloat(bars.getValue(), 13));
				break;
			case 3:
				obar.getErrValType().setValue(4);
				obar.getValFactory().getOrCreate().setValue(com.aspose.slides.ms.lang.TypeConverter.toFloat(bars.getValue(), 13));
				break;
			case 4:
				obar.getErrValType().setValue(5);
				break;
		}

		// End cap
		obar.getNoEndCapFactory().getOrCreate().setValue(!bars.hasEndCap());

		//Shape properties
		FormatConverter.exportFormat(bars.getFormat(), obar.getSpPrFactory(), optionsBuilder, null);

		// ExtNode export
		obar.getExtLstSetter().apply(((ErrorBarsFormat)((bars instanceof ErrorBarsFormat) ? bars : null)).getExtensions().getExtLst());
	}
}

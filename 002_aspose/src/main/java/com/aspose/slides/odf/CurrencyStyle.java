package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number:currency-style, a monetary format made of a number part, the currency symbol, text
 * parts, text properties and maps. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class CurrencyStyle extends PreservedElement
{
	public CurrencyStyle()
	{
	}

	public CurrencyStyle(XmlReader reader)
	{
		super(reader);
	}
}

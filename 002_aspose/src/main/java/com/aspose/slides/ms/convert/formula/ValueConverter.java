package com.aspose.slides.ms.convert.formula;

import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * The XML schema value conversions (the runtime's XmlConvert) under the name the spreadsheet and
 * document element classes use; every member is inherited from {@link NumberParser}.
 */
public final class ValueConverter extends NumberParser
{
	private ValueConverter()
	{
	}
}

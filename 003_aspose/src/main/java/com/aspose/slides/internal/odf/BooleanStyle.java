package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A boolean data style of ODF styles, number:boolean-style, under the name style containers use.
 * Reading and writing are those of DataStyleElement, the same element of automatic styles.
 */
public class BooleanStyle extends DataStyleElement
{
	public BooleanStyle(XmlReader reader)
	{
		super(reader);
	}

	public BooleanStyle()
	{
	}
}

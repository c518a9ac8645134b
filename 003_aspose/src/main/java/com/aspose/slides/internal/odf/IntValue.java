package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A WordprocessingML decimal number element (CT_DecimalNumber: w:maxLength of a text form field,
 * w:id of structured document tag properties) under the name those parents use. Reading and
 * writing are those of IntValueElement.
 */
public class IntValue extends IntValueElement
{
	public IntValue(XmlReader reader)
	{
		super(reader);
	}

	public IntValue()
	{
	}
}

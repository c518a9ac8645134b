/*
 * Holds the signed integer from an element's val attribute, ignores the element's children, and
 * writes the integer back as a single val attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValue3 extends ElementReader
{
	private int value;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"val"
	);

	public IntValue3(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						// The qualified this is needed because the handler's parameter named value
						// hides the field.
						IntValue3.this.value = NumberParser.parseInt(value);
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	/**
	 * A default-built instance keeps value at 0, and writeTo still writes val for it as 0.
	 */
	public IntValue3()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("val", NumberParser.formatInt(value));
		writer.endElement();
	}
}

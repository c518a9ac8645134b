/*
 * Keeps the raw string of an element's val attribute and writes it back unchanged. No parsing or
 * default applies, so value stays null when the attribute is absent, and writeTo passes that null
 * to writeUriAttribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValueElement3 extends ElementReader
{
	public StringValueElement3(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (valueNames.indexOf(name))
				{
					case 0:
						// The qualified this is needed because the handler parameter named value
						// shadows the field.
						StringValueElement3.this.value = value;
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public StringValueElement3()
	{

	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("val", value);
		writer.endElement();
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}
	private String value;

	private static final NameIndex valueNames = new NameIndex("val");
}

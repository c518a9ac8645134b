/*
 * Reads one boolean from the "val" attribute of an element and writes it back as "1" or "0" in the
 * PowerPoint 2010 "p14" namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class BooleanValue extends ElementReader
{
	public BooleanValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// The qualified this is needed because the handler's value parameter hides the
					// field.
					case 0: BooleanValue.this.value = NumberParser.parseBoolean(value); return true;
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public BooleanValue()
	{
	}


	private boolean value;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// The prefix argument is ignored; the element always goes out under "p14" with its fixed
		// namespace URI.
		writer.writeAttribute("p14", name,
				"http://schemas.microsoft.com/office/powerpoint/2010/main");
		writer.writeUriAttribute("val", value ? "1" : "0");
		writer.writeEndElement();
	}

	public final boolean getValue()
	{
		return value;
	}

	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"val",
					});
}

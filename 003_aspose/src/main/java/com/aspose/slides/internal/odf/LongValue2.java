/*
 * Reads a long from the "val" attribute and writes it back through NumberParser.formatLong under
 * the "p14" prefix and its PowerPoint 2010 namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class LongValue2 extends ElementReader
{
	public LongValue2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// The qualified this is needed because the value parameter hides the field.
					case 0: LongValue2.this.value = parseLong(value); return true;
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public LongValue2()
	{
	}


	/**
	 * Defaults to 0 when "val" is absent, and that 0 is still written by writeTo.
	 */
	private long value;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Ignores the prefix argument.
		writer.writeAttribute("p14", name,
				"http://schemas.microsoft.com/office/powerpoint/2010/main");
		writer.writeUriAttribute("val", NumberParser.formatLong(value));
		writer.writeEndElement();
	}

	public final long getValue()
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

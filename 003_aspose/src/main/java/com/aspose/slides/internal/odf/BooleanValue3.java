/*
 * Holds one boolean read from an element's "val" attribute and writes it back as "1" or "0". The
 * reader constructor handles the attributes first and then passes over any child elements with
 * skipChildren, so the element is treated as a leaf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BooleanValue3 extends ElementReader
{
	private boolean value;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		writer.writeUriAttribute("val", value ? "1" : "0");

		writer.endElement();
	}

	public BooleanValue3()
	{
	}

	public BooleanValue3(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "val"
						BooleanValue3.this.value = NumberParser.parseBoolean(value);
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public final boolean getValue()
	{
		return value;
	}
	public final void setValue(boolean value)
	{
		this.value = value;
	}

	private static final NameIndex attributeNames = new NameIndex(		"val"	);
}

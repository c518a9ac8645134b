/*
 * Reads and writes an element with one unsigned attribute, spokes, which defaults to 4. The
 * attribute is written only when its value differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WheelSpokesElement extends ElementReader
{
	public WheelSpokesElement(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String text)
			{
				switch (attributeSwitch.indexOf(name))
				{
					case 0: // spokes
						// The value is kept as an unsigned 32-bit number in a long.
						spokes = parseUnsignedInt(text);
						return true;
					default:
						return false;
				}
			}
		});
		// Any child content is consumed without being stored.
		skipChildren(reader);
	}

	public WheelSpokesElement()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// The default is 4; writeTo compares against this same value to decide whether to omit the
		// attribute.
		spokes = 4L & 0xffffffffL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		// As an example, spokes="8" is written back as "8", while spokes="4" or a missing
		// attribute both result in no spokes attribute, since only the low 32 bits are compared
		// with 4.
		if ((spokes & 0xffffffffL) != 4L)
			writer.writeUriAttribute("spokes", NumberParser.toString(spokes));
		writer.writeEndElement();
	}

	private long spokes;
	private static final NameIndex attributeSwitch = new NameIndex("spokes");

	public final long getSpokes()
	{
		return spokes;
	}

	public final void setSpokes(long spokes)
	{
		this.spokes = spokes;
	}
}

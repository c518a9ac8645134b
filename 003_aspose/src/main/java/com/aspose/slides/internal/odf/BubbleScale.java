/*
 * Reads and writes one unsigned integer val attribute, defaulting to 100, for an element whose
 * children are skipped on read; the default value is left out on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BubbleScale extends ElementReader
{
	private long value;

	public BubbleScale(XmlReader reader)
	{
		setDefaultValue();

		readAttributes(reader, new ElementReader.AttributeHandler() {
				@Override
				public boolean handle(String reader, String value)
				{
					switch (valName.indexOf(reader))
					{
						case 0: /*val*/
						{
							// Overrides the default only when a val attribute is present.
							BubbleScale.this.value = parseUnsignedInt(value);
							return true;
						}
						default:
						{
							return false;
						}
					}
				}
			});

		skipChildren(reader);
	}

	public BubbleScale()
	{
		setDefaultValue();
	}

	private void setDefaultValue()
	{
		value = 100L;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// Only the low 32 bits are compared, so a value of 100, defaulted or read, writes no val
		// attribute and comes back from the default on reread, while 150 writes val.
		if ((value & 0xffffffffL) != 100L)
		{
			writer.writeUriAttribute("val", NumberParser.format(value));
		}

		writer.writeEndElement();
	}

	public final long getValue()
	{
		return value;
	}

	public final void setValue(long value)
	{
		this.value = value;
	}

	private static final NameIndex valName = new NameIndex("val");
}

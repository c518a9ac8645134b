/*
 * Reads and writes one signed int val attribute through XmlIntConverter, defaulting to 0; children
 * are skipped on read and the default is left out on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement5 extends ElementReader
{
	private int value;

	public IntValueElement5(XmlReader reader)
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
							IntValueElement5.this.value = XmlIntConverter.parse(value);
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

	public IntValueElement5()
	{
		setDefaultValue();
	}

	private void setDefaultValue()
	{
		value = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// A value of 0, whether defaulted or read from val="0", produces an element with no val
		// attribute, and reading it back restores 0 from the default.
		if (value != 0)
		{
			writer.writeUriAttribute("val", XmlIntConverter.format(value));
		}

		writer.writeEndElement();
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	private static final NameIndex valName = new NameIndex("val");
}

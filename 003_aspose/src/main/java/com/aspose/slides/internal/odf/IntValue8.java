/*
 * Wraps a single integer "val" attribute. LabelAlignmentConverter parses it on read and formats it
 * back to text on write. Child content is ignored, and the value is 0 when the attribute is
 * absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValue8 extends ElementReader
{
	private int value;

	public IntValue8(final XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override public boolean handle(String name, String value1)
			{
				switch (childNames.indexOf(name))
				{
					case 0:
						IntValue8.this.value = LabelAlignmentConverter.parse(value1);
						return true;

				}

				return false;
			}

		});

		skipChildren(reader);
	}

	public IntValue8()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		value = 0;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement(prefix, namespaceUri1, null);

		// "val" is written even when it holds the default 0, so every written element carries the
		// attribute.
		writer.writeAttribute("val", LabelAlignmentConverter.format(value));

		writer.writeEndElement(); // IntValue8
	}
	private static final NameIndex childNames = new NameIndex("val");

}

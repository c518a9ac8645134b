/*
 * Holds a fraction type as an int, which FractionTypeConverter parses from and formats into the
 * text of the m:val attribute. The reading constructor parses the attribute and then passes over
 * any children, and writeTo always writes m:val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathFractionType extends ElementReader
{
	public MathFractionType(XmlReader reader)
	{
		// Runs before readAttributes so that the value stays 0 when there is no m:val attribute.
		initValue();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String localName, String value)
			{
				int dispatchKey = attributeNames.indexOf(localName);
				switch (dispatchKey)
                {
					case 0:
						{
							MathFractionType.this.value = FractionTypeConverter.parse(value);
							return true;
						}
				}
				return false;
            }

        });

		skipChildren(reader);
	}

	public MathFractionType()
	{
		initValue();
	}

	private void initValue()
	{
		value = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		// Written even when never set, as FractionTypeConverter.format(0).
		writer.writeUriAttribute("m:val", FractionTypeConverter.format(value));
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

	private int value;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("m:val");
	}


}

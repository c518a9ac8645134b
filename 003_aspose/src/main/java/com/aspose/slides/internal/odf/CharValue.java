/*
 * Reads an element's char attribute into a string and writes it back as an element carrying only
 * that attribute. Any child elements of the element read are skipped and are not kept. The value
 * can also be set directly after using the no-argument constructor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds a string value stored in the <code>char</code> attribute.
 */
public class CharValue extends ElementReader
{
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("char");

	private String value;

	public CharValue(XmlReader reader)
	{
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						value = text;
						return true;
				}
				return false;
			}
		});

		// Children are passed over so that only the char attribute is taken from the element.
		this.skipChildren(reader);
	}

	public CharValue()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Written even when no char attribute was read, so value may still be null here.
		writer.writeUriAttribute("char", value);

		writer.writeEndElement();
	}

    /**
     * Gets and sets the actual value represented by this element.
     */
    public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}
}

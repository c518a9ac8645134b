/*
 * Reads and writes an element whose only content is an integer in its val attribute. Any child
 * content is skipped when reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement3 extends ElementReader
{
	public IntValueElement3(XmlReader reader)
	{
		// -1 is preset, so an element with no val attribute reads back as -1.
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String text)
			{
				switch (attributeSwitch.indexOf(name))
				{
					case 0: // val
						value = NumberParser.parseInt(text);
						return true;
					default:
						return false;
				}
			}
		});
		// Anything inside the element is consumed without being stored, so the reader ends up
		// positioned after the element.
		skipChildren(reader);
	}

	public IntValueElement3()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		value = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		// val is always written, even when it is still -1, unlike the default-skipping attributes
		// in the sibling classes.
		writer.writeUriAttribute("val", NumberParser.toString(value));
		writer.writeEndElement();
	}

	private int value;
	private static final NameIndex attributeSwitch = new NameIndex("val");

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	/**
	 * The value in decimal form, as diagram variables such as chMax are formatted.
	 */
	@Override
	public String toString()
	{
		return NumberParser.toString(value);
	}
}

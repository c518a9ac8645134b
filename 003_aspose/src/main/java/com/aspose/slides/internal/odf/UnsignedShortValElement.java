/*
 * Holds an unsigned 16-bit "val" attribute in an int, parsed and formatted through NumberParser.
 * The reading constructor takes the attribute and skips children, and both constructors start the
 * value at zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UnsignedShortValElement extends ElementReader
{
	private int val;

	private static final NameIndex VAL_NAME = new NameIndex("val");

	public UnsignedShortValElement(XmlReader reader)
	{
		resetVal();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only "val" is stored; other attribute names return false.
				switch (VAL_NAME.indexOf(name))
				{
					case 0:
						val = NumberParser.parseUnsignedShort(value);
						break;
					default:
						return false;
				}

				return true;
			}
		});

		skipChildren(reader);
	}

	public UnsignedShortValElement()
	{
		resetVal();
	}

	private void resetVal()
	{
		this.val = (byte) 0;
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		// Only the low 16 bits decide whether val is written. For example, 0 and 0x10000 both mask
		// to 0 and produce no attribute, while 0x10001 masks to 1 and is written.
		if ((this.val & 0xffff) != 0)
			writer.writeUriAttribute("val", NumberParser.formatUnsignedShort(this.val));
		writer.endElement();
	}

	public final int getVal()
	{
		return val;
	}

	public final void setVal(int value)
	{
		val = value;
	}
}

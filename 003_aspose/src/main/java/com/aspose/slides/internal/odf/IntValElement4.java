/*
 * Holds one int carried in a "val" attribute, parsed and formatted through IntConverter2. The
 * reading constructor takes the attribute and skips children, and the no-argument constructor
 * leaves the value at zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValElement4 extends ElementReader
{
	private int val;

	private static final NameIndex VAL_NAME = new NameIndex("val");

	public IntValElement4(XmlReader reader)
	{
		resetVal();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only "val" is accepted; any other attribute name returns false.
				switch (VAL_NAME.indexOf(name))
				{
					case 0:
						val = IntConverter2.parse(value);
						break;
					default:
						return false;
				}

				return true;
			}
		});

		skipChildren(reader);
	}

	public IntValElement4()
	{
		resetVal();
	}

	private void resetVal()
	{
		this.val = 0;
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		// Unlike the byte and unsigned-short value elements in this package, val is written even
		// when it is zero.
		writer.writeUriAttribute("val", IntConverter2.format(this.val));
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

/*
 * Holds one enumerated crossing value, read from an element's val attribute and written back,
 * parsed and formatted through AxisCrossings. Both constructors start from CROSS, so an element
 * without val keeps CROSS. While the value equals CROSS, writeTo leaves val out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AxisCrossing extends ElementReader
{
	public AxisCrossing(XmlReader reader)
	{
		// Resetting before reading means a missing val attribute leaves CROSS in place.
		resetToDefault();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (valueNames.indexOf(name))
				{
					case 0:
						crossing = AxisCrossings.parse(value);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public AxisCrossing()
	{
		resetToDefault();
	}

	private void resetToDefault()
	{
		crossing = CROSS;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		// the default value is not written
		if (crossing != CROSS)
		{
			// Example: reading val="cross" gives CROSS, so the element is written back with no val
			// attribute; any other value goes through toXmlValue.
			writer.writeUriAttribute("val", AxisCrossings.toXmlValue(crossing));
		}

		writer.endElement();
	}

	public final int getCrossing()
	{
		return crossing;
	}

	public final void setCrossing(int crossing)
	{
		this.crossing = crossing;
	}
	private int crossing;

	public static final int CROSS = AxisCrossings.parse("cross");
	private static final NameIndex valueNames = new NameIndex("val");
}

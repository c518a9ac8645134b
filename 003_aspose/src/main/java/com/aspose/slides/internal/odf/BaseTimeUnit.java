/*
 * Reads a time unit from the val attribute and writes it back through TimeUnits. It starts from
 * DAYS, so an element without val keeps DAYS. writeTo always emits val, DAYS included, rather than
 * leaving out the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class BaseTimeUnit extends ElementReader
{
	public BaseTimeUnit(XmlReader reader)
	{
		// Chaining to the no-argument constructor sets DAYS before the attributes are read.
		this();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (valueNames.indexOf(name))
				{
					case 0:
						unit = TimeUnits.parse(value);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public BaseTimeUnit()
	{
		unit = DAYS;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("val", TimeUnits.toXmlValue(unit));
		writer.endElement();
	}

	public final int getUnit()
	{
		return unit;
	}

	public final void setUnit(int unit)
	{
		this.unit = unit;
	}

	private int unit;

	public static final int DAYS = TimeUnits.parse("days");
	private static final NameIndex valueNames = new NameIndex("val");
}

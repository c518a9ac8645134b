/*
 * Holds a duration as a float number of minutes, read from and written to an integer "val"
 * attribute scaled by 60000. Reading divides the attribute by 60000. writeTo multiplies back and
 * rounds to an integer before formatting.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.MathFunctions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MinuteDuration extends ElementReader
{
	public MinuteDuration(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler() 
		{
			public final boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0 : // val
					// This is float division, so fractions survive: a val of 90000 gives 1.5.
					minutes = NumberParser.parseInt32(value) / 60000f;
					return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public MinuteDuration()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// The value stays NaN until a "val" attribute or setMinutes supplies one.
		minutes = Float.NaN;
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"val" // 0
	);

	private float minutes;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Example: 1.5 minutes gives 1.5 * 60000 = 90000, written as "90000". The round trip
		// restores the value that was read, up to float precision.
		writer.writeUriAttribute("val", NumberParser.formatInt32(ValueConverter.toInt32(MathFunctions.round(minutes * 60000f), 14)));
		writer.writeEndElement();
	}

	/// <value>Property has mult PT60S.</value>
	public final float getMinutes()
	{
		return minutes;
	}
	public final void setMinutes(float value)
	{
		minutes = value;
	}
}

/*
 * Reads the trendline type by walking the element's attributes directly, starting from LINEAR, and
 * always writes val back through TrendlineTypes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class TrendlineType extends ElementReader
{
	public TrendlineType(XmlReader reader)
	{
		this();

		while (reader.moveToNextAttribute())
		{
			// namespace declarations are not attributes of the element
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			// Prefixed names are resolved before the lookup; any attribute other than val is
			// ignored, because the switch has no default.
			switch (valueNames.indexOf(resolvePrefixedName(reader)))
			{
				case 0:
					type = TrendlineTypes.parse(reader.getValue());
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so skipChildren
		// starts from the element itself.
		reader.moveToElement();
		skipChildren(reader);
	}

	public TrendlineType()
	{
		type = LINEAR;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("val", TrendlineTypes.toXmlValue(type));
		writer.endElement();
	}

	public final int getType()
	{
		return type;
	}

	public final void setType(int type)
	{
		this.type = type;
	}

	private int type;

	public static final int LINEAR = TrendlineTypes.parse("linear");
	private static final NameIndex valueNames = new NameIndex("val");
}

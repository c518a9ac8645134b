/*
 * Holds a scale size as a percentage float and an autoAdjust flag, read from attributes and
 * written back on an element with no children. The size is written in one of two number forms,
 * chosen by the writer's mapUris setting.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextScale extends ElementReader
{
	private float size;
	private boolean autoAdjust;

	private static final NameIndex attributeNames = new NameIndex("sz", "autoAdjust");

	public TextScale(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String key, String value) { switch (attributeNames.indexOf(key))
		{
			// "25%" parses to 25.0 and "25000" to 25000 / 1000 = 25.0. An empty value makes charAt
			// throw StringIndexOutOfBoundsException.
			case 0:
				// either a percentage ("25%") or thousandths of a percent
				size = value.charAt(value.length() - 1) == '%'
						? (float) NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1))
						: (NumberParser.parseInt(value) / 1000.0f);
				return true;
			case 1:
				autoAdjust = NumberParser.parseBoolean(value); return true;
			default:
				return false;
		}}});
		skipChildren(reader);
	}

	public TextScale()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
		// NaN means no size has been set. autoAdjust defaults to true, and writeTo writes it only
		// when it is false.
		size = Float.NaN;
		autoAdjust = true;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		u1.writeAttribute(prefix, localName, null);
		
		// With mapUris set, a size of 25.0 is written as the formatted float followed by "%".
		// Otherwise it is multiplied by 1000 and rounded, giving "25000".
		if (u1.mapUris)
			u1.writeUriAttribute("sz", StringExtensions.concat(NumberParser.formatFloat(size), "%"));
		else
			u1.writeUriAttribute("sz", NumberParser.formatInt(ValueConverter.toInt(IndexMath.round(size * 1000.0f), 14)));
		
		if (!autoAdjust)
			u1.writeUriAttribute("autoAdjust", autoAdjust ? "1" : "0");
		
		u1.writeEndElement();
	}

	public final float getSize() { return size; }
	public final void setSize(float value) { size = value; }
	public final boolean isAutoAdjust() { return autoAdjust; }
	public final void setAutoAdjust(boolean value) { autoAdjust = value; }
}

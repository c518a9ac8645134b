/*
 * Holds an x/y pair of floats for an element with "x" and "y" attributes and accepts two text
 * forms: a percentage such as "50%" or a number in thousandths such as "50000". Both forms are
 * read into the same units, so either input gives 50.0. The writer's mapUris flag picks which form
 * writeTo emits. Values start as NaN until they are read or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PointOffset extends ElementReader
{
	private float x;
	private float y;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		// With mapUris set, the float is written followed by "%"; otherwise it is multiplied by
		// 1000 and rounded, so x = 12.5 gives "12500".
		if (writer.mapUris) writer.writeUriAttribute("x", StringExtensions.concat(NumberParser.floatToString(x), "%"));
		else writer.writeUriAttribute("x", NumberParser.intToString(ValueConverter.toInt32(IndexMath.roundToInt(x * 1000f), 14)));
		if (writer.mapUris) writer.writeUriAttribute("y", StringExtensions.concat(NumberParser.floatToString(y), "%"));
		else writer.writeUriAttribute("y", NumberParser.intToString(ValueConverter.toInt32(IndexMath.roundToInt(y * 1000f), 14)));

		writer.endElement();
	}

	public PointOffset()
	{
		initDefaults();

	}

	private void initDefaults()
	{
		x = Float.NaN;
		y = Float.NaN;

	}

	public PointOffset(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "x"
						// The value must be non-empty, because its last character is checked
						// first. A trailing "%" is stripped and the rest is parsed as a short, so
						// "25%" gives 25. Any other text is parsed as a float and divided by 1000,
						// so "25000" also gives 25.
						x = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseShort(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseFloat(value) / 1000f;
						return true;

					case 1: // "y"
						y = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseShort(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseFloat(value) / 1000f;
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	/** 
	 Gets X coordinate.
	*/
	public final float getX()
	{
		return x;
	}
	/** 
	 Sets X coordinate.
	*/
	public final void setX(float value)
	{
		x = value;
	}

	/** 
	 Gets Y coordinate.
	*/
	public final float getY()
	{
		return y;
	}
	/** 
	 Sets Y coordinate.
	*/
	public final void setY(float value)
	{
		y = value;
	}



	private static final NameIndex attributeNames = new NameIndex(		"x",		"y"	);
}

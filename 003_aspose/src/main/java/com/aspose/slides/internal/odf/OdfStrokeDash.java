package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes an ODF stroke dash definition. It has attributes only, and any child content is
 * skipped when reading.
 */
public class OdfStrokeDash extends ElementReader
{
	/**
	 Specifies a name for the stroke dash style.
	*/
	private String name;
	/**
	 Specifies the name that is to be used within user interfaces for this stroke dash.
	*/
	private String displayName;
	/**
	 Specifies the style to be used on this stroke dash.
	*/
	private int style;
	/**
	 Specifies the number of dots in the stroke dash element.
	*/
	private int dots1;
	/**
	 Specifies the length of the dots in the stroke dash element.
	*/
	private String dots1Length;
	/**
	 Specifies the number of dots in the stroke dash element.
	*/
	private int dots2;
	/**
	 Specifies the length of the dots in the stroke dash element.
	*/
	private String dots2Length;
	/**
	 Specifies the distances between groups of dots.
	*/
	private String distance;

	public OdfStrokeDash()
	{
		resetDefaults();
	}

	/**
	 * Numeric fields default to 0. Because writeTo treats a dots count of 0 as absent, an explicit
	 * dots1="0" or dots2="0" is not written back.
	 */
	private void resetDefaults()
	{
		style = 0;
		dots1 = 0;
		dots2 = 0;
	}

	/**
	 Specifies a name for the stroke dash style.
	 @return The name.
	*/
	public final String getName()
	{
		return name;
	}

	/**
	 Specifies a name for the stroke dash style.
	 @param value The name.
	*/
	public final void setName(String value)
	{
		name = value;
	}

	/**
	 Specifies the style to be used on this stroke dash.
	 @param value The style.
	*/
	public final void setStyle(int value)
	{
		style = value;
	}

	/**
	 Specifies the number of dots in the stroke dash element.
	 @return The dots 1.
	*/
	public final int getDots1()
	{
		return dots1;
	}

	/**
	 Specifies the number of dots in the stroke dash element.
	 @param value The dots 1.
	*/
	public final void setDots1(int value)
	{
		dots1 = value;
	}

	/**
	 Specifies the length of the dots in the stroke dash element.
	 @return The length of the dots 1.
	*/
	public final String getDots1Length()
	{
		return dots1Length;
	}

	/**
	 Specifies the length of the dots in the stroke dash element.
	 @param value The length of the dots 1.
	*/
	public final void setDots1Length(String value)
	{
		dots1Length = value;
	}

	/**
	 Specifies the number of dots in the stroke dash element.
	 @return The dots 2.
	*/
	public final int getDots2()
	{
		return dots2;
	}

	/**
	 Specifies the number of dots in the stroke dash element.
	 @param value The dots 2.
	*/
	public final void setDots2(int value)
	{
		dots2 = value;
	}

	/**
	 Specifies the length of the dots in the stroke dash element.
	 @return The length of the dots 2.
	*/
	public final String getDots2Length()
	{
		return dots2Length;
	}

	/**
	 Specifies the length of the dots in the stroke dash element.
	 @param value The length of the dots 2.
	*/
	public final void setDots2Length(String value)
	{
		dots2Length = value;
	}

	/**
	 Specifies the distances between groups of dots.
	 @return The distance.
	*/
	public final String getDistance()
	{
		return distance;
	}

	/**
	 Specifies the distances between groups of dots.
	 @param value The distance.
	*/
	public final void setDistance(String value)
	{
		distance = value;
	}

	/**
	 * The case numbers in the attribute switch follow this order, so inserting or moving a name
	 * shifts the cases after it.
	 */
	private static final NameIndex attributeKeys = new NameIndex("draw:name", "draw:display-name", "draw:style", "draw:dots1", "draw:dots1-length", "draw:dots2", "draw:dots2-length", "draw:distance");

	public OdfStrokeDash(XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
            public boolean handle(String attributeName, String attributeValue)
			{
				switch (attributeKeys.indexOf(attributeName))
				{
					case 0:
						name = attributeValue;
						return true;
					case 1:
						displayName = attributeValue;
						return true;
					case 2:
						style = DashStyleConverter.parse(attributeValue);
						return true;
					case 3:
						// These parse as signed 32-bit. How an out-of-range or non-numeric value
						// is handled depends on NumberParser.
						dots1 = NumberParser.parseInt32(attributeValue);
						return true;
					case 4:
						dots1Length = attributeValue;
						return true;
					case 5:
						dots2 = NumberParser.parseInt32(attributeValue);
						return true;
					case 6:
						dots2Length = attributeValue;
						return true;
					case 7:
						distance = attributeValue;
						return true;
				}
				return false;
			}
        });
		// The element's content is discarded so the reader moves past this element's end. Without
		// this step, the next sibling would be read as a child.
		super.skipChildren(reader);
	}
	@Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// draw:name is written without a null check, unlike the other string attributes, so name
		// is expected to be set before writing.
		writer.writeUriAttribute("draw:name", this.name);
		if (displayName != null)
		{
			writer.writeUriAttribute("draw:display-name", displayName);
		}
		// draw:style is always written, including for the default value 0.
		writer.writeUriAttribute("draw:style", DashStyleConverter.format(style));
		if (dots1 != 0)
		{
			writer.writeUriAttribute("draw:dots1", NumberParser.formatInt32(dots1));
		}
		if (dots1Length != null)
		{
			writer.writeUriAttribute("draw:dots1-length", dots1Length);
		}
		if (dots2 != 0)
		{
			writer.writeUriAttribute("draw:dots2", NumberParser.formatInt32(dots2));
		}
		if (dots2Length != null)
		{
			writer.writeUriAttribute("draw:dots2-length", dots2Length);
		}
		if (distance != null)
		{
			writer.writeUriAttribute("draw:distance", distance);
		}
		writer.writeEndElement();
	}
}

/*
 * Holds a width cx and a height cy. They are read from attributes in EMUs, stored in points and
 * converted back when written. Both constructors start the values at NaN, and reading replaces
 * only the attributes present. writeTo passes the DrawingML main namespace URI when opening the
 * element unless resolveValue for that URI returns "a", then always writes both values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeExtent extends ElementReader
{
	public ShapeExtent(XmlReader reader)
	{
		reset();
		this.readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (keys.indexOf(name))
				{
					// For example, cx="914400" gives 914400 / 12700 = 72 points.
					case 0:
						// EMUs to points
						cx = NumberParser.parseDouble(value) / 12700;
						return true;
					case 1:
						cy = NumberParser.parseDouble(value) / 12700;
						return true;
					default:
						return false;
				}
			}
		});

		// Child content is passed over and not stored.
		skipChildren(reader);
	}

	public ShapeExtent()
	{
		reset();
	}

	private void reset()
	{
		// NaN marks a value not yet given. Test for it with Double.isNaN, since NaN never equals
		// itself.
		cx = Double.NaN;
		cy = Double.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// When resolveValue returns "a", null is passed; otherwise the URI is passed so the
		// element carries the namespace.
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeAttribute(prefix, name, null);
		}

		// Width 72 points is written as 72 * 12700 = 914400.
		writer.writeUriAttribute("cx",
			NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(cx * 12700), 14)));
		writer.writeUriAttribute("cy",
			NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(cy * 12700), 14)));

		writer.writeEndElement();
	}

	private double cx;

	public final double getCx()
	{
		return cx;
	}

	public final void setCx(double value)
	{
		cx = value;
	}

	private double cy;

	public final double getCy()
	{
		return cy;
	}

	public final void setCy(double value)
	{
		cy = value;
	}

	/**
	 * The positions must match the case labels in the reading constructor.
	 */
	private static final NameIndex keys = new NameIndex("cx", "cy");
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A corner of a chart drawing anchor (cdr:from or cdr:to): x and y children whose text is a
 * fraction of the chart's width and height, 0 for the left or top edge and 1 for the right or
 * bottom edge.
 */
public class ChartDrawingMarker extends ElementReader
{
	private static final NameIndex CHILD_NAMES = new NameIndex("x", "y");

	private double x;
	private double y;

	public ChartDrawingMarker(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// readString leaves the reader on the child's end tag, as readChildren expects.
				switch (CHILD_NAMES.indexOf(child.getLocalName()))
				{
					case 0:
						x = ElementReader.parseDouble(child.readString());
						return true;
					case 1:
						y = ElementReader.parseDouble(child.readString());
						return true;
					default:
						return false;
				}
			}
		});
	}

	public ChartDrawingMarker()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeElementString(prefix, "x", null, NumberParser.format(x));
		writer.writeElementString(prefix, "y", null, NumberParser.format(y));
		writer.writeEndElement();
	}

	public final double getX()
	{
		return x;
	}

	public final void setX(double value)
	{
		x = value;
	}

	public final double getY()
	{
		return y;
	}

	public final void setY(double value)
	{
		y = value;
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML path command a:quadBezTo: a quadratic Bezier segment given by its control point and
 * its end point, two a:pt children in document order.
 */
public class QuadBezierCommand extends ElementReader
{
	private List<Point2D2> points;

	private static final NameIndex NAMES = new NameIndex("pt");

	public QuadBezierCommand(final XmlReader reader)
	{
		points = new List<Point2D2>();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					points.addItem(new Point2D2(reader));
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * A new segment with an empty control point and end point.
	 */
	public QuadBezierCommand()
	{
		points = new List<Point2D2>();
		points.addItem(new Point2D2());
		points.addItem(new Point2D2());
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		for (int i = 0; i < points.size(); i++)
			points.get_Item(i).writeTo("a", writer, "pt");
		writer.writeEndElement();
	}

	/**
	 * The control point; a segment read with no pt child throws here.
	 */
	public final Point2D2 getFirstPoint()
	{
		return points.get_Item(0);
	}

	/**
	 * The end point; a segment read with fewer than two pt children throws here.
	 */
	public final Point2D2 getSecondPoint()
	{
		return points.get_Item(1);
	}
}

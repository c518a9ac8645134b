/*
 * Holds the stops of a DrawingML a:gsLst in document order. The reading constructor turns each
 * a:gs child into a GradientStop3, addStop appends empty stops when building from code, and
 * writeTo emits them back in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML gradient stop list a:gsLst: the a:gs children in document order.
 */
public class GradientStopList extends ElementReader
{
	private List<GradientStop3> stops;

	private static final NameIndex NAMES = new NameIndex("gs");

	public GradientStopList(final XmlReader reader)
	{
		stops = new List<GradientStop3>();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Only "gs" maps to index 0; any other child name is reported as not handled.
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					stops.addItem(new GradientStop3(reader));
					return true;
				}
				return false;
			}
		});
	}

	public GradientStopList()
	{
		stops = new List<GradientStop3>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		for (int i = 0; i < stops.size(); i++)
			stops.get_Item(i).writeTo("a", writer, "gs");
		writer.writeEndElement();
	}

	/**
	 * Appends a new stop and returns it.
	 */
	public final GradientStop3 addStop()
	{
		GradientStop3 stop = new GradientStop3();
		stops.addItem(stop);
		return stop;
	}

	/**
	 * The stops in order, as a new array.
	 */
	public final GradientStop3[] getStopArray()
	{
		return stops.toArray(new GradientStop3[0]);
	}
}

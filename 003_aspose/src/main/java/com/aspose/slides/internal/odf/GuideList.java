package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A DrawingML shape guide list, a:avLst (adjust values) or a:gdLst (guides): the a:gd children
 * (see GeometryGuide) in document order.
 */
public class GuideList extends ElementReader
{
	private List<GeometryGuide> guides;

	private static final NameIndex NAMES = new NameIndex("gd");

	public GuideList(final XmlReader reader)
	{
		guides = new List<GeometryGuide>();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					guides.addItem(new GeometryGuide(reader));
					return true;
				}
				return false;
			}
		});
	}

	public GuideList()
	{
		guides = new List<GeometryGuide>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		for (int i = 0; i < guides.size(); i++)
			guides.get_Item(i).writeTo("a", writer, "gd");
		writer.writeEndElement();
	}

	/**
	 * Appends a new guide and returns it.
	 */
	public final GeometryGuide addGuide()
	{
		GeometryGuide guide = new GeometryGuide();
		guides.addItem(guide);
		return guide;
	}

	/**
	 * The guides in order, as a new array.
	 */
	public final GeometryGuide[] getGuideArray()
	{
		return guides.toArray(new GeometryGuide[0]);
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML custom dash a:custDash of a line: its dash stops (a:ds, each a dash length and a
 * space length) in document order.
 */
public class CustomDashProperties extends ElementReader
{
	private List<OffsetSpacing> spacings;

	private static final NameIndex NAMES = new NameIndex("ds");

	public CustomDashProperties(final XmlReader reader)
	{
		spacings = new List<OffsetSpacing>();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					spacings.addItem(new OffsetSpacing(reader));
					return true;
				}
				return false;
			}
		});
	}

	public CustomDashProperties()
	{
		spacings = new List<OffsetSpacing>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		for (int i = 0; i < spacings.size(); i++)
			spacings.get_Item(i).writeTo("a", writer, "ds");
		writer.writeEndElement();
	}

	/**
	 * Appends a new dash stop and returns it.
	 */
	public final OffsetSpacing addSpacing()
	{
		OffsetSpacing spacing = new OffsetSpacing();
		spacings.addItem(spacing);
		return spacing;
	}

	/**
	 * The dash stops in order, as a new array.
	 */
	public final OffsetSpacing[] getSpacings()
	{
		return spacings.toArray(new OffsetSpacing[0]);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A DrawingML path point (a:pt, a:pos): x and y attributes, each a coordinate or the name of a
 * shape guide, kept as the text read and written back unchanged.
 */
public class Point3 extends ElementBase2
{
	private String x;
	private String y;

	private static final StringSwitchMap NAMES = new StringSwitchMap("x", "y");

	public Point3(XmlReader reader)
	{
		super(reader);
	}

	public Point3()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					x = reader.getValue();
					break;
				case 1:
					y = reader.getValue();
					break;
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// The element has no content of its own; anything inside is passed over.
		while (reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
				return;
		}
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Both coordinates are required and are written every time.
		writer.writeAttributeString("x", x);
		writer.writeAttributeString("y", y);
		writer.writeEndElement();
	}
}

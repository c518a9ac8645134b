package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML path command a:moveTo: starts a new figure at a point, given by one a:pt child (see Point2D2).
 */
public class MoveToCommand extends ElementReader
{
	private Point2D2 point;

	private static final NameIndex NAMES = new NameIndex("pt");

	public MoveToCommand(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					// A second pt replaces the first.
					point = new Point2D2(reader);
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Starts with an empty point, so that getPoint can be filled in at once.
	 */
	public MoveToCommand()
	{
		point = new Point2D2();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (point != null)
			point.writeTo("a", writer, "pt");
		writer.writeEndElement();
	}

	public final Point2D2 getPoint()
	{
		return point;
	}
}

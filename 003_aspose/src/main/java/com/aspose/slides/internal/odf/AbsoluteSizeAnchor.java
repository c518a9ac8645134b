package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart user shape anchored by a fixed size (cdr:absSizeAnchor): the from corner as fractions
 * of the chart size, the extent in EMUs (the cx and cy attributes of ext) and at most one shape,
 * kept under its element name as in RelativeSizeAnchor.
 */
public class AbsoluteSizeAnchor extends ElementReader
{
	private ChartDrawingMarker from;
	private long extentWidth;
	private long extentHeight;
	private NamedElement shape;

	public AbsoluteSizeAnchor(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(final XmlReader child)
			{
				switch (RelativeSizeAnchor.CHILD_NAMES.indexOf(child.getLocalName()))
				{
					case 0:
						from = new ChartDrawingMarker(child);
						return true;
					case 7:
						readAttributes(child, new AttributeHandler()
						{
							@Override
							public boolean handle(String name, String value)
							{
								if ("cx".equals(name))
									extentWidth = NumberParser.parseLong(value);
								else if ("cy".equals(name))
									extentHeight = NumberParser.parseLong(value);
								else
									return false;
								return true;
							}
						});
						skipChildren(child);
						return true;
					default:
						NamedElement read = RelativeSizeAnchor.readShape(child);
						if (read == null)
							return false;
						shape = read;
						return true;
				}
			}
		});
	}

	/**
	 * An anchor at the chart's top left corner with no extent and no shape.
	 */
	public AbsoluteSizeAnchor()
	{
		from = new ChartDrawingMarker();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		from.writeTo(prefix, writer, "from");
		writer.writeAttribute(prefix, "ext", null);
		writer.writeUriAttribute("cx", NumberParser.format(extentWidth));
		writer.writeUriAttribute("cy", NumberParser.format(extentHeight));
		writer.writeEndElement();
		RelativeSizeAnchor.writeShape(shape, prefix, writer);
		writer.writeEndElement();
	}

	/**
	 * The shape of the anchor, or null when it has none.
	 */
	public final NamedElement getShapeElement()
	{
		return shape;
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart user shape anchored by fractions of the chart size (cdr:relSizeAnchor): the from and
 * to corners and at most one shape (sp, grpSp, graphicFrame, cxnSp or pic), kept under its element
 * name. The shapes are the slide shape elements, which have the same content.
 */
public class RelativeSizeAnchor extends ElementReader
{
	/**
	 * 0 and 1 are the corners, 2 to 6 the shape kinds; readShape, createShape and writeShape
	 * depend on these positions.
	 */
	static final NameIndex CHILD_NAMES = new NameIndex("from", "to", "sp", "grpSp", "graphicFrame", "cxnSp", "pic", "ext");

	private ChartDrawingMarker from;
	private ChartDrawingMarker to;
	private NamedElement shape;

	public RelativeSizeAnchor(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (CHILD_NAMES.indexOf(child.getLocalName()))
				{
					case 0:
						from = new ChartDrawingMarker(child);
						return true;
					case 1:
						to = new ChartDrawingMarker(child);
						return true;
					default:
						// A later shape replaces an earlier one; the schema allows only one.
						NamedElement read = readShape(child);
						if (read == null)
							return false;
						shape = read;
						return true;
				}
			}
		});
	}

	/**
	 * An anchor at the chart's top left corner with no size and no shape.
	 */
	public RelativeSizeAnchor()
	{
		from = new ChartDrawingMarker();
		to = new ChartDrawingMarker();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		from.writeTo(prefix, writer, "from");
		to.writeTo(prefix, writer, "to");
		writeShape(shape, prefix, writer);
		writer.writeEndElement();
	}

	public final ChartDrawingMarker getFrom()
	{
		return from;
	}

	public final ChartDrawingMarker getTo()
	{
		return to;
	}

	/**
	 * The shape of the anchor, or null when it has none.
	 */
	public final NamedElement getShapeElement()
	{
		return shape;
	}

	/**
	 * Creates an empty shape of the named kind as the anchor's shape and returns it; an unknown
	 * name throws.
	 */
	public final NamedElement createShape(String name)
	{
		shape = newShape(name);
		return shape;
	}

	/**
	 * Reads the shape child the reader is on; null when the element is not a shape kind.
	 */
	static NamedElement readShape(XmlReader reader)
	{
		switch (CHILD_NAMES.indexOf(reader.getLocalName()))
		{
			case 2:
				return new NamedElement("sp", new ShapeElement2(reader));
			case 3:
				return new NamedElement("grpSp", new GroupShape4(reader));
			case 4:
				return new NamedElement("graphicFrame", new GraphicFrame2(reader));
			case 5:
				return new NamedElement("cxnSp", new ConnectorShape2(reader));
			case 6:
				return new NamedElement("pic", new Picture(reader));
			default:
				return null;
		}
	}

	static NamedElement newShape(String name)
	{
		switch (CHILD_NAMES.indexOf(name))
		{
			case 2:
				return new NamedElement("sp", new ShapeElement2());
			case 3:
				return new NamedElement("grpSp", new GroupShape4());
			case 4:
				return new NamedElement("graphicFrame", new GraphicFrame2());
			case 5:
				return new NamedElement("cxnSp", new ConnectorShape2());
			case 6:
				return new NamedElement("pic", new Picture());
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
	}

	/**
	 * Writes the shape under its element name; nothing is written for null.
	 */
	static void writeShape(NamedElement shape, String prefix, UriMappingXmlReader writer)
	{
		if (shape == null)
			return;
		((ElementReader)shape.getElement()).writeTo(prefix, writer, shape.getName());
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ODF group shape draw:g: its attributes (name, id, style, layer, anchoring ...), kept as the
 * text read, and its children. Shapes (rect, line, polyline, polygon, regular-polygon, path,
 * circle, ellipse, g, page-thumbnail, frame, measure, caption, connector, control, dr3d:scene,
 * custom-shape) are read into typed elements, in document order, each kept with its element name
 * so writeTo casts to the class that read it. Glue points are read as GluePoint; any other child
 * (svg:title, svg:desc, office:event-listeners ...) is kept as raw XML. Those non-shape children
 * come first in the schema and are written before the shapes.
 */
public class GroupShape3 extends ElementReader
{
	/**
	 * The attribute values, in the order of ATTRIBUTE_NAMES; null when absent.
	 */
	private final String[] attributes;
	private List<ElementReader> others;
	private List<NamedElement> shapes;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"draw:name",
		"draw:id",
		"xml:id",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"draw:z-index",
		"draw:layer",
		"svg:y",
		"table:end-cell-address",
		"table:end-x",
		"table:end-y",
		"table:table-background",
		"text:anchor-type",
		"text:anchor-page-number",
		"draw:caption-id");

	/**
	 * Positions in this table are the case numbers of the switches below.
	 */
	private static final NameIndex SHAPE_NAMES = new NameIndex(
		"rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape");

	private static final NameIndex GLUE_POINT = new NameIndex("glue-point");

	public GroupShape3(final XmlReader reader)
	{
		attributes = new String[ATTRIBUTE_NAMES_COUNT];
		initLists();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				int index = ATTRIBUTE_NAMES.indexOf(name);
				if (index < 0)
					return false;
				attributes[index] = value;
				return true;
			}
		});
		// A self-closing element has no children and no end tag, so the loop would run past it.
		if (reader.isEmptyElement())
			return;
		String endName = reader.getLocalName();
		boolean advanced = false;
		// A child kept as raw XML leaves the reader on the node after it already, so the next pass
		// must not read; a typed child leaves it on its own end tag. Node type 1 is an element, 15
		// an end element.
		while ((advanced && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), endName)))
		{
			advanced = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			switch (SHAPE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0: shapes.addItem(new NamedElement("rect", new RectangleElement(reader))); break;
				case 1: shapes.addItem(new NamedElement("line", new Line(reader))); break;
				case 2: shapes.addItem(new NamedElement("polyline", new PolylineElement(reader))); break;
				case 3: shapes.addItem(new NamedElement("polygon", new PolygonElement(reader))); break;
				case 4: shapes.addItem(new NamedElement("regular-polygon", new OdfShape(reader))); break;
				case 5: shapes.addItem(new NamedElement("path", new PathElement(reader))); break;
				case 6: shapes.addItem(new NamedElement("circle", new CircleElement(reader))); break;
				case 7: shapes.addItem(new NamedElement("ellipse", new ShapeElement4(reader))); break;
				case 8: shapes.addItem(new NamedElement("g", new GroupShape3(reader))); break;
				case 9: shapes.addItem(new NamedElement("page-thumbnail", new PageThumbnailElement(reader))); break;
				case 10: shapes.addItem(new NamedElement("frame", new DrawShape(reader))); break;
				case 11: shapes.addItem(new NamedElement("measure", new LineShape(reader))); break;
				case 12: shapes.addItem(new NamedElement("caption", new OdfCaption(reader))); break;
				case 13: shapes.addItem(new NamedElement("connector", new ConnectorElement(reader))); break;
				case 14: shapes.addItem(new NamedElement("control", new ShapeElement5(reader))); break;
				case 15: shapes.addItem(new NamedElement("scene", new Scene3d(reader))); break;
				case 16: shapes.addItem(new NamedElement("custom-shape", new CustomShapeElement(reader))); break;
				default:
					if (GLUE_POINT.indexOf(reader.getLocalName()) == 0)
						others.addItem(new GluePoint(reader));
					else
					{
						others.addItem(new AnyElement(reader));
						advanced = true;
					}
					break;
			}
		}
	}

	public GroupShape3()
	{
		attributes = new String[ATTRIBUTE_NAMES_COUNT];
		initLists();
	}

	private static final int ATTRIBUTE_NAMES_COUNT = 17;

	private void initLists()
	{
		others = new List<ElementReader>();
		shapes = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		for (int i = 0; i < ATTRIBUTE_NAMES_COUNT; i++)
		{
			if (attributes[i] != null)
				writer.writeUriAttribute(ATTRIBUTE_NAMES.getName(i), attributes[i]);
		}
		for (int i = 0; i < others.size(); i++)
		{
			ElementReader other = others.get_Item(i);
			// A raw child writes itself whole; the names given here are used by glue points only.
			other.writeTo("draw", writer, "glue-point");
		}
		for (int i = 0; i < shapes.size(); i++)
		{
			NamedElement shape = shapes.get_Item(i);
			switch (SHAPE_NAMES.indexOf(shape.getName()))
			{
			case 0: ((RectangleElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 1: ((Line)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 2: ((PolylineElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 3: ((PolygonElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 4: ((OdfShape)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 5: ((PathElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 6: ((CircleElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 7: ((ShapeElement4)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 8: ((GroupShape3)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 9: ((PageThumbnailElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 10: ((DrawShape)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 11: ((LineShape)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 12: ((OdfCaption)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 13: ((ConnectorElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 14: ((ShapeElement5)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			case 15: ((Scene3d)shape.getElement()).writeTo("dr3d", writer, shape.getName()); break;
			case 16: ((CustomShapeElement)shape.getElement()).writeTo("draw", writer, shape.getName()); break;
			default: break;
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Creates an empty shape of the named kind and appends it to the group; an unknown name
	 * throws.
	 */
	public final NamedElement createShape(String name)
	{
		NamedElement shape;
		switch (SHAPE_NAMES.indexOf(name))
		{
		case 0: shape = new NamedElement("rect", new RectangleElement()); break;
		case 1: shape = new NamedElement("line", new Line()); break;
		case 2: shape = new NamedElement("polyline", new PolylineElement()); break;
		case 3: shape = new NamedElement("polygon", new PolygonElement()); break;
		case 4: shape = new NamedElement("regular-polygon", new OdfShape()); break;
		case 5: shape = new NamedElement("path", new PathElement()); break;
		case 6: shape = new NamedElement("circle", new CircleElement()); break;
		case 7: shape = new NamedElement("ellipse", new ShapeElement4()); break;
		case 8: shape = new NamedElement("g", new GroupShape3()); break;
		case 9: shape = new NamedElement("page-thumbnail", new PageThumbnailElement()); break;
		case 10: shape = new NamedElement("frame", new DrawShape()); break;
		case 11: shape = new NamedElement("measure", new LineShape()); break;
		case 12: shape = new NamedElement("caption", new OdfCaption()); break;
		case 13: shape = new NamedElement("connector", new ConnectorElement()); break;
		case 14: shape = new NamedElement("control", new ShapeElement5()); break;
		case 15: shape = new NamedElement("scene", new Scene3d()); break;
		case 16: shape = new NamedElement("custom-shape", new CustomShapeElement()); break;
		default: throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		shapes.addItem(shape);
		return shape;
	}

	/**
	 * The live list of shapes, in document order.
	 */
	public final List<NamedElement> getShapes()
	{
		return shapes;
	}

	/**
	 * The draw:name attribute, or null.
	 */
	public final String getName()
	{
		return attributes[0];
	}

	/**
	 * The shape id: draw:id, or xml:id when draw:id is absent; null when neither is given.
	 */
	public final String getId()
	{
		return attributes[1] != null ? attributes[1] : attributes[2];
	}

	/**
	 * Sets the draw:id attribute.
	 */
	public final void setId(String value)
	{
		attributes[1] = value;
	}
}

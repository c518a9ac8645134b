/*
 * Reads a container of drawing shapes, turns each recognized child tag into its own shape object,
 * and keeps it in a list in document order, paired with its tag name in a NamedElement. writeTo
 * walks that list and uses the stored tag name to pick both the cast and the output element name,
 * so each shape is written back under the tag it was read from. The list and shapeKeys are the
 * shared state that ties the two passes together, and the reading and writing switches must use
 * the same indexes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * This class represents a set of shapes.
 */
public class DrawingShapes extends ElementReader
{
	/**
	 * Each entry pairs a tag name from shapeKeys with the shape object built for it; the name
	 * decides how writeTo casts the element.
	 */
	private List<NamedElement> shapes;

	/**
	 * Seventeen unprefixed tag names at indexes 0–16; the case numbers in both switches depend on
	 * this order, so inserting a name shifts every later case.
	 */
	private static final NameIndex shapeKeys = new NameIndex("rect", "line",
		"polyline", "polygon", "regular-polygon", "path", "circle", "ellipse",
		"g", "page-thumbnail", "frame", "measure", "caption", "connector",
		"control", "scene", "custom-shape"
	);

	public DrawingShapes(final XmlReader reader)
	{
		initFields();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Each local is assigned and used only in its own case.
				RectangleElement rectangleElement;
				Line line;
				PolylineElement polylineElement;
				PolygonElement polygonElement;
				OdfShape odfShape;
				PathElement pathElement;
				CircleElement circleElement;
				ShapeElement4 shapeElement4;
				GroupShape3 groupShape3;
				PageThumbnailElement pageThumbnailElement;
				DrawShape drawShape;
				LineShape lineShape;
				OdfCaption odfCaption;
				ConnectorElement connectorElement;
				ShapeElement5 shapeElement5;
				Scene3d scene3d;
				CustomShapeElement customShapeElement;
				// Only the local name is compared, so the prefix is ignored when reading; unknown
				// tags return false and add nothing to the list.
				switch (shapeKeys.indexOf(reader.getLocalName()))
				{
				case 0:
					rectangleElement = new RectangleElement(reader);
					shapes.addItem(new NamedElement("rect",
						rectangleElement));
					return true;
				case 1:
					line = new Line(reader);
					shapes.addItem(new NamedElement("line", line));
					return true;
				case 2:
					polylineElement = new PolylineElement(reader);
					shapes.addItem(new NamedElement("polyline",
						polylineElement));
					return true;
				case 3:
					polygonElement = new PolygonElement(reader);
					shapes.addItem(new NamedElement("polygon",
						polygonElement));
					return true;
				case 4:
					// regular-polygon is read into OdfShape and stored under its own tag name, so
					// writeTo knows to cast it back to OdfShape.
					odfShape = new OdfShape(reader);
					shapes.addItem(new NamedElement("regular-polygon",
						odfShape));
					return true;
				case 5:
					pathElement = new PathElement(reader);
					shapes.addItem(new NamedElement("path", pathElement));
					return true;
				case 6:
					circleElement = new CircleElement(reader);
					shapes.addItem(new NamedElement("circle",
						circleElement));
					return true;
				case 7:
					shapeElement4 = new ShapeElement4(reader);
					shapes.addItem(new NamedElement("ellipse",
						shapeElement4));
					return true;
				case 8:
					groupShape3 = new GroupShape3(reader);
					shapes.addItem(new NamedElement("g", groupShape3));
					return true;
				case 9:
					pageThumbnailElement = new PageThumbnailElement(reader);
					shapes.addItem(new NamedElement("page-thumbnail",
						pageThumbnailElement));
					return true;
				case 10:
					// frame maps to DrawShape and measure maps to LineShape; writeTo later
					// switches on the tag string stored here, not on the class.
					drawShape = new DrawShape(reader);
					shapes.addItem(new NamedElement("frame", drawShape));
					return true;
				case 11:
					lineShape = new LineShape(reader);
					shapes.addItem(new NamedElement("measure", lineShape));
					return true;
				case 12:
					odfCaption = new OdfCaption(reader);
					shapes.addItem(new NamedElement("caption", odfCaption));
					return true;
				case 13:
					connectorElement = new ConnectorElement(reader);
					shapes.addItem(new NamedElement("connector",
						connectorElement));
					return true;
				case 14:
					shapeElement5 = new ShapeElement5(reader);
					shapes.addItem(new NamedElement("control",
						shapeElement5));
					return true;
				case 15:
					scene3d = new Scene3d(reader);
					shapes.addItem(new NamedElement("scene", scene3d));
					return true;
				case 16:
					customShapeElement = new CustomShapeElement(reader);
					shapes.addItem(new NamedElement("custom-shape",
						customShapeElement));
					return true;
				default:
					return false;
				}
			}
		});
	}

	public DrawingShapes()
	{
		initFields();
	}

	private void initFields()
	{
		shapes = new List<NamedElement>();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		// Paired with writeEndElement below; shapes are written between the two in list order.
		writer.writeAttribute(nsPrefix, name, null);
		Iterator iterator = shapes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement shape = (NamedElement)iterator.next();
				// For example, an entry named "circle" gives index 6, so it is cast to
				// CircleElement and written with prefix "draw" and name "circle". An index outside
				// 0–16 matches no case, so that entry writes nothing.
				switch (shapeKeys.indexOf(shape.getName()))
				{
				case 0:
					((RectangleElement)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 1:
					((Line)shape.getElement()).writeTo("draw", writer, shape.getName());
					break;
				case 2:
					((PolylineElement)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 3:
					((PolygonElement)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 4:
					((OdfShape)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 5:
					((PathElement)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 6:
					((CircleElement)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 7:
					((ShapeElement4)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 8:
					((GroupShape3)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 9:
					((PageThumbnailElement)shape.getElement()).writeTo("draw",
						writer, shape.getName());
					break;
				case 10:
					((DrawShape)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 11:
					((LineShape)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 12:
					((OdfCaption)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 13:
					((ConnectorElement)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				case 14:
					((ShapeElement5)shape.getElement()).writeTo("draw", writer,
						shape.getName());
					break;
				// scene is the only shape written with the dr3d prefix; every other case uses
				// draw.
				case 15:
					((Scene3d)shape.getElement()).writeTo("dr3d", writer,
						shape.getName());
					break;
				case 16:
					((CustomShapeElement)shape.getElement()).writeTo("draw",
						writer, shape.getName());
					break;
				}
			}
		}
		finally
		{
			// Releases the iterator if it implements IDisposable, even when a shape's writeTo
			// throws; in that case writeEndElement is not reached.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}
}

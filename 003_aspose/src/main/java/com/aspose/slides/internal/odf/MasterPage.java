/*
 * Models a master page. The reading constructor stores five page-level attributes (header, footer
 * and date-time names, page layout and style). It keeps a forms child separately and collects
 * every recognised drawing child, in document order, as a name/element pair. writeTo replays only
 * the attributes that were set, then the forms element, then each stored shape, casting each
 * element back by its stored name. One static NameIndex serves the attribute switch and both child
 * switches, so the code relies on the exact position of each name in it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MasterPage extends ElementReader {
	public MasterPage(final XmlReader reader)
	{
		// initShapes has to run before readChildren, because the child handler appends to shapes
		// and would otherwise meet a null list.
		initShapes();
readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (names.indexOf(name))
				{
				case 0:
					headerName = value;
					return true;
				case 1:
					footerName = value;
					return true;
				case 2:
					dateTimeName = value;
					return true;
				case 3:
					pageLayoutName = value;
					return true;
				case 4:
					styleName = value;
					return true;
				}
				return false;
			}
		});
readChildren(reader, new ChildHandler2() {
			// the outer reader is positioned on the current child element
			@Override
			public boolean handle(XmlReader child) {
				// Matching uses the outer reader's local name, so a draw:rect child looks up
				// "rect" and gets index 6. Index 5 builds the forms element, and a later forms
				// child replaces an earlier one.
				switch (names.indexOf(reader.getLocalName()))
				{
				case 5:
					forms = new Forms(reader);
					break;
				case 6:
				{
					RectangleElement rectangle = new RectangleElement(reader);
					// The stored name is the same local name that names holds, and this is what
					// lets writeTo find the matching case again. If the two ever differ, the shape
					// matches no case on output and is not written.
					shapes.addItem(new NamedElement("rect", rectangle));
				}
					break;
				case 7:
				{
					Line line = new Line(reader);
					shapes.addItem(new NamedElement("line", line));
				}
					break;
				case 8:
				{
					PolylineElement polyline = new PolylineElement(reader);
					shapes.addItem(new NamedElement("polyline", polyline));
				}
					break;
				case 9:
				{
					PolygonElement polygon = new PolygonElement(reader);
					shapes.addItem(new NamedElement("polygon", polygon));
				}
					break;
				case 10:
				{
					OdfShape regularPolygon = new OdfShape(reader);
					shapes.addItem(new NamedElement("regular-polygon", regularPolygon));
				}
					break;
				case 11:
				{
					PathElement path = new PathElement(reader);
					shapes.addItem(new NamedElement("path", path));
				}
					break;
				case 12:
				{
					CircleElement circle = new CircleElement(reader);
					shapes.addItem(new NamedElement("circle", circle));
				}
					break;
				case 13:
				{
					ShapeElement4 ellipse = new ShapeElement4(reader);
					shapes.addItem(new NamedElement("ellipse", ellipse));
				}
					break;
				case 14:
				{
					GroupShape3 group = new GroupShape3(reader);
					shapes.addItem(new NamedElement("g", group));
				}
					break;
				case 15:
				{
					PageThumbnailElement pageThumbnail = new PageThumbnailElement(reader);
					shapes.addItem(new NamedElement("page-thumbnail", pageThumbnail));
				}
					break;
				case 16:
				{
					DrawShape frame = new DrawShape(reader);
					shapes.addItem(new NamedElement("frame", frame));
				}
					break;
				case 17:
				{
					LineShape measure = new LineShape(reader);
					shapes.addItem(new NamedElement("measure", measure));
				}
					break;
				case 18:
				{
					OdfCaption caption = new OdfCaption(reader);
					shapes.addItem(new NamedElement("caption", caption));
				}
					break;
				case 19:
				{
					ConnectorElement connector = new ConnectorElement(reader);
					shapes.addItem(new NamedElement("connector", connector));
				}
					break;
				case 20:
				{
					ShapeElement5 control = new ShapeElement5(reader);
					shapes.addItem(new NamedElement("control", control));
				}
					break;
				case 21:
				{
					Scene3d scene = new Scene3d(reader);
					shapes.addItem(new NamedElement("scene", scene));
				}
					break;
				case 22:
				{
					CustomShapeElement customShape = new CustomShapeElement(reader);
					shapes.addItem(new NamedElement("custom-shape", customShape));
				}
					break;
				// A child that is not recognised returns false and is not claimed by this handler.
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Builds a master page with no attributes, no forms and an empty shape list, for callers that
	 * fill it through getShapes.
	 */
	public MasterPage()
	{
		initShapes();
	}

	private void initShapes()
	{
		shapes = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Each optional attribute is written only when it is non-null, that is, when it was read.
		// Absent attributes therefore stay absent on output.
		writer.writeAttribute(prefix, name, null);
		if (headerName != null)
			writer.writeUriAttribute("presentation:use-header-name", headerName);
		if (footerName != null)
			writer.writeUriAttribute("presentation:use-footer-name", footerName);
		if (dateTimeName != null)
			writer.writeUriAttribute("presentation:use-date-time-name", dateTimeName);
		if (pageLayoutName != null)
			writer.writeUriAttribute("style:page-layout-name", pageLayoutName);
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		// Forms are always written before the shapes, whatever their position among the children
		// in the input.
		if (forms != null)
			forms.writeTo("office", writer, "forms");
		Iterator<NamedElement> iterator = shapes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement namedElement = iterator.next();
				// Each entry is cast to the class its name was read with. A name outside indices 6
				// to 22 matches no case and writes nothing. An element of a different class fails
				// with a ClassCastException.
				switch (names.indexOf(namedElement.getName()))
				{
				case 6:
					((RectangleElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 7:
					((Line)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 8:
					((PolylineElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 9:
					((PolygonElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 10:
					((OdfShape)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 11:
					((PathElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 12:
					((CircleElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 13:
					((ShapeElement4)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 14:
					((GroupShape3)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 15:
					((PageThumbnailElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 16:
					((DrawShape)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 17:
					((LineShape)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 18:
					((OdfCaption)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 19:
					((ConnectorElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				case 20:
					((ShapeElement5)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				// Scenes are written with the dr3d prefix, and every other shape uses draw.
				case 21:
					((Scene3d)namedElement.getElement()).writeTo("dr3d", writer, namedElement.getName());
					break;
				case 22:
					((CustomShapeElement)namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
					break;
				}
			}
		}
		finally
		{
			// The finally block disposes the iterator when it implements IDisposable, even if one
			// of the writes throws.
			if (Operators.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.endElement();
	}

	/**
	 * Returns null unless a style:page-layout-name attribute was read.
	 */
	public final String getPageLayoutName()
	{
		return pageLayoutName;
	}

	/**
	 * Returns the field itself, not a copy, so shapes added through it are written by writeTo.
	 */
	public final List<NamedElement> getShapes()
	{
		return shapes;
	}

	private String headerName;
	private String footerName;
	private String dateTimeName;
	private String pageLayoutName;
	private String styleName;
	private Forms forms;
	private List<NamedElement> shapes;

	/**
	 * Indices 0 to 4 are attribute names, 5 is the forms child, and 6 to 22 are shape local names
	 * that both the read switch and the write switch use. Reordering this list breaks all three
	 * switches.
	 */
	private static final NameIndex names = new NameIndex("presentation:use-header-name", "presentation:use-footer-name", "presentation:use-date-time-name", "style:page-layout-name", "draw:style-name", "forms", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape");

}

/*
 * Holds one ODF master page: it reads the page's attributes and child elements from an XmlReader
 * into fields and lists, and writes them back out as XML through writeTo. Reading and writing both
 * turn element and attribute names into positions in the shared elementNames index, so the same
 * name table drives parsing, shape creation in addShape and output dispatch. Shapes are stored as
 * NamedElement pairs whose name string is later used to pick the cast and prefix when writing. The
 * default constructor plus addShape and the setters let a caller build a page from scratch instead
 * of parsing one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MasterPage3 extends ElementReader
{
	/**
	 * Parses a master page element by first filling the lists, then consuming attributes, then
	 * walking the child elements; an element that appears twice, such as a second header,
	 * overwrites the earlier field.
	 */
	public MasterPage3(XmlReader reader)
	{
		// Must run before readChildren, because the child handler appends to styles and shapes and
		// would otherwise hit null lists.
		initLists();
		readAttributes(reader,
				new ElementReader.AttributeHandler()
				{
					@Override
					public boolean handle(String attributeName, String value)
					{
						// Attribute names map to positions 0 to 4 of elementNames, for example
						// "style:display-name" gives 1 and lands in displayName; any other
						// attribute returns false and is left to the base reader.
						switch (elementNames.indexOf(attributeName))
						{
							case 0:
								styleName = value;
								return true;
							case 1:
								displayName = value;
								return true;
							case 2:
								pageLayoutName = value;
								return true;
							case 3:
								drawStyleName = value;
								return true;
							case 4:
								nextStyleName = value;
								return true;
							default:
								return false;
						}
					}
				});

		// Child elements map to positions 5 to 28; returning false for anything else hands the
		// child back to the base reader's handling.
		readChildren(reader,
				new ElementReader.ChildHandler2()
				{
					@Override
					public boolean handle(XmlReader child)
					{
						StyleElement style;
						switch (elementNames.indexOf(reader.getName()))
						{
							case 5:
								header = new TextBodyContainerV1(reader);
								break;
							case 6:
								headerLeft = new TextBodyContainerV1(reader);
								break;
							case 7:
								footer = new TextBodyContainerV1(reader);
								break;
							case 8:
								footerLeft = new TextBodyContainerV1(reader);
								break;
							case 9:
								forms = new Forms(reader);
								break;
							case 10:
								style = new StyleElement(reader);
								// Styles keep the order in which they appear in the input.
								styles.addItem(style);
								break;
							case 11:
								RectangleElement rectangle = new RectangleElement(reader);
								// The tag string given to NamedElement must equal the matching
								// elementNames entry, since writeTo looks it up again to choose
								// the cast; "rect" maps back to position 11.
								shapes.addItem(new NamedElement("rect", rectangle));
								break;
							case 12:
								Line line = new Line(reader);
								shapes.addItem(new NamedElement("line", line));
								break;
							case 13:
								PolylineElement polyline = new PolylineElement(reader);
								shapes.addItem(new NamedElement("polyline", polyline));
								break;
							case 14:
								PolygonElement polygon = new PolygonElement(reader);
								shapes.addItem(new NamedElement("polygon", polygon));
								break;
							case 15:
								OdfShape regularPolygon =
										new OdfShape(reader);
								shapes.addItem(new NamedElement("regular-polygon", regularPolygon));
								break;
							case 16:
								PathElement path = new PathElement(reader);
								shapes.addItem(new NamedElement("path", path));
								break;
							case 17:
								CircleElement circle = new CircleElement(reader);
								shapes.addItem(new NamedElement("circle", circle));
								break;
							case 18:
								ShapeElement4 ellipse = new ShapeElement4(reader);
								shapes.addItem(new NamedElement("ellipse", ellipse));
								break;
							case 19:
								GroupShape3 group = new GroupShape3(reader);
								shapes.addItem(new NamedElement("g", group));
								break;
							case 20:
								PageThumbnailElement pageThumbnail = new PageThumbnailElement(reader);
								shapes.addItem(new NamedElement("page-thumbnail", pageThumbnail));
								break;
							case 21:
								DrawShape frame = new DrawShape(reader);
								shapes.addItem(new NamedElement("frame", frame));
								break;
							case 22:
								LineShape measure = new LineShape(reader);
								shapes.addItem(new NamedElement("measure", measure));
								break;
							case 23:
								OdfCaption caption = new OdfCaption(reader);
								shapes.addItem(new NamedElement("caption", caption));
								break;
							case 24:
								ConnectorElement connector = new ConnectorElement(reader);
								shapes.addItem(new NamedElement("connector", connector));
								break;
							case 25:
								ShapeElement5 control = new ShapeElement5(reader);
								shapes.addItem(new NamedElement("control", control));
								break;
							case 26:
								// Stored under "scene", which writeTo later emits with the dr3d
								// prefix instead of draw.
								Scene3d scene = new Scene3d(reader);
								shapes.addItem(new NamedElement("scene", scene));
								break;
							case 27:
								CustomShapeElement customShape = new CustomShapeElement(reader);
								shapes.addItem(new NamedElement("custom-shape", customShape));
								break;
							case 28:
								// The notes child is parsed as a MasterPage and kept in a single
								// field.
								notes = new MasterPage(reader);
								break;
							default:
								return false;
						}
						return true;
					}
				});
	}

	/**
	 * Starts with empty header and footer so that writeTo emits both, while headerLeft,
	 * footerLeft, forms and notes stay null and are omitted.
	 */
	public MasterPage3()
	{
		initLists();
		header = new TextBodyContainerV1();
		footer = new TextBodyContainerV1();
	}

	private void initLists()
	{
		styles = new List<>();
		shapes = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Output order is fixed: attributes, header, header-left, footer, footer-left, forms, all
		// styles, all shapes, then notes, regardless of the order the children were read in.
		writer.writeStartElement(prefix, name, null);
		// style:name and style:page-layout-name are written without a null check, while the three
		// other attributes are written only when set.
		writer.writeUriAttribute("style:name", styleName);
		if (displayName != null)
			writer.writeUriAttribute("style:display-name", displayName);
		writer.writeUriAttribute("style:page-layout-name", pageLayoutName);
		if (drawStyleName != null)
			writer.writeUriAttribute("draw:style-name", drawStyleName);
		if (nextStyleName != null)
		{
			writer.writeUriAttribute("style:next-style-name", nextStyleName);
		}
		if (header != null)
			header.writeTo("style", writer, "header");
		if (headerLeft != null)
			headerLeft.writeTo("style", writer, "header-left");
		if (footer != null)
			footer.writeTo("style", writer, "footer");
		if (footerLeft != null)
			footerLeft.writeTo("style", writer, "footer-left");
		if (forms != null)
			forms.writeTo("office", writer, "forms");
		// Every style is written before any shape, so styles interleaved with shapes in the input
		// come out grouped.
		Iterator iterator = styles.iterator();
		try
		{
			while (iterator.hasNext())
				((StyleElement) iterator.next()).writeTo("style", writer, "style");
		}
		finally
		{
			// the enumerator is released when it is disposable
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		// Each shape is cast back to its concrete type by looking up its stored name; an entry
		// whose name is not at positions 11 to 27 matches no case and writes nothing.
		Iterator shapeIterator = shapes.iterator();
		try
		{
			while (shapeIterator.hasNext())
			{
				NamedElement namedElement = (NamedElement) shapeIterator.next();
				switch (elementNames.indexOf(namedElement.getName()))
				{
					case 11:
						((RectangleElement) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					case 12:
						((Line) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
						break;
					case 13:
						((PolylineElement) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					case 14:
						((PolygonElement) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					case 15:
						((OdfShape) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
						break;
					case 16:
						((PathElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
						break;
					case 17:
						((CircleElement) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					case 18:
						((ShapeElement4) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
						break;
					case 19:
						((GroupShape3) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
						break;
					case 20:
						((PageThumbnailElement) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					case 21:
						((DrawShape) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
						break;
					case 22:
						((LineShape) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
						break;
					case 23:
						((OdfCaption) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					case 24:
						((ConnectorElement) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					case 25:
						((ShapeElement5) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
						break;
					// 3D scenes are the one shape kind written with the dr3d prefix.
					case 26:
						((Scene3d) namedElement.getElement()).writeTo("dr3d", writer, namedElement.getName());
						break;
					case 27:
						((CustomShapeElement) namedElement.getElement()).writeTo("draw", writer,
								namedElement.getName());
				}
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(shapeIterator, IDisposable.class))
				((IDisposable) shapeIterator).dispose();
		}

		// Notes are written last, just before the master page element is closed.
		if (notes != null)
			notes.writeTo("presentation", writer, "notes");
		writer.endElement();
	}

	/**
	 * Creates an empty shape of the kind named, appends it to shapes and returns it for the caller
	 * to fill in; for example "circle" gives position 17 and a new CircleElement tagged "circle".
	 * Names of non-shape entries such as "style" or "notes", and names missing from the table,
	 * fall to the default branch and throw.
	 */
	public final NamedElement addShape(String name)
	{
		NamedElement namedElement;
		switch (elementNames.indexOf(name))
		{
			case 11:
				namedElement = new NamedElement("rect", new RectangleElement());
				break;
			case 12:
				namedElement = new NamedElement("line", new Line());
				break;
			case 13:
				namedElement = new NamedElement("polyline", new PolylineElement());
				break;
			case 14:
				namedElement = new NamedElement("polygon", new PolygonElement());
				break;
			case 15:
				namedElement = new NamedElement("regular-polygon", new OdfShape());
				break;
			case 16:
				namedElement = new NamedElement("path", new PathElement());
				break;
			case 17:
				namedElement = new NamedElement("circle", new CircleElement());
				break;
			case 18:
				namedElement = new NamedElement("ellipse", new ShapeElement4());
				break;
			case 19:
				namedElement = new NamedElement("g", new GroupShape3());
				break;
			case 20:
				namedElement = new NamedElement("page-thumbnail", new PageThumbnailElement());
				break;
			case 21:
				namedElement = new NamedElement("frame", new DrawShape());
				break;
			case 22:
				namedElement = new NamedElement("measure", new LineShape());
				break;
			case 23:
				namedElement = new NamedElement("caption", new OdfCaption());
				break;
			case 24:
				namedElement = new NamedElement("connector", new ConnectorElement());
				break;
			case 25:
				namedElement = new NamedElement("control", new ShapeElement5());
				break;
			case 26:
				namedElement = new NamedElement("scene", new Scene3d());
				break;
			case 27:
				namedElement = new NamedElement("custom-shape", new CustomShapeElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		// The shape is added before it is filled, so later changes the caller makes through the
		// returned element show up when writeTo runs.
		shapes.addItem(namedElement);
		return namedElement;
	}

	private String styleName;

	private String displayName;

	private String pageLayoutName;

	private String drawStyleName;

	private String nextStyleName;

	/**
	 * header and footer are non-null after the default constructor; all four text containers may
	 * be null after parsing when the input lacks them.
	 */
	private TextBodyContainerV1 header;

	private TextBodyContainerV1 headerLeft;

	private TextBodyContainerV1 footer;

	private TextBodyContainerV1 footerLeft;

	private Forms forms;

	private List<StyleElement> styles;

	private List<NamedElement> shapes;

	private MasterPage notes;

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	/**
	 * The style:display-name attribute; null when the page has none.
	 */
	public final String getDisplayName()
	{
		return displayName;
	}

	public final String getPageLayoutName()
	{
		return pageLayoutName;
	}

	public final void setPageLayoutName(String value)
	{
		pageLayoutName = value;
	}

	public final String getDrawStyleName()
	{
		return drawStyleName;
	}

	public final void setDrawStyleName(String value)
	{
		drawStyleName = value;
	}

	/**
	 * Returns the list field itself, so callers can reorder or extend the shapes that writeTo will
	 * emit.
	 */
	public final List<NamedElement> getShapes()
	{
		return shapes;
	}

	public final MasterPage getNotes()
	{
		return notes;
	}

	/**
	 * Positions in this table are the case labels used above: 0 to 4 are attributes, 5 to 10 and
	 * 28 are non-shape children, 11 to 27 are shapes, so inserting or reordering an entry shifts
	 * every switch.
	 */
	private static final NameIndex elementNames = new NameIndex("style:name", "style:display-name",
			"style:page-layout-name", "draw:style-name", "style:next-style-name", "header", "header-left", "footer",
			"footer-left", "forms", "style", "rect", "line", "polyline", "polygon", "regular-polygon", "path",
			"circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control",
			"scene", "custom-shape", "notes");

}

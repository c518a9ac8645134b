/*
 * Reads an element that carries four text: attributes and a mixed, ordered list of paragraph,
 * list, table, index, drawing and change-mark children, then writes it back through
 * UriMappingXmlReader. The constructor stores the attributes first. It then walks the children,
 * builds a dedicated reader object for each recognized local name, and appends that object to one
 * list tagged with the name. writeTo reverses the path: it emits the stored attributes, then walks
 * the list in the same order and uses each entry's name to choose both the cast and the namespace
 * prefix handed to the child's own writeTo. Reading and writing share one name table, so both
 * switches depend on its order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IndexContent extends ElementReader {
	private String styleName;
	private String name;
	/**
	 * Tri-state flag: -1 means text:protected was absent, and writeTo then leaves it out;
	 * otherwise it holds the byte returned by ElementReader.parseBoolean.
	 */
	private byte protectedFlag;
	private String protectionKey;
	/**
	 * Children in document order. Each entry keeps the local name it was read under, which writeTo
	 * needs because several names share one class.
	 */
	private List<NamedElement> children;

	/**
	 * One lookup serves both attribute names (the first four, with their text: prefix) and child
	 * local names (the rest). The case numbers in the constructor and in writeTo follow this
	 * array's order, so inserting or moving an entry shifts every later case in both switches.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[] {
	"text:style-name",
	"text:name",
	"text:protected",
	"text:protection-key",
	"h",
	"p",
	"list",
	"numbered-paragraph",
	"table",
	"a",
	"section",
	"soft-page-break",
	"table-of-content",
	"illustration-index",
	"table-index",
	"object-index",
	"user-index",
	"alphabetical-index",
	"bibliography",
	"rect",
	"line",
	"polyline",
	"polygon",
	"regular-polygon",
	"path",
	"circle",
	"ellipse",
	"g",
	"page-thumbnail",
	"frame",
	"measure",
	"caption",
	"connector",
	"control",
	"scene",
	"custom-shape",
	"change",
	"change-start",
	"change-end",
	"index-title"
	});

	/**
	 * Consumes the element the reader is positioned on, attributes first and then children, so the
	 * reader must be at the start tag when this runs.
	 */
	public IndexContent(XmlReader reader) {
		// Defaults are set before parsing so that attributes found in the input overwrite them,
		// not the other way round.
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					styleName = value;
					return true;
				case 1:
					// Qualified with IndexContent.this because the handler's own name parameter
					// hides the field.
					IndexContent.this.name = value;
					return true;
				case 2:
					// Stays at the -1 default when the attribute is missing, which is how writeTo
					// knows to omit it.
					protectedFlag = ElementReader.parseBoolean(value);
					return true;
				case 3:
					protectionKey = value;
					return true;
				}
				// Attributes outside the first four entries are reported back to readAttributes as
				// unhandled.
				return false;
			}
		});
		// Each recognized child is built by its own class from the current reader position and
		// appended under its local name; for example, a p child becomes an OdfTextContainer stored
		// as "p". List order therefore matches input order.
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 4:
					{
						OdfParagraph odfParagraph = new OdfParagraph(reader);
						children.addItem(new NamedElement("h", odfParagraph));
						break;
					}
				case 5:
					{
						OdfTextContainer odfTextContainer = new OdfTextContainer(reader);
						children.addItem(new NamedElement("p", odfTextContainer));
						break;
					}
				case 6:
					{
						OdfList odfList = new OdfList(reader);
						children.addItem(new NamedElement("list", odfList));
						break;
					}
				case 7:
					{
						OutlineLevelStyle outlineLevelStyle = new OutlineLevelStyle(reader);
						children.addItem(new NamedElement("numbered-paragraph", outlineLevelStyle));
						break;
					}
				case 8:
					{
						Table2 table2 = new Table2(reader);
						children.addItem(new NamedElement("table", table2));
						break;
					}
				case 9:
					{
						FrameElement frameElement = new FrameElement(reader);
						children.addItem(new NamedElement("a", frameElement));
						break;
					}
				case 10:
					{
						SectionElement sectionElement = new SectionElement(reader);
						children.addItem(new NamedElement("section", sectionElement));
						break;
					}
				case 11:
					{
						SoftPageBreak softPageBreak = new SoftPageBreak(reader);
						children.addItem(new NamedElement("soft-page-break", softPageBreak));
						break;
					}
				case 12:
					{
						TableOfContentElement tableOfContentElement = new TableOfContentElement(reader);
						children.addItem(new NamedElement("table-of-content", tableOfContentElement));
						break;
					}
				case 13:
					{
						IllustrationIndexElement illustrationIndexElement = new IllustrationIndexElement(reader);
						children.addItem(new NamedElement("illustration-index", illustrationIndexElement));
						break;
					}
				case 14:
					{
						TableIndexElement tableIndexElement = new TableIndexElement(reader);
						children.addItem(new NamedElement("table-index", tableIndexElement));
						break;
					}
				case 15:
					{
						IndexSection indexSection = new IndexSection(reader);
						children.addItem(new NamedElement("object-index", indexSection));
						break;
					}
				case 16:
					{
						TableOfContents tableOfContents = new TableOfContents(reader);
						children.addItem(new NamedElement("user-index", tableOfContents));
						break;
					}
				case 17:
					{
						IndexTitle indexTitle = new IndexTitle(reader);
						children.addItem(new NamedElement("alphabetical-index", indexTitle));
						break;
					}
				case 18:
					{
						IndexBlock indexBlock = new IndexBlock(reader);
						children.addItem(new NamedElement("bibliography", indexBlock));
						break;
					}
				case 19:
					{
						RectangleElement rectangleElement = new RectangleElement(reader);
						children.addItem(new NamedElement("rect", rectangleElement));
						break;
					}
				case 20:
					{
						Line line = new Line(reader);
						children.addItem(new NamedElement("line", line));
						break;
					}
				case 21:
					{
						PolylineElement polylineElement = new PolylineElement(reader);
						children.addItem(new NamedElement("polyline", polylineElement));
						break;
					}
				case 22:
					{
						PolygonElement polygonElement = new PolygonElement(reader);
						children.addItem(new NamedElement("polygon", polygonElement));
						break;
					}
				case 23:
					{
						OdfShape odfShape = new OdfShape(reader);
						children.addItem(new NamedElement("regular-polygon", odfShape));
						break;
					}
				case 24:
					{
						PathElement pathElement = new PathElement(reader);
						children.addItem(new NamedElement("path", pathElement));
						break;
					}
				case 25:
					{
						CircleElement circleElement = new CircleElement(reader);
						children.addItem(new NamedElement("circle", circleElement));
						break;
					}
				case 26:
					{
						ShapeElement4 shapeElement4 = new ShapeElement4(reader);
						children.addItem(new NamedElement("ellipse", shapeElement4));
						break;
					}
				case 27:
					{
						GroupShape3 groupShape3 = new GroupShape3(reader);
						children.addItem(new NamedElement("g", groupShape3));
						break;
					}
				case 28:
					{
						PageThumbnailElement pageThumbnailElement = new PageThumbnailElement(reader);
						children.addItem(new NamedElement("page-thumbnail", pageThumbnailElement));
						break;
					}
				case 29:
					{
						DrawShape drawShape = new DrawShape(reader);
						children.addItem(new NamedElement("frame", drawShape));
						break;
					}
				case 30:
					{
						LineShape lineShape = new LineShape(reader);
						children.addItem(new NamedElement("measure", lineShape));
						break;
					}
				case 31:
					{
						OdfCaption odfCaption = new OdfCaption(reader);
						children.addItem(new NamedElement("caption", odfCaption));
						break;
					}
				case 32:
					{
						ConnectorElement connectorElement = new ConnectorElement(reader);
						children.addItem(new NamedElement("connector", connectorElement));
						break;
					}
				case 33:
					{
						ShapeElement5 shapeElement5 = new ShapeElement5(reader);
						children.addItem(new NamedElement("control", shapeElement5));
						break;
					}
				case 34:
					{
						Scene3d scene3d = new Scene3d(reader);
						children.addItem(new NamedElement("scene", scene3d));
						break;
					}
				case 35:
					{
						CustomShapeElement customShapeElement = new CustomShapeElement(reader);
						children.addItem(new NamedElement("custom-shape", customShapeElement));
						break;
					}
				case 36:
					{
						// The three change-mark names all use ChangeMark; only the stored name
						// keeps change, change-start and change-end apart when they are written
						// back.
						ChangeMark changeMark = new ChangeMark(reader);
						children.addItem(new NamedElement("change", changeMark));
						break;
					}
				case 37:
					{
						ChangeMark changeMark = new ChangeMark(reader);
						children.addItem(new NamedElement("change-start", changeMark));
						break;
					}
				case 38:
					{
						ChangeMark changeMark = new ChangeMark(reader);
						children.addItem(new NamedElement("change-end", changeMark));
						break;
					}
				case 39:
					{
						// index-title is read recursively as another IndexContent, so a title can
						// hold the same child kinds as its parent.
						IndexContent indexContent = new IndexContent(reader);
						children.addItem(new NamedElement("index-title", indexContent));
						break;
					}
				default:
					// Returning false leaves an unrecognized child to readChildren, and nothing is
					// added to the list.
					return false;
				}

				return true;
			}
		});
	}


	/**
	 * Builds an empty instance with the same defaults as the parsing constructor: no attributes,
	 * protectedFlag -1 and an empty child list.
	 */
	public IndexContent() {
		initFields();
	}


	/**
	 * Shared by both constructors; writeTo relies on the -1 sentinel and on children never being
	 * null.
	 */
	private void initFields() {
		protectedFlag = -1;
		children = new List<NamedElement>();
	}





	/**
	 * Writes the start tag under the given namespace and name, then the attributes, then every
	 * stored child in list order, then the end tag.
	 */
	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String name) {
		writer.writeStartElement(ns, name, null);
		if (styleName != null) {
			writer.writeAttribute("text:style-name", styleName);
		}
		// Unlike the other three attributes, text:name is written with no null check.
		writer.writeAttribute("text:name", this.name);
		// A stored 1 is written as "true"; any other value except -1 is written as "false".
		if (protectedFlag != -1) {
			writer.writeAttribute("text:protected", (protectedFlag == 1 ? "true" : "false"));
		}
		if (protectionKey != null) {
			writer.writeAttribute("text:protection-key", protectionKey);
		}
		Iterator<NamedElement> iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement child = iterator.next();
				// The stored name chooses both the cast and the namespace prefix. Each cast
				// succeeds because the constructor stored every name together with the class it
				// read for it. A name outside the table matches no case, so that child is left
				// out.
				switch (attributeNames.indexOf(child.getName())) {
				case 4:
					{
						OdfParagraph child2 = (OdfParagraph) child.getElement();
						child2.writeTo("text", writer, child.getName());
						break;
					}
				case 5:
					{
						OdfTextContainer child3 = (OdfTextContainer) child.getElement();
						child3.writeTo("text", writer, child.getName());
						break;
					}
				case 6:
					{
						OdfList child4 = (OdfList) child.getElement();
						child4.writeTo("text", writer, child.getName());
						break;
					}
				case 7:
					{
						OutlineLevelStyle child5 = (OutlineLevelStyle) child.getElement();
						child5.writeTo("text", writer, child.getName());
						break;
					}
				case 8:
					{
						Table2 child6 = (Table2) child.getElement();
						// Tables go out under the table prefix. Paragraph, list, section, index
						// and change-mark children use text, shapes use draw, and scene uses dr3d.
						child6.writeTo("table", writer, child.getName());
						break;
					}
				case 9:
					{
						FrameElement child7 = (FrameElement) child.getElement();
						child7.writeTo("draw", writer, child.getName());
						break;
					}
				case 10:
					{
						SectionElement child8 = (SectionElement) child.getElement();
						child8.writeTo("text", writer, child.getName());
						break;
					}
				case 11:
					{
						SoftPageBreak child9 = (SoftPageBreak) child.getElement();
						child9.writeTo("text", writer, child.getName());
						break;
					}
				case 12:
					{
						TableOfContentElement child10 = (TableOfContentElement) child.getElement();
						child10.writeTo("text", writer, child.getName());
						break;
					}
				case 13:
					{
						IllustrationIndexElement child11 = (IllustrationIndexElement) child.getElement();
						child11.writeTo("text", writer, child.getName());
						break;
					}
				case 14:
					{
						TableIndexElement child12 = (TableIndexElement) child.getElement();
						child12.writeTo("text", writer, child.getName());
						break;
					}
				case 15:
					{
						IndexSection child13 = (IndexSection) child.getElement();
						child13.writeTo("text", writer, child.getName());
						break;
					}
				case 16:
					{
						TableOfContents child14 = (TableOfContents) child.getElement();
						child14.writeTo("text", writer, child.getName());
						break;
					}
				case 17:
					{
						IndexTitle child15 = (IndexTitle) child.getElement();
						child15.writeTo("text", writer, child.getName());
						break;
					}
				case 18:
					{
						IndexBlock child16 = (IndexBlock) child.getElement();
						child16.writeTo("text", writer, child.getName());
						break;
					}
				case 19:
					{
						RectangleElement child17 = (RectangleElement) child.getElement();
						child17.writeTo("draw", writer, child.getName());
						break;
					}
				case 20:
					{
						Line child18 = (Line) child.getElement();
						child18.writeTo("draw", writer, child.getName());
						break;
					}
				case 21:
					{
						PolylineElement child19 = (PolylineElement) child.getElement();
						child19.writeTo("draw", writer, child.getName());
						break;
					}
				case 22:
					{
						PolygonElement child20 = (PolygonElement) child.getElement();
						child20.writeTo("draw", writer, child.getName());
						break;
					}
				case 23:
					{
						OdfShape child21 = (OdfShape) child.getElement();
						child21.writeTo("draw", writer, child.getName());
						break;
					}
				case 24:
					{
						PathElement child22 = (PathElement) child.getElement();
						child22.writeTo("draw", writer, child.getName());
						break;
					}
				case 25:
					{
						CircleElement child23 = (CircleElement) child.getElement();
						child23.writeTo("draw", writer, child.getName());
						break;
					}
				case 26:
					{
						ShapeElement4 child24 = (ShapeElement4) child.getElement();
						child24.writeTo("draw", writer, child.getName());
						break;
					}
				case 27:
					{
						GroupShape3 child25 = (GroupShape3) child.getElement();
						child25.writeTo("draw", writer, child.getName());
						break;
					}
				case 28:
					{
						PageThumbnailElement child26 = (PageThumbnailElement) child.getElement();
						child26.writeTo("draw", writer, child.getName());
						break;
					}
				case 29:
					{
						DrawShape child27 = (DrawShape) child.getElement();
						child27.writeTo("draw", writer, child.getName());
						break;
					}
				case 30:
					{
						LineShape child28 = (LineShape) child.getElement();
						child28.writeTo("draw", writer, child.getName());
						break;
					}
				case 31:
					{
						OdfCaption child29 = (OdfCaption) child.getElement();
						child29.writeTo("draw", writer, child.getName());
						break;
					}
				case 32:
					{
						ConnectorElement child30 = (ConnectorElement) child.getElement();
						child30.writeTo("draw", writer, child.getName());
						break;
					}
				case 33:
					{
						ShapeElement5 child31 = (ShapeElement5) child.getElement();
						child31.writeTo("draw", writer, child.getName());
						break;
					}
				case 34:
					{
						Scene3d child32 = (Scene3d) child.getElement();
						child32.writeTo("dr3d", writer, child.getName());
						break;
					}
				case 35:
					{
						CustomShapeElement child33 = (CustomShapeElement) child.getElement();
						child33.writeTo("draw", writer, child.getName());
						break;
					}
				case 36:
					{
						ChangeMark child34 = (ChangeMark) child.getElement();
						child34.writeTo("text", writer, child.getName());
						break;
					}
				case 37:
					{
						ChangeMark child35 = (ChangeMark) child.getElement();
						child35.writeTo("text", writer, child.getName());
						break;
					}
				case 38:
					{
						ChangeMark child36 = (ChangeMark) child.getElement();
						child36.writeTo("text", writer, child.getName());
						break;
					}
				case 39:
					{
						IndexContent child37 = (IndexContent) child.getElement();
						child37.writeTo("text", writer, child.getName());
						break;
					}
				}
			}
		}
		finally {
			// Sits in finally so a disposable iterator is released even when a child's writeTo
			// throws.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
		// Closed only after all children have been written, so they nest inside this element.
		writer.writeEndElement();
	}
}

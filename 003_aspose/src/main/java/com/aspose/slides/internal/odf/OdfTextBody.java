/*
 * Models a text body: an optional change-info block followed by an ordered mix of headings,
 * paragraphs, lists, tables, index blocks, drawing shapes and change marks. The reading
 * constructor maps each recognised child's local name to a reading constructor and stores the
 * result, together with that name, in children. Unrecognised children are reported as not handled.
 * writeTo writes change-info first, then walks children in order and uses each stored name to
 * choose both the cast and the namespace prefix. Both switches use knownNames positions as labels,
 * so they must change in step with that list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OdfTextBody extends ElementReader

{
	/**
	 * Kept apart from children so writeTo always emits it before any other child, whatever its
	 * position in the source; a second change-info child replaces the first.
	 */
	private MetaDataElement changeInfo;
	/**
	 * Kept in reading order; each entry's name is one of knownNames 1 to 35, and its position
	 * selects the cast in writeTo.
	 */
	private List<NamedElement> children;

	private void initFields()

	{
		// Created here rather than at the declaration, so both constructors start with an empty
		// list.
		children = new List<NamedElement>();
	}

	/**
	 * Positions matter: the read switch and the write switch both use them as case labels, so
	 * inserting a name shifts every later case. Index 0 is stored in its own field rather than in
	 * children.
	 */
	private static final NameIndex knownNames = new NameIndex("change-info", "h", "p", "list", "numbered-paragraph",
			"table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index",
			"object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon",
			"regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption",
			"connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");

	/**
	 * Reads the body's child elements only; attributes on the body element are not read, and
	 * writeTo writes none.
	 */
	public OdfTextBody(com.aspose.slides.ms.System.Xml.XmlReader reader)

	{
		initFields();
		// Set before reading so the field is not null when the body has no change-info child.
		changeInfo = new MetaDataElement();
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
				// Each case builds the child from the reader positioned on it and records the name
				// it was matched by; for example, a "p" child becomes an OdfTextContainer stored
				// under "p".
				switch (knownNames.indexOf(reader.getLocalName())) {
				case 0:
					changeInfo = new MetaDataElement(reader);
					break;
				// Headings ("h") use OdfParagraph while paragraphs ("p") use OdfTextContainer, and
				// writeTo must cast each accordingly.
				case 1:
					OdfParagraph heading = new OdfParagraph(reader);
					children.addItem(new NamedElement("h", heading));
					break;
				case 2:
					OdfTextContainer container = new OdfTextContainer(reader);
					children.addItem(new NamedElement("p", container));
					break;
				case 3:
					OdfList list = new OdfList(reader);
					children.addItem(new NamedElement("list", list));
					break;
				case 4:
					OutlineLevelStyle outline = new OutlineLevelStyle(reader);
					children.addItem(new NamedElement("numbered-paragraph", outline));
					break;
				case 5:
					Table2 table = new Table2(reader);
					children.addItem(new NamedElement("table", table));
					break;
				// The "a" child is read as a FrameElement and later written with the "draw"
				// prefix, like the shapes.
				case 6:
					FrameElement frame = new FrameElement(reader);
					children.addItem(new NamedElement("a", frame));
					break;
				case 7:
					SectionElement section = new SectionElement(reader);
					children.addItem(new NamedElement("section", section));
					break;
				case 8:
					SoftPageBreak pagebreak = new SoftPageBreak(reader);
					children.addItem(new NamedElement("soft-page-break", pagebreak));
					break;
				case 9:
					TableOfContentElement toc = new TableOfContentElement(reader);
					children.addItem(new NamedElement("table-of-content", toc));
					break;
				case 10:
					IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
					children.addItem(new NamedElement("illustration-index", illustrationIndex));
					break;
				case 11:
					TableIndexElement tableIndex = new TableIndexElement(reader);
					children.addItem(new NamedElement("table-index", tableIndex));
					break;
				// The index cases 9 to 15 each use a different class, so adding another index type
				// needs its own case in both switches.
				case 12:
					IndexSection indexSection = new IndexSection(reader);
					children.addItem(new NamedElement("object-index", indexSection));
					break;
				case 13:
					TableOfContents tableOfContents = new TableOfContents(reader);
					children.addItem(new NamedElement("user-index", tableOfContents));
					break;
				case 14:
					IndexTitle indexTitle = new IndexTitle(reader);
					children.addItem(new NamedElement("alphabetical-index", indexTitle));
					break;
				case 15:
					IndexBlock indexBlock = new IndexBlock(reader);
					children.addItem(new NamedElement("bibliography", indexBlock));
					break;
				// Shape cases 16 to 32 use one class per name, and writeTo casts back to that same
				// class, so changing a class here needs the matching change there.
				case 16:
					RectangleElement rect = new RectangleElement(reader);
					children.addItem(new NamedElement("rect", rect));
					break;
				case 17:
					Line line = new Line(reader);
					children.addItem(new NamedElement("line", line));
					break;
				case 18:
					PolylineElement polyline = new PolylineElement(reader);
					children.addItem(new NamedElement("polyline", polyline));
					break;
				case 19:
					PolygonElement polygon = new PolygonElement(reader);
					children.addItem(new NamedElement("polygon", polygon));
					break;
				case 20:
					OdfShape shape = new OdfShape(reader);
					children.addItem(new NamedElement("regular-polygon", shape));
					break;
				case 21:
					PathElement path = new PathElement(reader);
					children.addItem(new NamedElement("path", path));
					break;
				case 22:
					CircleElement circle = new CircleElement(reader);
					children.addItem(new NamedElement("circle", circle));
					break;
				case 23:
					ShapeElement4 ellipse = new ShapeElement4(reader);
					children.addItem(new NamedElement("ellipse", ellipse));
					break;
				case 24:
					GroupShape3 group = new GroupShape3(reader);
					children.addItem(new NamedElement("g", group));
					break;
				case 25:
					PageThumbnailElement page = new PageThumbnailElement(reader);
					children.addItem(new NamedElement("page-thumbnail", page));
					break;
				case 26:
					DrawShape drawFrame = new DrawShape(reader);
					children.addItem(new NamedElement("frame", drawFrame));
					break;
				case 27:
					LineShape measure = new LineShape(reader);
					children.addItem(new NamedElement("measure", measure));
					break;
				case 28:
					OdfCaption caption = new OdfCaption(reader);
					children.addItem(new NamedElement("caption", caption));
					break;
				case 29:
					ConnectorElement connector = new ConnectorElement(reader);
					children.addItem(new NamedElement("connector", connector));
					break;
				case 30:
					ShapeElement5 control = new ShapeElement5(reader);
					children.addItem(new NamedElement("control", control));
					break;
				case 31:
					Scene3d scene = new Scene3d(reader);
					children.addItem(new NamedElement("scene", scene));
					break;
				case 32:
					CustomShapeElement customShape = new CustomShapeElement(reader);
					children.addItem(new NamedElement("custom-shape", customShape));
					break;
				// The three change-mark names share ChangeMark; only the stored name tells them
				// apart on output.
				case 33:
					ChangeMark change = new ChangeMark(reader);
					children.addItem(new NamedElement("change", change));
					break;
				case 34:
					ChangeMark changeStart = new ChangeMark(reader);
					children.addItem(new NamedElement("change-start", changeStart));
					break;
				case 35:
					ChangeMark changeEnd = new ChangeMark(reader);
					children.addItem(new NamedElement("change-end", changeEnd));
					break;
				// Returning false reports the child as not handled by this body.
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Starts a body with no children, for building in code; writeTo then emits the element with
	 * only change-info inside.
	 */
	public OdfTextBody()

	{
		initFields();
		// Both constructors create change-info, as write calls it unconditionally; a body read from
		// XML with one replaces it.
		changeInfo = new MetaDataElement();
	}

	/**
	 * Output order is fixed: the element start, change-info, the children in list order, then the
	 * end element.
	 */
	@Override
	public void writeTo(java.lang.String prefix, UriMappingXmlReader writer, java.lang.String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		// Written under the "office" prefix, unlike every other child of the body.
		changeInfo.writeTo("office", writer, "change-info");
		Iterator iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement element = (NamedElement) iterator.next();
				// Prefixes by group: text content, indexes and change marks use "text", tables use
				// "table", link frames and shapes use "draw", and scenes use "dr3d".
				switch (knownNames.indexOf(element.getName())) {
				case 1:
					((OdfParagraph) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 2:
					((OdfTextContainer) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 3:
					((OdfList) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 4:
					((OutlineLevelStyle) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 5:
					((Table2) element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 6:
					((FrameElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 7:
					((SectionElement) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 8:
					((SoftPageBreak) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 9:
					((TableOfContentElement) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 10:
					((IllustrationIndexElement) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 11:
					((TableIndexElement) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 12:
					((IndexSection) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 13:
					((TableOfContents) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 14:
					((IndexTitle) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 15:
					((IndexBlock) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 16:
					((RectangleElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 17:
					((Line) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 18:
					((PolylineElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 19:
					((PolygonElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 20:
					((OdfShape) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 21:
					((PathElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 22:
					((CircleElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 23:
					((ShapeElement4) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 24:
					((GroupShape3) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 25:
					((PageThumbnailElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 26:
					((DrawShape) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 27:
					((LineShape) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 28:
					((OdfCaption) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 29:
					((ConnectorElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 30:
					((ShapeElement5) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 31:
					((Scene3d) element.getElement()).writeTo("dr3d", writer, element.getName());
					break;
				case 32:
					((CustomShapeElement) element.getElement()).writeTo("draw", writer, element.getName());
					break;
				case 33:
					((ChangeMark) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 34:
					((ChangeMark) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 35:
					((ChangeMark) element.getElement()).writeTo("text", writer, element.getName());
					break;
				// Not reached for entries the reader adds, since every name it stores has a case
				// here; index 0 is never stored in children.
				default:
					break;
				}
			}
		} finally {
			// Disposal happens in finally, so an exception from a child's writeTo still releases
			// the iterator.
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}

/*
 * Reads a block of ODF body content into an ordered list of named child objects and writes that
 * list back out in the same order. The constructor passes each child element to a handler that
 * looks up the element name in childNames, builds the matching reader class from the XmlReader and
 * stores it under that name. writeTo walks the same list, uses the same index to cast each value
 * back to its class, and picks the namespace prefix for it. Both switches depend on the order of
 * childNames, so the case numbers, the reader classes and the prefixes must stay aligned with that
 * list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Keeps only block-level children: no readAttributes call is made and no text is collected, so
 * writeTo emits this element's start and end with the children between them.
 */
public class BlockContent extends ElementReader {
    /**
     * initialize runs first so that children exists before the handler appends to it; readChildren
     * then calls the handler once for each child element of r.
     */
    public BlockContent(XmlReader r) {
        initialize();
        readChildren(r, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // The position of the name in childNames selects the reader. For example, "table"
                // is at position 4, so it is built by Table2, and "scene" at position 30 is built
                // by Scene3d.
                switch (childNames.indexOf(r.getName())) {
                // Cases 0 to 3 and 6 to 14 are the text-namespace elements; each entry stores the
                // literal local name, which writeTo later passes back as localName.
                case 0:
                    OdfParagraph h = new OdfParagraph(r);
                    children.addItem(new NamedElement("h", h));
                    break;
                case 1:
                    OdfTextContainer p = new OdfTextContainer(r);
                    children.addItem(new NamedElement("p", p));
                    break;
                case 2:
                    OdfList list = new OdfList(r);
                    children.addItem(new NamedElement("list", list));
                    break;
                case 3:
                    OutlineLevelStyle numberedParagraph = new OutlineLevelStyle(r);
                    children.addItem(new NamedElement("numbered-paragraph", numberedParagraph));
                    break;
                // table is the only child that writeTo puts under the "table" prefix.
                case 4:
                    Table2 table = new Table2(r);
                    children.addItem(new NamedElement("table", table));
                    break;
                // The "a" element is built by FrameElement and is grouped with the drawing shapes,
                // so writeTo writes it with the "draw" prefix rather than "text".
                case 5:
                    FrameElement a = new FrameElement(r);
                    children.addItem(new NamedElement("a", a));
                    break;
                case 6:
                    SectionElement section = new SectionElement(r);
                    children.addItem(new NamedElement("section", section));
                    break;
                case 7:
                    SoftPageBreak softPageBreak = new SoftPageBreak(r);
                    children.addItem(new NamedElement("soft-page-break", softPageBreak));
                    break;
                case 8:
                    TableOfContentElement tableOfContent = new TableOfContentElement(r);
                    children.addItem(new NamedElement("table-of-content", tableOfContent));
                    break;
                case 9:
                    IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(r);
                    children.addItem(new NamedElement("illustration-index", illustrationIndex));
                    break;
                case 10:
                    TableIndexElement tableIndex = new TableIndexElement(r);
                    children.addItem(new NamedElement("table-index", tableIndex));
                    break;
                case 11:
                    IndexSection objectIndex = new IndexSection(r);
                    children.addItem(new NamedElement("object-index", objectIndex));
                    break;
                case 12:
                    TableOfContents userIndex = new TableOfContents(r);
                    children.addItem(new NamedElement("user-index", userIndex));
                    break;
                case 13:
                    IndexTitle alphabeticalIndex = new IndexTitle(r);
                    children.addItem(new NamedElement("alphabetical-index", alphabeticalIndex));
                    break;
                case 14:
                    IndexBlock bibliography = new IndexBlock(r);
                    children.addItem(new NamedElement("bibliography", bibliography));
                    break;
                // Cases 15 to 29 and case 31 are drawing shapes, and writeTo writes all of them
                // with the "draw" prefix.
                case 15:
                    RectangleElement rect = new RectangleElement(r);
                    children.addItem(new NamedElement("rect", rect));
                    break;
                case 16:
                    Line line = new Line(r);
                    children.addItem(new NamedElement("line", line));
                    break;
                case 17:
                    PolylineElement polyline = new PolylineElement(r);
                    children.addItem(new NamedElement("polyline", polyline));
                    break;
                case 18:
                    PolygonElement polygon = new PolygonElement(r);
                    children.addItem(new NamedElement("polygon", polygon));
                    break;
                case 19:
                    OdfShape regularPolygon = new OdfShape(r);
                    children.addItem(new NamedElement("regular-polygon", regularPolygon));
                    break;
                case 20:
                    PathElement path = new PathElement(r);
                    children.addItem(new NamedElement("path", path));
                    break;
                case 21:
                    CircleElement circle = new CircleElement(r);
                    children.addItem(new NamedElement("circle", circle));
                    break;
                case 22:
                    ShapeElement4 ellipse = new ShapeElement4(r);
                    children.addItem(new NamedElement("ellipse", ellipse));
                    break;
                case 23:
                    GroupShape3 g = new GroupShape3(r);
                    children.addItem(new NamedElement("g", g));
                    break;
                case 24:
                    PageThumbnailElement pageThumbnail = new PageThumbnailElement(r);
                    children.addItem(new NamedElement("page-thumbnail", pageThumbnail));
                    break;
                case 25:
                    DrawShape frame = new DrawShape(r);
                    children.addItem(new NamedElement("frame", frame));
                    break;
                case 26:
                    LineShape measure = new LineShape(r);
                    children.addItem(new NamedElement("measure", measure));
                    break;
                case 27:
                    OdfCaption caption = new OdfCaption(r);
                    children.addItem(new NamedElement("caption", caption));
                    break;
                case 28:
                    ConnectorElement connector = new ConnectorElement(r);
                    children.addItem(new NamedElement("connector", connector));
                    break;
                case 29:
                    ShapeElement5 control = new ShapeElement5(r);
                    children.addItem(new NamedElement("control", control));
                    break;
                // scene is the only child that writeTo puts under the "dr3d" prefix.
                case 30:
                    Scene3d scene = new Scene3d(r);
                    children.addItem(new NamedElement("scene", scene));
                    break;
                case 31:
                    CustomShapeElement customShape = new CustomShapeElement(r);
                    children.addItem(new NamedElement("custom-shape", customShape));
                    break;
                // Cases 32 to 34 all build a ChangeMark. Only the stored name ("change",
                // "change-start" or "change-end") tells them apart, and writeTo writes that name
                // back as the element name.
                case 32:
                    ChangeMark change = new ChangeMark(r);
                    children.addItem(new NamedElement("change", change));
                    break;
                case 33:
                    ChangeMark changeStart = new ChangeMark(r);
                    children.addItem(new NamedElement("change-start", changeStart));
                    break;
                case 34:
                    ChangeMark changeEnd = new ChangeMark(r);
                    children.addItem(new NamedElement("change-end", changeEnd));
                    break;
                // Any name with no case returns false, leaving it to readChildren, and nothing is
                // added to children for it.
                default:
                    return false;
                }
                // Reached only after one of the 35 cases has appended its child; true reports that
                // child as handled.
                return true;
            }
        });
    }

    /**
     * Builds a block with an empty children list without reading XML. writeTo then produces only
     * the start and end calls with nothing between them.
     */
    public BlockContent() {
        initialize();
    }

    /**
     * Element names in the order both switches use. Position n here must be case n in the
     * constructor and in writeTo, so a new name goes at the end with a matching case in each
     * switch; inserting one earlier shifts every later index.
     */
    private static final NameIndex childNames = new NameIndex("h", "p", "list", "numbered-paragraph", "table", "a",
            "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index",
            "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon",
            "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption",
            "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");
    /**
     * Children in source order, each paired with its element name. The values are the reader
     * objects built in the constructor and are cast back by index in writeTo.
     */
    private List<NamedElement> children;

    /**
     * Shared by both constructors so that children is never null when writeTo iterates over it.
     */
    private void initialize() {
        children = new List<NamedElement>();
    }

    /**
     * Writes this element under the caller's prefix and localName, then each child in list order,
     * then the end. Prefixes for the children are fixed per case rather than passed in.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        // Paired with writeEndElement at the end; every child's writeTo runs between the two
        // calls, so each child nests inside this element.
        w.writeAttribute(prefix, localName, null);
        // The raw Iterator is released in the finally block even if a child's writeTo throws.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement child = (NamedElement) iterator.next();
                // The stored name, not the value's class, picks the case: the three ChangeMark
                // entries land on cases 32 to 34 by name. A name with no case would be skipped
                // without output.
                switch (childNames.indexOf(child.getName())) {
                // Each case casts to the class the constructor used at the same index, so if the
                // two switches drift apart the cast fails here with a ClassCastException.
                case 0:
                    ((OdfParagraph) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 1:
                    ((OdfTextContainer) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 2:
                    ((OdfList) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 3:
                    ((OutlineLevelStyle) child.getValue()).writeTo("text", w, child.getName());
                    break;
                // table keeps its own "table" namespace prefix.
                case 4:
                    ((Table2) child.getValue()).writeTo("table", w, child.getName());
                    break;
                // a goes out under "draw", matching the FrameElement it was read into.
                case 5:
                    ((FrameElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 6:
                    ((SectionElement) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 7:
                    ((SoftPageBreak) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 8:
                    ((TableOfContentElement) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 9:
                    ((IllustrationIndexElement) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 10:
                    ((TableIndexElement) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 11:
                    ((IndexSection) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 12:
                    ((TableOfContents) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 13:
                    ((IndexTitle) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 14:
                    ((IndexBlock) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 15:
                    ((RectangleElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 16:
                    ((Line) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 17:
                    ((PolylineElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 18:
                    ((PolygonElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 19:
                    ((OdfShape) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 20:
                    ((PathElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 21:
                    ((CircleElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 22:
                    ((ShapeElement4) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 23:
                    ((GroupShape3) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 24:
                    ((PageThumbnailElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 25:
                    ((DrawShape) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 26:
                    ((LineShape) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 27:
                    ((OdfCaption) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 28:
                    ((ConnectorElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                case 29:
                    ((ShapeElement5) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                // scene goes out under "dr3d", the only child using that prefix.
                case 30:
                    ((Scene3d) child.getValue()).writeTo("dr3d", w, child.getName());
                    break;
                case 31:
                    ((CustomShapeElement) child.getValue()).writeTo("draw", w, child.getName());
                    break;
                // Cases 32 to 34 write the same way; the element name comes from child.getName(),
                // so change, change-start and change-end each keep their own name on output.
                case 32:
                    ((ChangeMark) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 33:
                    ((ChangeMark) child.getValue()).writeTo("text", w, child.getName());
                    break;
                case 34:
                    ((ChangeMark) child.getValue()).writeTo("text", w, child.getName());
                    break;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, since
            // children.iterator() is typed as a plain Iterator.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes this element after all children, matching the writeAttribute call at the start.
        w.writeEndElement();
    }
}

/*
 * Models an element with mixed text, index and drawing content. The XmlReader constructor copies
 * seven optional attributes into fields, then parses each recognised child with a class chosen by
 * its element name and appends it, with that name, to children. writeTo replays the state in
 * order: the non-null attributes, then each child through its own writeTo with a namespace prefix
 * picked from the same name, then the closing of the element. createElement lets code build
 * content instead of reading it, adding a default-constructed child for a given name. One
 * NameIndex drives all three switches, so its order ties the read, write and create cases
 * together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MixedContentElement extends ElementReader {

    /**
     * Raw attribute strings, stored unparsed; a field left null is skipped by writeTo, so an
     * absent attribute stays absent on output.
     */
    private String chainNextName;
    private String cornerRadius;
    private String minHeight;
    private String minWidth;
    private String maxHeight;
    private String maxWidth;
    private String id;

    /**
     * Child content in order; each entry pairs an object with the element name it was read or
     * created under, and the casts in writeTo rely on that name matching the object's class, such
     * as "rect" with RectangleElement.
     */
    private List<NamedElement> children;

    /**
     * Positions 0 to 6 are attribute names and 7 to 41 child element names, and every switch in
     * this class uses those positions as case labels: "h" sits at 7 because seven attribute names
     * precede it, and "change-end" sits at 41. Adding or moving a name shifts all later cases in
     * the reader, the writer and createElement alike.
     */
    private static final NameIndex elementNames = new NameIndex(
        "draw:chain-next-name", "draw:corner-radius", "fo:min-height", "fo:min-width", "fo:max-height",
        "fo:max-width", "text:id",
        "h", "p", "list", "numbered-paragraph", "table",
        "a", "section", "soft-page-break", "table-of-content", "illustration-index",
        "table-index", "object-index", "user-index", "alphabetical-index", "bibliography",
        "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail",
        "frame", "measure", "caption", "connector", "control", "scene", "custom-shape",
        "change", "change-start", "change-end");

    public MixedContentElement(XmlReader reader) {
        // children must exist before readChildren, whose handler appends to it.
        initChildren();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Stores the seven known attributes and returns false for any other name,
                // including the child names that share the table, so those are not stored.
                switch (elementNames.indexOf(name)) {
                    case 0:
                        chainNextName = value;
                        return true;
                    case 1:
                        cornerRadius = value;
                        return true;
                    case 2:
                        minHeight = value;
                        return true;
                    case 3:
                        minWidth = value;
                        return true;
                    case 4:
                        maxHeight = value;
                        return true;
                    case 5:
                        maxWidth = value;
                        return true;
                    case 6:
                        id = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader childReader) {
                // Each recognised child is parsed by its own class and appended, so children keeps
                // document order and repeats of one name all stay. Returning false marks a name
                // outside 7 to 41, which adds nothing.
                switch (elementNames.indexOf(reader.getName())) {

                    // Text blocks: "h" and "p" are read by different classes, OdfParagraph and
                    // OdfTextContainer, and the name stored with each object is what later selects
                    // its cast.
                    case 7: {
                        OdfParagraph child = new OdfParagraph(reader);
                        children.addItem(new NamedElement("h", child));
                        break;
                    }
                    case 8: {
                        OdfTextContainer child = new OdfTextContainer(reader);
                        children.addItem(new NamedElement("p", child));
                        break;
                    }
                    case 9: {
                        OdfList child = new OdfList(reader);
                        children.addItem(new NamedElement("list", child));
                        break;
                    }
                    case 10: {
                        OutlineLevelStyle child = new OutlineLevelStyle(reader);
                        children.addItem(new NamedElement("numbered-paragraph", child));
                        break;
                    }
                    case 11: {
                        Table2 child = new Table2(reader);
                        children.addItem(new NamedElement("table", child));
                        break;
                    }

                    // "a" is read by FrameElement; see writeTo for its prefix.
                    case 12: {
                        FrameElement child = new FrameElement(reader);
                        children.addItem(new NamedElement("a", child));
                        break;
                    }
                    case 13: {
                        SectionElement child = new SectionElement(reader);
                        children.addItem(new NamedElement("section", child));
                        break;
                    }

                    case 14: {
                        SoftPageBreak child = new SoftPageBreak(reader);
                        children.addItem(new NamedElement("soft-page-break", child));
                        break;
                    }

                    // Cases 15 to 21 cover the index and table-of-content kinds, each read by its
                    // own class, such as "user-index" with TableOfContents and
                    // "alphabetical-index" with IndexTitle, so the class alone does not tell which
                    // element an object came from.
                    case 15: {
                        TableOfContentElement child = new TableOfContentElement(reader);
                        children.addItem(new NamedElement("table-of-content", child));
                        break;
                    }
                    case 16: {
                        IllustrationIndexElement child = new IllustrationIndexElement(reader);
                        children.addItem(new NamedElement("illustration-index", child));
                        break;
                    }
                    case 17: {
                        TableIndexElement child = new TableIndexElement(reader);
                        children.addItem(new NamedElement("table-index", child));
                        break;
                    }
                    case 18: {
                        IndexSection child = new IndexSection(reader);
                        children.addItem(new NamedElement("object-index", child));
                        break;
                    }
                    case 19: {
                        TableOfContents child = new TableOfContents(reader);
                        children.addItem(new NamedElement("user-index", child));
                        break;
                    }
                    case 20: {
                        IndexTitle child = new IndexTitle(reader);
                        children.addItem(new NamedElement("alphabetical-index", child));
                        break;
                    }
                    case 21: {
                        IndexBlock child = new IndexBlock(reader);
                        children.addItem(new NamedElement("bibliography", child));
                        break;
                    }
                    // Cases 22 to 38 are drawing shapes, from "rect" to "custom-shape"; writeTo
                    // gives all of them the "draw" prefix except "scene".
                    case 22: {
                        RectangleElement child = new RectangleElement(reader);
                        children.addItem(new NamedElement("rect", child));
                        break;
                    }
                    case 23: {
                        Line child = new Line(reader);
                        children.addItem(new NamedElement("line", child));
                        break;
                    }
                    case 24: {
                        PolylineElement child = new PolylineElement(reader);
                        children.addItem(new NamedElement("polyline", child));
                        break;
                    }
                    case 25: {
                        PolygonElement child = new PolygonElement(reader);
                        children.addItem(new NamedElement("polygon", child));
                        break;
                    }
                    case 26: {
                        OdfShape child = new OdfShape(reader);
                        children.addItem(new NamedElement("regular-polygon", child));
                        break;
                    }
                    case 27: {
                        PathElement child = new PathElement(reader);
                        children.addItem(new NamedElement("path", child));
                        break;
                    }
                    case 28: {
                        CircleElement child = new CircleElement(reader);
                        children.addItem(new NamedElement("circle", child));
                        break;
                    }
                    case 29: {
                        ShapeElement4 child = new ShapeElement4(reader);
                        children.addItem(new NamedElement("ellipse", child));
                        break;
                    }
                    case 30: {
                        GroupShape3 child = new GroupShape3(reader);
                        children.addItem(new NamedElement("g", child));
                        break;
                    }
                    case 31: {
                        PageThumbnailElement child = new PageThumbnailElement(reader);
                        children.addItem(new NamedElement("page-thumbnail", child));
                        break;
                    }
                    // "frame" is read by DrawShape and "measure" by LineShape; as elsewhere, the
                    // stored name, not the class, records which element it was.
                    case 32: {
                        DrawShape child = new DrawShape(reader);
                        children.addItem(new NamedElement("frame", child));
                        break;
                    }
                    case 33: {
                        LineShape child = new LineShape(reader);
                        children.addItem(new NamedElement("measure", child));
                        break;
                    }
                    case 34: {
                        OdfCaption child = new OdfCaption(reader);
                        children.addItem(new NamedElement("caption", child));
                        break;
                    }
                    case 35: {
                        ConnectorElement child = new ConnectorElement(reader);
                        children.addItem(new NamedElement("connector", child));
                        break;
                    }
                    case 36: {
                        ShapeElement5 child = new ShapeElement5(reader);
                        children.addItem(new NamedElement("control", child));
                        break;
                    }
                    case 37: {
                        Scene3d child = new Scene3d(reader);
                        children.addItem(new NamedElement("scene", child));
                        break;
                    }
                    case 38: {
                        CustomShapeElement child = new CustomShapeElement(reader);
                        children.addItem(new NamedElement("custom-shape", child));
                        break;
                    }
                    // The three change cases build the same ChangeMark type, so only the name
                    // stored beside each object keeps "change", "change-start" and "change-end"
                    // apart when written.
                    case 39: {
                        ChangeMark child = new ChangeMark(reader);
                        children.addItem(new NamedElement("change", child));
                        break;
                    }
                    case 40: {
                        ChangeMark child = new ChangeMark(reader);
                        children.addItem(new NamedElement("change-start", child));
                        break;
                    }
                    case 41: {
                        ChangeMark child = new ChangeMark(reader);
                        children.addItem(new NamedElement("change-end", child));
                        break;
                    }
                    // Names outside 7 to 41, attribute names included, are reported as not handled
                    // and nothing is added.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds an element with no attributes and an empty child list, ready to be filled through
     * createElement.
     */
    public MixedContentElement() {
        initChildren();
    }

    private void initChildren() {
        children = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Starts output with the given prefix and name; the writeEndElement at the end balances
        // it, so every attribute and child in between belongs to this element.
        writer.writeAttribute(prefix, elementName, null);
        // Attributes go out in the fixed order of the fields, not in the order they were read, and
        // only when non-null.
        if (chainNextName != null) {
            writer.writeUriAttribute("draw:chain-next-name", chainNextName);
        }
        if (cornerRadius != null) {
            writer.writeUriAttribute("draw:corner-radius", cornerRadius);
        }
        if (minHeight != null) {
            writer.writeUriAttribute("fo:min-height", minHeight);
        }

        if (minWidth != null) {
            writer.writeUriAttribute("fo:min-width", minWidth);
        }
        if (maxHeight != null) {
            writer.writeUriAttribute("fo:max-height", maxHeight);
        }
        if (maxWidth != null) {
            writer.writeUriAttribute("fo:max-width", maxWidth);
        }
        if (id != null) {
            writer.writeUriAttribute("text:id", id);
        }

        // Children are written in list order, which is document order for parsed content and call
        // order for createElement.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement element = (NamedElement) iterator.next();
                // The name picks both the cast and the prefix: for an entry named "polygon",
                // indexOf gives 25, so the object is cast to PolygonElement and written with
                // writeTo("draw", writer, "polygon"). With no default case, a name outside 7 to 41
                // is skipped, while a name paired with an object of another class fails its cast.
                switch (elementNames.indexOf(element.getName())) {
                    case 7:
                        ((OdfParagraph) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 8:
                        ((OdfTextContainer) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 9:
                        ((OdfList) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 10:
                        ((OutlineLevelStyle) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    // "table" is the only child given the "table" prefix.
                    case 11:
                        ((Table2) element.getElement()).writeTo("table", writer, element.getName());
                        break;
                    // "a" is written with the "draw" prefix, while "section" through
                    // "bibliography" after it use "text".
                    case 12:
                        ((FrameElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 13:
                        ((SectionElement) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 14:
                        ((SoftPageBreak) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 15:
                        ((TableOfContentElement) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 16:
                        ((IllustrationIndexElement) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 17:
                        ((TableIndexElement) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 18:
                        ((IndexSection) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 19:
                        ((TableOfContents) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 20:
                        ((IndexTitle) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 21:
                        ((IndexBlock) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 22:
                        ((RectangleElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 23:
                        ((Line) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 24:
                        ((PolylineElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 25:
                        ((PolygonElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 26:
                        ((OdfShape) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 27:
                        ((PathElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 28:
                        ((CircleElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 29:
                        ((ShapeElement4) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 30:
                        ((GroupShape3) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 31:
                        ((PageThumbnailElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 32:
                        ((DrawShape) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 33:
                        ((LineShape) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 34:
                        ((OdfCaption) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 35:
                        ((ConnectorElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    case 36:
                        ((ShapeElement5) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    // "scene" is the only child written with the "dr3d" prefix.
                    case 37:
                        ((Scene3d) element.getElement()).writeTo("dr3d", writer, element.getName());
                        break;
                    case 38:
                        ((CustomShapeElement) element.getElement()).writeTo("draw", writer, element.getName());
                        break;
                    // All three change names use the "text" prefix and the same ChangeMark writer;
                    // the name passed decides which element it produces.
                    case 39:
                        ((ChangeMark) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 40:
                        ((ChangeMark) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                    case 41:
                        ((ChangeMark) element.getElement()).writeTo("text", writer, element.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable; the finally block runs
            // even if a child's writeTo throws.
            if (ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes this element after its attributes and all children.
        writer.writeEndElement();
    }

    /**
     * Creates a default-constructed child for the given element name, appends it to children and
     * returns it, so the caller fills in an object already in place. Each name gets the same class
     * and stored name that the reading constructor uses.
     */
    public final NamedElement createElement(final String elementName) {
        NamedElement element = null;
        // For "frame", indexOf gives 32, so the result pairs "frame" with a new DrawShape, as the
        // reader does.
        switch (elementNames.indexOf(elementName)) {
            case 7:
                element = new NamedElement("h", new OdfParagraph());
                break;
            case 8:
                element = new NamedElement("p", new OdfTextContainer());
                break;
            case 9:
                element = new NamedElement("list", new OdfList());
                break;
            case 10:
                element = new NamedElement("numbered-paragraph", new OutlineLevelStyle());
                break;
            case 11:
                element = new NamedElement("table", new Table2());
                break;
            case 12:
                element = new NamedElement("a", new FrameElement());
                break;
            case 13:
                element = new NamedElement("section", new SectionElement());
                break;
            case 14:
                element = new NamedElement("soft-page-break", new SoftPageBreak());
                break;
            case 15:
                element = new NamedElement("table-of-content", new TableOfContentElement());
                break;
            case 16:
                element = new NamedElement("illustration-index", new IllustrationIndexElement());
                break;
            case 17:
                element = new NamedElement("table-index", new TableIndexElement());
                break;
            case 18:
                element = new NamedElement("object-index", new IndexSection());
                break;
            case 19:
                element = new NamedElement("user-index", new TableOfContents());
                break;
            case 20:
                element = new NamedElement("alphabetical-index", new IndexTitle());
                break;
            case 21:
                element = new NamedElement("bibliography", new IndexBlock());
                break;
            case 22:
                element = new NamedElement("rect", new RectangleElement());
                break;
            case 23:
                element = new NamedElement("line", new Line());
                break;
            case 24:
                element = new NamedElement("polyline", new PolylineElement());
                break;
            case 25:
                element = new NamedElement("polygon", new PolygonElement());
                break;
            case 26:
                element = new NamedElement("regular-polygon", new OdfShape());
                break;
            case 27:
                element = new NamedElement("path", new PathElement());
                break;
            case 28:
                element = new NamedElement("circle", new CircleElement());
                break;
            case 29:
                element = new NamedElement("ellipse", new ShapeElement4());
                break;
            case 30:
                element = new NamedElement("g", new GroupShape3());
                break;
            case 31:
                element = new NamedElement("page-thumbnail", new PageThumbnailElement());
                break;
            case 32:
                element = new NamedElement("frame", new DrawShape());
                break;
            case 33:
                element = new NamedElement("measure", new LineShape());
                break;
            case 34:
                element = new NamedElement("caption", new OdfCaption());
                break;
            case 35:
                element = new NamedElement("connector", new ConnectorElement());
                break;
            case 36:
                element = new NamedElement("control", new ShapeElement5());
                break;
            case 37:
                element = new NamedElement("scene", new Scene3d());
                break;
            case 38:
                element = new NamedElement("custom-shape", new CustomShapeElement());
                break;
            case 39:
                element = new NamedElement("change", new ChangeMark());
                break;
            case 40:
                element = new NamedElement("change-start", new ChangeMark());
                break;
            case 41:
                element = new NamedElement("change-end", new ChangeMark());
                break;
            // Any name outside 7 to 41 throws, including the attribute names at 0 to 6 such as
            // "text:id", and children is left unchanged because the append comes after the switch.
            default:
                throw new com.aspose.slides.exceptions.Exception("Wrong element: " + elementName);

        }

        // Appended at the end, so it is written after all existing children; calling twice with
        // one name adds two entries.
        children.addItem(element);
        return element;
    }

    /**
     * Returns the list field itself, not a copy, so entries a caller adds or removes change what
     * writeTo writes.
     */
    public final List<NamedElement> getChildren() {
        return children;
    }
}

/*
 * Models a text:section element: its style, name, protection, display and condition attributes,
 * one optional source child, and an ordered list of body children, read from XML and written back.
 * One NameIndex maps qualified attribute names to indices 0 to 5 and bare child names to 6 to 42.
 * The constructor's handlers switch on those indices, and writeTo switches on them again using the
 * name stored with each child. Each child is wrapped in a NamedElement with its local name, which
 * later picks both the cast and the namespace prefix. Nested sections recurse through the same
 * constructor and writeTo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

// text:section
public class SectionElement extends ElementReader {

    // attributes
    private String styleName; // text:style-name
    /**
     * writeTo emits this attribute with no null check, unlike the optional ones. Only the XML
     * constructor sets it.
     */
    private String name; // text:name (required)
    /**
     * A byte with three states. initFields sets -1, parseBoolean supplies the value read from XML,
     * and writeTo writes 1 as true and any other value except -1 as false.
     */
    private byte protectedFlag; // text:protected (0-false, 1-true, -1-absent)
    private String protectionKey; // text:protection-key
    /**
     * Holds DisplayConverter's int code. 0 is the default and is left out on write.
     */
    private int display; // text:display
    private String condition; // text:condition

    // child elements
    private NamedElement source; // text:section-source, office:dde-source
    /**
     * Body children are kept in document order. The name stored with each one decides both its
     * cast and its prefix when writing.
     */
    private List<NamedElement> children;

    // attribute and element names index
    private static final NameIndex attributeNames = new NameIndex("text:style-name",
            "text:name", "text:protected", "text:protection-key", "text:display", "text:condition",
            "section-source", "dde-source", "h", "p", "list", "numbered-paragraph", "table",
            "a", "section", "soft-page-break", "table-of-content",
            "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography",
            "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail",
            "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start",
            "change-end");

    // load from XML
    public SectionElement(XmlReader reader) {
        // This must run before readChildren, because the child handler adds to children and
        // initFields creates that list.
        initFields();

        // read attributes
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Attribute names are compared in qualified form against entries 0 to 5. The case
                // numbers are hard-coded, so inserting a name into the index shifts every later
                // case in the constructor and in writeTo.
                switch (attributeNames.indexOf(name)) {
                    case 0: // text:style-name
                        styleName = value;
                        return true;

                    case 1: // text:name
                        // The handler's name parameter shadows the field, so the outer instance is
                        // named explicitly.
                        SectionElement.this.name = value;
                        return true;

                    case 2: // text:protected
                        // parseBoolean yields the byte kept in the three-state flag.
                        protectedFlag = parseBoolean(value);
                        return true;

                    case 3: // text:protection-key
                        protectionKey = value;
                        return true;

                    case 4: // text:display
                        // The converter's int code is kept as read, and writeTo turns it back into
                        // a string only when it is not 0.
                        display = DisplayConverter.parse(value);
                        return true;

                    case 5: // text:condition
                        condition = value;
                        return true;

                    // False reports the attribute as not handled by this element.
                    default:
                        return false;
                }
            }
        });

        // children
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Element names are matched in bare form against entries 6 to 42. The string
                // stored with each child below has to equal its index entry, because writeTo looks
                // it up again with indexOf.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 6: // text:section-source
                    {
                        // source keeps its local name so writeTo can pick the cast and the prefix.
                        // A later source element overwrites this one.
                        source = new NamedElement("section-source", new SectionSource(reader));
                        break;
                    }

                    case 7: // office:dde-source
                    {
                        // Stored as dde-source, which writeTo emits under the office prefix rather
                        // than text.
                        source = new NamedElement("dde-source", new DdeSourceElement(reader));
                        break;
                    }

                    case 8: // text:h
                    {
                        OdfParagraph paragraph = new OdfParagraph(reader);
                        // h and p are read into different classes. The stored name is the only
                        // thing writeTo uses to cast each one back.
                        children.addItem(new NamedElement("h", paragraph));
                        break;
                    }

                    case 9: // text:p
                    {
                        OdfTextContainer paragraph = new OdfTextContainer(reader);
                        children.addItem(new NamedElement("p", paragraph));
                        break;
                    }

                    case 10: // text:list
                    {
                        OdfList list = new OdfList(reader);
                        children.addItem(new NamedElement("list", list));
                        break;
                    }

                    case 11: // text:numbered-paragraph
                    {
                        // A numbered-paragraph is stored as OutlineLevelStyle, and writeTo casts
                        // to that same class for this name.
                        OutlineLevelStyle paragraph = new OutlineLevelStyle(reader);
                        children.addItem(new NamedElement("numbered-paragraph", paragraph));
                        break;
                    }

                    case 12: // table:table
                    {
                        // This child is written back under the table prefix, the only body child
                        // with that prefix.
                        Table2 table = new Table2(reader);
                        children.addItem(new NamedElement("table", table));
                        break;
                    }

                    case 13: // draw:a
                    {
                        // The a child is written back under the draw prefix, not text.
                        FrameElement frame = new FrameElement(reader);
                        children.addItem(new NamedElement("a", frame));
                        break;
                    }

                    case 14: // text:section
                    {
                        // A nested section is read by this same constructor, so reading recurses
                        // once per level of nesting and writing does the same.
                        SectionElement section = new SectionElement(reader);
                        children.addItem(new NamedElement("section", section));
                        break;
                    }

                    case 15: // text:soft-page-break
                    {
                        // A soft page break is kept in place among the other children, so its
                        // position survives the write.
                        SoftPageBreak softPageBreak = new SoftPageBreak(reader);
                        children.addItem(new NamedElement("soft-page-break", softPageBreak));
                        break;
                    }

                    case 16: // text:table-of-content
                    {
                        // The index children at entries 16 to 22 are all written back under the
                        // text prefix.
                        TableOfContentElement toc = new TableOfContentElement(reader);
                        children.addItem(new NamedElement("table-of-content", toc));
                        break;
                    }

                    case 17: // text:illustration-index
                    {
                        IllustrationIndexElement index = new IllustrationIndexElement(reader);
                        children.addItem(new NamedElement("illustration-index", index));
                        break;
                    }

                    case 18: // text:table-index
                    {
                        TableIndexElement index = new TableIndexElement(reader);
                        children.addItem(new NamedElement("table-index", index));
                        break;
                    }

                    case 19: // text:object-index
                    {
                        IndexSection index = new IndexSection(reader);
                        children.addItem(new NamedElement("object-index", index));
                        break;
                    }

                    case 20: // text:user-index
                    {
                        TableOfContents index = new TableOfContents(reader);
                        children.addItem(new NamedElement("user-index", index));
                        break;
                    }

                    case 21: // text:alphabetical-index
                    {
                        IndexTitle index = new IndexTitle(reader);
                        children.addItem(new NamedElement("alphabetical-index", index));
                        break;
                    }

                    case 22: // text:bibliography
                    {
                        IndexBlock index = new IndexBlock(reader);
                        children.addItem(new NamedElement("bibliography", index));
                        break;
                    }

                    case 23: // draw:rect
                    {
                        // The shape children at entries 23 to 37 are all written back under the
                        // draw prefix.
                        RectangleElement rect = new RectangleElement(reader);
                        children.addItem(new NamedElement("rect", rect));
                        break;
                    }

                    case 24: // draw:line
                    {
                        Line line = new Line(reader);
                        children.addItem(new NamedElement("line", line));
                        break;
                    }

                    case 25: // draw:polyline
                    {
                        PolylineElement polyline = new PolylineElement(reader);
                        children.addItem(new NamedElement("polyline", polyline));
                        break;
                    }

                    case 26: // draw:polygon
                    {
                        PolygonElement polygon = new PolygonElement(reader);
                        children.addItem(new NamedElement("polygon", polygon));
                        break;
                    }

                    case 27: // draw:regular-polygon
                    {
                        // regular-polygon is stored as OdfShape, and writeTo casts to that same
                        // class for this name.
                        OdfShape shape = new OdfShape(reader);
                        children.addItem(new NamedElement("regular-polygon", shape));
                        break;
                    }

                    case 28: // draw:path
                    {
                        PathElement path = new PathElement(reader);
                        children.addItem(new NamedElement("path", path));
                        break;
                    }

                    case 29: // draw:circle
                    {
                        CircleElement circle = new CircleElement(reader);
                        children.addItem(new NamedElement("circle", circle));
                        break;
                    }

                    case 30: // draw:ellipse
                    {
                        ShapeElement4 ellipse = new ShapeElement4(reader);
                        children.addItem(new NamedElement("ellipse", ellipse));
                        break;
                    }

                    case 31: // draw:g
                    {
                        GroupShape3 group = new GroupShape3(reader);
                        children.addItem(new NamedElement("g", group));
                        break;
                    }

                    case 32: // draw:page-thumbnail
                    {
                        PageThumbnailElement thumbnail = new PageThumbnailElement(reader);
                        children.addItem(new NamedElement("page-thumbnail", thumbnail));
                        break;
                    }

                    case 33: // draw:frame
                    {
                        // The frame child is stored as DrawShape, while the a child uses
                        // FrameElement. Their names keep the two apart on write.
                        DrawShape frame = new DrawShape(reader);
                        children.addItem(new NamedElement("frame", frame));
                        break;
                    }

                    case 34: // draw:measure
                    {
                        LineShape measure = new LineShape(reader);
                        children.addItem(new NamedElement("measure", measure));
                        break;
                    }

                    case 35: // draw:caption
                    {
                        OdfCaption caption = new OdfCaption(reader);
                        children.addItem(new NamedElement("caption", caption));
                        break;
                    }

                    case 36: // draw:connector
                    {
                        ConnectorElement connector = new ConnectorElement(reader);
                        children.addItem(new NamedElement("connector", connector));
                        break;
                    }

                    case 37: // draw:control
                    {
                        ShapeElement5 control = new ShapeElement5(reader);
                        children.addItem(new NamedElement("control", control));
                        break;
                    }

                    case 38: // dr3d:scene
                    {
                        // scene is the one child written back under the dr3d prefix.
                        Scene3d scene = new Scene3d(reader);
                        children.addItem(new NamedElement("scene", scene));
                        break;
                    }

                    case 39: // draw:custom-shape
                    {
                        CustomShapeElement customShape = new CustomShapeElement(reader);
                        children.addItem(new NamedElement("custom-shape", customShape));
                        break;
                    }

                    case 40: // text:change
                    {
                        // Cases 40 to 42 share the ChangeMark class. Only the stored name tells
                        // change, change-start and change-end apart when writing.
                        ChangeMark change = new ChangeMark(reader);
                        children.addItem(new NamedElement("change", change));
                        break;
                    }

                    case 41: // text:change-start
                    {
                        ChangeMark change = new ChangeMark(reader);
                        children.addItem(new NamedElement("change-start", change));
                        break;
                    }

                    case 42: // text:change-end
                    {
                        ChangeMark change = new ChangeMark(reader);
                        children.addItem(new NamedElement("change-end", change));
                        break;
                    }
                    default:
                        // Any other child returns false and is kept neither in source nor in
                        // children.
                        return false;
                }

                // Every matched case breaks to here and reports the child as handled.
                return true;
            }
        });
    }

    // create empty
    public SectionElement() {
        // Sets the same defaults as the XML constructor and leaves name, source and the other
        // strings null.
        initFields();
    }

    private void initFields() {
        // -1 marks text:protected as absent, so writeTo leaves it out unless a value was read.
        protectedFlag = -1; // default text:protected
        display = 0; // default text:display
        // The list is created for both constructors. Children are added in the order they are
        // read.
        children = new List<NamedElement>();
    }

    // write to XML
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // This call with a null value and endElement bracket every attribute and child written for
        // the section, so all attributes go out before the source and body children.
        writer.writeAttribute(prefix, localName, null);

        // text:style-name
        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName);

        // text:name [required]
        writer.writeUriAttribute("text:name", name);

        // text:protected
        if (protectedFlag != -1)
            writer.writeUriAttribute("text:protected", protectedFlag == 1 ? "true" : "false");

        // text:protection-key
        if (protectionKey != null)
            writer.writeUriAttribute("text:protection-key", protectionKey);

        // text:display
        if (display != 0)
            writer.writeUriAttribute("text:display", DisplayConverter.format(display));

        // text:condition
        if (condition != null)
            writer.writeUriAttribute("text:condition", condition);

        // elements
        if (source != null) // text:section-source, office:dde-source
        {
            // The stored name picks the cast and the prefix. A name other than entries 6 and 7
            // writes nothing.
            switch (attributeNames.indexOf(source.getName())) {
                case 6: // text:section-source
                {
                    // The cast matches the class the constructor stored under this name.
                    SectionSource sectionSource = (SectionSource) source.getElement();
                    sectionSource.writeTo("text", writer, source.getName());
                    break;
                }

                case 7: // office:dde-source
                {
                    DdeSourceElement ddeSource = (DdeSourceElement) source.getElement();
                    // dde-source is the only child of this element written with the office prefix.
                    ddeSource.writeTo("office", writer, source.getName());
                    break;
                }
            }
        }

        // The source is always written before the body children, whatever its position when read.
        // The children then follow in the order read.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement nextChild = (NamedElement) iterator.next();
                // There is no default case, so a name outside 8 to 42 writes nothing. Each case
                // below casts to the class the constructor used for that name.
                switch (attributeNames.indexOf(nextChild.getName())) {
                    case 8: // text:h
                    {
                        OdfParagraph paragraph = (OdfParagraph) nextChild.getElement();
                        paragraph.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 9: // text:p
                    {
                        OdfTextContainer textContainer = (OdfTextContainer) nextChild.getElement();
                        textContainer.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 10: // text:list
                    {
                        OdfList list = (OdfList) nextChild.getElement();
                        list.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 11: // text:numbered-paragraph
                    {
                        OutlineLevelStyle numberedParagraph = (OutlineLevelStyle) nextChild.getElement();
                        numberedParagraph.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 12: // table:table
                    {
                        Table2 table = (Table2) nextChild.getElement();
                        // The table is the only body child written with the table prefix.
                        table.writeTo("table", writer, nextChild.getName());
                        break;
                    }

                    case 13: // draw:a
                    {
                        FrameElement link = (FrameElement) nextChild.getElement();
                        // The a child was read as FrameElement and is written under draw.
                        link.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 14: // text:section
                    {
                        SectionElement section = (SectionElement) nextChild.getElement();
                        // Nested sections write themselves recursively with the text prefix,
                        // matching the recursive read.
                        section.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 15: // text:soft-page-break
                    {
                        SoftPageBreak softPageBreak = (SoftPageBreak) nextChild.getElement();
                        softPageBreak.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 16: // text:table-of-content
                    {
                        TableOfContentElement toc = (TableOfContentElement) nextChild.getElement();
                        toc.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 17: // text:illustration-index
                    {
                        IllustrationIndexElement index = (IllustrationIndexElement) nextChild.getElement();
                        index.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 18: // text:table-index
                    {
                        TableIndexElement index = (TableIndexElement) nextChild.getElement();
                        index.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 19: // text:object-index
                    {
                        IndexSection index = (IndexSection) nextChild.getElement();
                        index.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 20: // text:user-index
                    {
                        TableOfContents index = (TableOfContents) nextChild.getElement();
                        index.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 21: // text:alphabetical-index
                    {
                        IndexTitle index = (IndexTitle) nextChild.getElement();
                        index.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 22: // text:bibliography
                    {
                        IndexBlock index = (IndexBlock) nextChild.getElement();
                        index.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 23: // draw:rect
                    {
                        RectangleElement rect = (RectangleElement) nextChild.getElement();
                        rect.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 24: // draw:line
                    {
                        Line line = (Line) nextChild.getElement();
                        line.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 25: // draw:polyline
                    {
                        PolylineElement polyline = (PolylineElement) nextChild.getElement();
                        polyline.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 26: // draw:polygon
                    {
                        PolygonElement polygon = (PolygonElement) nextChild.getElement();
                        polygon.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 27: // draw:regular-polygon
                    {
                        OdfShape shape = (OdfShape) nextChild.getElement();
                        shape.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 28: // draw:path
                    {
                        PathElement path = (PathElement) nextChild.getElement();
                        path.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 29: // draw:circle
                    {
                        CircleElement circle = (CircleElement) nextChild.getElement();
                        circle.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 30: // draw:ellipse
                    {
                        ShapeElement4 ellipse = (ShapeElement4) nextChild.getElement();
                        ellipse.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 31: // draw:g
                    {
                        GroupShape3 group = (GroupShape3) nextChild.getElement();
                        group.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 32: // draw:page-thumbnail
                    {
                        PageThumbnailElement thumbnail = (PageThumbnailElement) nextChild.getElement();
                        thumbnail.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 33: // draw:frame
                    {
                        DrawShape frame = (DrawShape) nextChild.getElement();
                        frame.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 34: // draw:measure
                    {
                        LineShape measure = (LineShape) nextChild.getElement();
                        measure.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 35: // draw:caption
                    {
                        OdfCaption caption = (OdfCaption) nextChild.getElement();
                        caption.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 36: // draw:connector
                    {
                        ConnectorElement connector = (ConnectorElement) nextChild.getElement();
                        connector.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 37: // draw:control
                    {
                        ShapeElement5 control = (ShapeElement5) nextChild.getElement();
                        control.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 38: // dr3d:scene
                    {
                        Scene3d scene = (Scene3d) nextChild.getElement();
                        // The scene goes out under dr3d, matching the prefix of its name.
                        scene.writeTo("dr3d", writer, nextChild.getName());
                        break;
                    }

                    case 39: // draw:custom-shape
                    {
                        CustomShapeElement customShape = (CustomShapeElement) nextChild.getElement();
                        customShape.writeTo("draw", writer, nextChild.getName());
                        break;
                    }

                    case 40: // text:change
                    {
                        ChangeMark change = (ChangeMark) nextChild.getElement();
                        change.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 41: // text:change-start
                    {
                        // change-start and change-end reuse ChangeMark. The stored name is passed
                        // as the local name, so each is written back under its own tag.
                        ChangeMark changeStart = (ChangeMark) nextChild.getElement();
                        changeStart.writeTo("text", writer, nextChild.getName());
                        break;
                    }

                    case 42: // text:change-end
                    {
                        ChangeMark changeEnd = (ChangeMark) nextChild.getElement();
                        changeEnd.writeTo("text", writer, nextChild.getName());
                        break;
                    }
                }
            }
        } finally {
            // Disposal runs in finally, so it happens even when a child's writeTo throws.
            if (ValueConverter.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Closes the section after the source and all the body children.
        writer.endElement();
    }
}

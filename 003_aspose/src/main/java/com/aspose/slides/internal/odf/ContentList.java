/*
 * Parses the mixed text and drawing children of a container element into an ordered list of
 * name-tagged objects, then writes them back in the same order. The constructor sends each child's
 * name through elementNames to a case that builds an object of a fixed type from the reader. It
 * stores that object with its local name in a NamedElement. writeTo looks the stored name up in
 * the same table, casts the object back to that type and picks the namespace prefix for it. Both
 * switches use the same index numbering, so the table order and both sets of cases must change
 * together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ContentList extends ElementReader
{
    /**
     * Children in the order they were read. Repeated names are kept as separate entries. Only the
     * constructor adds to this list, and only with names that appear in elementNames; writeTo
     * relies on that.
     */
    private List<NamedElement> items;

    /**
     * Called by both constructors, so items is never null. With the no-argument constructor the
     * list stays empty, and writeTo then emits only the container's own element.
     */
    private void resetFields()
    {
        this.items = new List<NamedElement>();
    }

    /**
     * Local names with no namespace prefix. An entry's position in this table is its case label in
     * both switches, for example "p" is 1 and "frame" is 25. Inserting or reordering entries
     * shifts every later label and breaks both the parse and the write dispatch, so new names
     * belong at the end with matching new cases.
     */
    private static final NameIndex elementNames = new NameIndex("h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "index-title");
    public ContentList(XmlReader reader)
    {
        this.resetFields();
        // The handler returns true once a child has been turned into an item. It returns false for
        // any index outside 0 to 35, which leaves that child to readChildren's own handling.
        readChildren(reader, new ChildHandler2() {
            @Override public boolean handle(XmlReader current) {
                // Example: a child named "list" gives index 2, so an OdfList is built from the
                // reader and stored as ("list", object). When writeTo later meets the stored name
                // "list", it maps to 2 again and casts back to OdfList.
                switch (elementNames.indexOf(reader.getName()))
                {
                    case 0: //h
                        // Each case passes the reader to a type-specific constructor. It then
                        // appends the result under the literal name of that case, so the stored
                        // name always matches a table entry.
                        OdfParagraph tmp0 = new OdfParagraph(reader);
                        items.addItem(new NamedElement("h",tmp0));
                        return true;
                    case 1: //p
                        OdfTextContainer tmp1 = new OdfTextContainer(reader);
                        items.addItem(new NamedElement("p",tmp1));
                        return true;
                    case 2: //list
                        OdfList tmp2 = new OdfList(reader);
                        items.addItem(new NamedElement("list",tmp2));
                        return true;
                    case 3: //numbered-paragraph
                        // The class built here for an index must be the class writeTo casts to for
                        // the same index. Changing one switch without the other makes the cast in
                        // writeTo throw ClassCastException.
                        OutlineLevelStyle tmp3 = new OutlineLevelStyle(reader);
                        items.addItem(new NamedElement("numbered-paragraph",tmp3));
                        return true;
                    case 4: //table
                        // The table child is the only one that writeTo later writes with the
                        // "table" prefix.
                        Table2 tmp4 = new Table2(reader);
                        items.addItem(new NamedElement("table",tmp4));
                        return true;
                    case 5: //a
                        // "a" sits among the text-flow names in the table, but writeTo gives it
                        // the "draw" prefix, not "text".
                        FrameElement tmp5 = new FrameElement(reader);
                        items.addItem(new NamedElement("a",tmp5));
                        return true;
                    case 6: //section
                        SectionElement tmp6 = new SectionElement(reader);
                        items.addItem(new NamedElement("section",tmp6));
                        return true;
                    case 7: //soft-page-break
                        SoftPageBreak tmp7 = new SoftPageBreak(reader);
                        items.addItem(new NamedElement("soft-page-break",tmp7));
                        return true;
                    case 8: //table-of-content
                        TableOfContentElement tmp8 = new TableOfContentElement(reader);
                        items.addItem(new NamedElement("table-of-content",tmp8));
                        return true;
                    case 9: //illustration-index
                        IllustrationIndexElement tmp9 = new IllustrationIndexElement(reader);
                        items.addItem(new NamedElement("illustration-index",tmp9));
                        return true;
                    case 10: //table-index
                        TableIndexElement tmp10 = new TableIndexElement(reader);
                        items.addItem(new NamedElement("table-index",tmp10));
                        return true;
                    case 11: //object-index
                        IndexSection tmp11 = new IndexSection(reader);
                        items.addItem(new NamedElement("object-index",tmp11));
                        return true;
                    case 12: //user-index
                        TableOfContents tmp12 = new TableOfContents(reader);
                        items.addItem(new NamedElement("user-index",tmp12));
                        return true;
                    case 13: //alphabetical-index
                        IndexTitle tmp13 = new IndexTitle(reader);
                        items.addItem(new NamedElement("alphabetical-index",tmp13));
                        return true;
                    case 14: //bibliography
                        IndexBlock tmp14 = new IndexBlock(reader);
                        items.addItem(new NamedElement("bibliography",tmp14));
                        return true;
                    // Cases 15 to 31 hold drawing children. writeTo gives all of them the "draw"
                    // prefix except scene at 30, which gets "dr3d".
                    case 15: //rect
                        RectangleElement tmp15 = new RectangleElement(reader);
                        items.addItem(new NamedElement("rect",tmp15));
                        return true;
                    case 16: //line
                        Line tmp16 = new Line(reader);
                        items.addItem(new NamedElement("line",tmp16));
                        return true;
                    case 17: //polyline
                        PolylineElement tmp17 = new PolylineElement(reader);
                        items.addItem(new NamedElement("polyline",tmp17));
                        return true;
                    case 18: //polygon
                        PolygonElement tmp18 = new PolygonElement(reader);
                        items.addItem(new NamedElement("polygon",tmp18));
                        return true;
                    case 19: //regular-polygon
                        OdfShape tmp19 = new OdfShape(reader);
                        items.addItem(new NamedElement("regular-polygon",tmp19));
                        return true;
                    case 20: //path
                        PathElement tmp20 = new PathElement(reader);
                        items.addItem(new NamedElement("path",tmp20));
                        return true;
                    case 21: //circle
                        CircleElement tmp21 = new CircleElement(reader);
                        items.addItem(new NamedElement("circle",tmp21));
                        return true;
                    case 22: //ellipse
                        ShapeElement4 tmp22 = new ShapeElement4(reader);
                        items.addItem(new NamedElement("ellipse",tmp22));
                        return true;
                    case 23: //g
                        GroupShape3 tmp23 = new GroupShape3(reader);
                        items.addItem(new NamedElement("g",tmp23));
                        return true;
                    case 24: //page-thumbnail
                        PageThumbnailElement tmp24 = new PageThumbnailElement(reader);
                        items.addItem(new NamedElement("page-thumbnail",tmp24));
                        return true;
                    case 25: //frame
                        DrawShape tmp25 = new DrawShape(reader);
                        items.addItem(new NamedElement("frame",tmp25));
                        return true;
                    case 26: //measure
                        LineShape tmp26 = new LineShape(reader);
                        items.addItem(new NamedElement("measure",tmp26));
                        return true;
                    case 27: //caption
                        OdfCaption tmp27 = new OdfCaption(reader);
                        items.addItem(new NamedElement("caption",tmp27));
                        return true;
                    case 28: //connector
                        ConnectorElement tmp28 = new ConnectorElement(reader);
                        items.addItem(new NamedElement("connector",tmp28));
                        return true;
                    case 29: //control
                        ShapeElement5 tmp29 = new ShapeElement5(reader);
                        items.addItem(new NamedElement("control",tmp29));
                        return true;
                    case 30: //scene
                        Scene3d tmp30 = new Scene3d(reader);
                        items.addItem(new NamedElement("scene",tmp30));
                        return true;
                    case 31: //custom-shape
                        CustomShapeElement tmp31 = new CustomShapeElement(reader);
                        items.addItem(new NamedElement("custom-shape",tmp31));
                        return true;
                    case 32: //change
                        // Cases 32, 33 and 34 all build ChangeMark, so the object alone cannot
                        // tell change, change-start and change-end apart. The stored name keeps
                        // that difference and is reused as the element name on output.
                        ChangeMark tmp32 = new ChangeMark(reader);
                        items.addItem(new NamedElement("change",tmp32));
                        return true;
                    case 33: //change-start
                        ChangeMark tmp33 = new ChangeMark(reader);
                        items.addItem(new NamedElement("change-start",tmp33));
                        return true;
                    case 34: //change-end
                        ChangeMark tmp34 = new ChangeMark(reader);
                        items.addItem(new NamedElement("change-end",tmp34));
                        return true;
                    case 35: //index-title
                        // index-title is the last table entry, so 35 is the highest label. A name
                        // added after it would take 36 and need a case here and in writeTo.
                        IndexContent tmp35 = new IndexContent(reader);
                        items.addItem(new NamedElement("index-title",tmp35));
                        return true;
                    default:
                        // Children that reach this branch are never added to items, so writeTo
                        // does not reproduce them.
                        return false;
                }
            }
        });
    }

    public ContentList()
    {
        // Gives an empty, non-null list for content that is assembled in code rather than parsed.
        this.resetFields();
    }

    /**
     * The prefix and name parameters apply only to this container's own element. Each child gets a
     * prefix fixed by its case and uses its stored name as its local name.
     */
    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Walking the list in stored order writes children in parse order. For example, a parsed
        // "p" followed by a "frame" comes out as a text-prefixed p and then a draw-prefixed frame.
        Iterator<NamedElement> enumerator = this.items.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                NamedElement item = enumerator.next();
                // There is no default case because every stored name came from the constructor's
                // literals, so each one matches a label from 0 to 35.
                switch (elementNames.indexOf(item.getName()))
                {
                    case 0: //h
                        // The cast uses the type the constructor stored for this index. Text-flow
                        // children such as h, p, list, section and the index elements are written
                        // with the "text" prefix.
                        OdfParagraph tmp0 = (OdfParagraph)item.getElement();
                        tmp0.writeTo("text", writer, item.getName());
                        break;
                    case 1: //p
                        OdfTextContainer tmp1 = (OdfTextContainer)item.getElement();
                        tmp1.writeTo("text", writer, item.getName());
                        break;
                    case 2: //list
                        OdfList tmp2 = (OdfList)item.getElement();
                        tmp2.writeTo("text", writer, item.getName());
                        break;
                    case 3: //numbered-paragraph
                        OutlineLevelStyle tmp3 = (OutlineLevelStyle)item.getElement();
                        tmp3.writeTo("text", writer, item.getName());
                        break;
                    case 4: //table
                        Table2 tmp4 = (Table2)item.getElement();
                        tmp4.writeTo("table", writer, item.getName());
                        break;
                    case 5: //a
                        FrameElement tmp5 = (FrameElement)item.getElement();
                        tmp5.writeTo("draw", writer, item.getName());
                        break;
                    case 6: //section
                        SectionElement tmp6 = (SectionElement)item.getElement();
                        tmp6.writeTo("text", writer, item.getName());
                        break;
                    case 7: //soft-page-break
                        SoftPageBreak tmp7 = (SoftPageBreak)item.getElement();
                        tmp7.writeTo("text", writer, item.getName());
                        break;
                    case 8: //table-of-content
                        TableOfContentElement tmp8 = (TableOfContentElement)item.getElement();
                        tmp8.writeTo("text", writer, item.getName());
                        break;
                    case 9: //illustration-index
                        IllustrationIndexElement tmp9 = (IllustrationIndexElement)item.getElement();
                        tmp9.writeTo("text", writer, item.getName());
                        break;
                    case 10: //table-index
                        TableIndexElement tmp10 = (TableIndexElement)item.getElement();
                        tmp10.writeTo("text", writer, item.getName());
                        break;
                    case 11: //object-index
                        IndexSection tmp11 = (IndexSection)item.getElement();
                        tmp11.writeTo("text", writer, item.getName());
                        break;
                    case 12: //user-index
                        TableOfContents tmp12 = (TableOfContents)item.getElement();
                        tmp12.writeTo("text", writer, item.getName());
                        break;
                    case 13: //alphabetical-index
                        IndexTitle tmp13 = (IndexTitle)item.getElement();
                        tmp13.writeTo("text", writer, item.getName());
                        break;
                    case 14: //bibliography
                        IndexBlock tmp14 = (IndexBlock)item.getElement();
                        tmp14.writeTo("text", writer, item.getName());
                        break;
                    case 15: //rect
                        RectangleElement tmp15 = (RectangleElement)item.getElement();
                        tmp15.writeTo("draw", writer, item.getName());
                        break;
                    case 16: //line
                        Line tmp16 = (Line)item.getElement();
                        tmp16.writeTo("draw", writer, item.getName());
                        break;
                    case 17: //polyline
                        PolylineElement tmp17 = (PolylineElement)item.getElement();
                        tmp17.writeTo("draw", writer, item.getName());
                        break;
                    case 18: //polygon
                        PolygonElement tmp18 = (PolygonElement)item.getElement();
                        tmp18.writeTo("draw", writer, item.getName());
                        break;
                    case 19: //regular-polygon
                        OdfShape tmp19 = (OdfShape)item.getElement();
                        tmp19.writeTo("draw", writer, item.getName());
                        break;
                    case 20: //path
                        PathElement tmp20 = (PathElement)item.getElement();
                        tmp20.writeTo("draw", writer, item.getName());
                        break;
                    case 21: //circle
                        CircleElement tmp21 = (CircleElement)item.getElement();
                        tmp21.writeTo("draw", writer, item.getName());
                        break;
                    case 22: //ellipse
                        ShapeElement4 tmp22 = (ShapeElement4)item.getElement();
                        tmp22.writeTo("draw", writer, item.getName());
                        break;
                    case 23: //g
                        GroupShape3 tmp23 = (GroupShape3)item.getElement();
                        tmp23.writeTo("draw", writer, item.getName());
                        break;
                    case 24: //page-thumbnail
                        PageThumbnailElement tmp24 = (PageThumbnailElement)item.getElement();
                        tmp24.writeTo("draw", writer, item.getName());
                        break;
                    case 25: //frame
                        DrawShape tmp25 = (DrawShape)item.getElement();
                        tmp25.writeTo("draw", writer, item.getName());
                        break;
                    case 26: //measure
                        LineShape tmp26 = (LineShape)item.getElement();
                        tmp26.writeTo("draw", writer, item.getName());
                        break;
                    case 27: //caption
                        OdfCaption tmp27 = (OdfCaption)item.getElement();
                        tmp27.writeTo("draw", writer, item.getName());
                        break;
                    case 28: //connector
                        ConnectorElement tmp28 = (ConnectorElement)item.getElement();
                        tmp28.writeTo("draw", writer, item.getName());
                        break;
                    case 29: //control
                        ShapeElement5 tmp29 = (ShapeElement5)item.getElement();
                        tmp29.writeTo("draw", writer, item.getName());
                        break;
                    case 30: //scene
                        Scene3d tmp30 = (Scene3d)item.getElement();
                        // The only child written with the "dr3d" prefix.
                        tmp30.writeTo("dr3d", writer, item.getName());
                        break;
                    case 31: //custom-shape
                        CustomShapeElement tmp31 = (CustomShapeElement)item.getElement();
                        tmp31.writeTo("draw", writer, item.getName());
                        break;
                    case 32: //change
                        ChangeMark tmp32 = (ChangeMark)item.getElement();
                        // change, change-start and change-end share one type and the "text"
                        // prefix. Only item.getName() makes their output elements differ.
                        tmp32.writeTo("text", writer, item.getName());
                        break;
                    case 33: //change-start
                        ChangeMark tmp33 = (ChangeMark)item.getElement();
                        tmp33.writeTo("text", writer, item.getName());
                        break;
                    case 34: //change-end
                        ChangeMark tmp34 = (ChangeMark)item.getElement();
                        tmp34.writeTo("text", writer, item.getName());
                        break;
                    case 35: //index-title
                        IndexContent tmp35 = (IndexContent)item.getElement();
                        tmp35.writeTo("text", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // This runs even when a child's writeTo throws. The iterator is disposed only if it
            // implements IDisposable; an iterator that does not is left alone.
            if (Operators.is(enumerator, IDisposable.class) )
                ((IDisposable)enumerator).dispose();
        }
        // Called after the loop, so it matches the opening writeAttribute call only once every
        // child has been written.
        writer.endElement();
    }
}

/*
 * Holds the parsed content of an ODF text body and writes it back out. The reading constructor
 * sets two boolean flags from attributes. It stores each one-off child, such as forms,
 * declarations and table settings, in its own field. Every other recognised child is kept in
 * items, in document order, as a named entry. The string table elementNames drives both
 * directions, since a child's position in it picks the case used when reading and again when
 * writing. writeTo emits the flags, then the leading one-off children, then the items, then the
 * trailing table blocks, and finishes with endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextDocumentWriter extends ElementReader {
    /**
     * Both flags start false from initFields and become true only through the matching attribute;
     * a false flag produces no attribute when written.
     */
    private boolean textGlobal;
    private boolean useSoftPageBreaks;
    /**
     * Each of these one-off children is null until its element is read and is written only when
     * non-null, in this declaration order right after the flags, whatever its position in the
     * input.
     */
    private Forms forms;
    private TrackedChanges trackedChanges;
    private VariableDeclarations variableDecls;
    private SequenceDeclarations sequenceDecls;
    private UserFieldDeclarations userFieldDecls;
    private DdeConnectionList ddeConnectionDecls;
    private Hyperlink3 alphabeticalIndexAutoMark;
    private TableSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRangeList labelRanges;
    /**
     * Body content kept in input order, duplicates included. Each entry's name is one of the
     * elementNames strings at positions 12 to 47, and its element has the type the constructor
     * pairs with that name, which is what the casts in writeTo depend on.
     */
    private List<NamedElement> items;
    /**
     * These five table blocks are also null until read, but writeTo emits them after all items, so
     * a named-expressions element read before a paragraph still comes out after it.
     */
    private NamedRangeList namedExpressions;
    private DatabaseRanges databaseRanges;
    private DataPilotTables dataPilotTables;
    private MultipleOperations consolidation;
    private DdeLinks ddeLinks;
    /**
     * Both switches treat each string's position as its case number: 0 and 1 are attribute names,
     * 2 to 11 and 48 to 52 are one-off children, and 12 to 47 are body items. Inserting or
     * reordering a string shifts every later case, so this table and both switches must change
     * together.
     */
    private static final NameIndex elementNames = new NameIndex(
            "text:global", "text:use-soft-page-breaks", "forms", "tracked-changes", "variable-decls",
            "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file",
            "calculation-settings", "content-validations", "label-ranges",
            "page-sequence", "h", "p", "list", "numbered-paragraph", "table", "a", "section",
            "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index",
            "user-index", "alphabetical-index", "bibliography",
            "rect", "line", "polyline", "polygon", "regular-polygon", "path",
            "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector",
            "control", "scene", "custom-shape",
            "change", "change-start", "change-end", "named-expressions", "database-ranges",
            "data-pilot-tables", "consolidation", "dde-links"
    );

    public TextDocumentWriter(XmlReader reader) {
        // initFields runs before any parsing so the flags have their false defaults and items
        // exists before the child handler adds to it; without it the first body child would hit a
        // null list.
        initFields();

        // Only the two text: attributes are recognised; for example text:global="true" maps to
        // index 0 and sets textGlobal through NumberParser.parseBoolean.
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (elementNames.getIndex(name)) {
                    case 0:
                        // A value that parseBoolean reads as false leaves the flag false, the same
                        // as an absent attribute, so writeTo cannot tell the two apart.
                        textGlobal = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        useSoftPageBreaks = NumberParser.parseBoolean(value);
                        return true;
                    // Any other attribute name, including the element names in the same table,
                    // falls here and is reported as not handled by returning false.
                    default:
                        return false;
                }
            }
        });

        // Each child is classified by the reader's current name, and the chosen type's constructor
        // is given that same reader. Cases that set a field overwrite it, so with two forms
        // elements only the last one is kept, while body items are appended and none is lost.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (elementNames.getIndex(reader.getName())) {
                    case 2:
                        forms = new Forms(reader);
                        break;
                    case 3:
                        trackedChanges = new TrackedChanges(reader);
                        break;
                    case 4:
                        variableDecls = new VariableDeclarations(reader);
                        break;
                    case 5:
                        sequenceDecls = new SequenceDeclarations(reader);
                        break;
                    case 6:
                        userFieldDecls = new UserFieldDeclarations(reader);
                        break;
                    case 7:
                        ddeConnectionDecls = new DdeConnectionList(reader);
                        break;
                    case 8:
                        alphabeticalIndexAutoMark = new Hyperlink3(reader);
                        break;
                    case 9:
                        calculationSettings = new TableSettings(reader);
                        break;
                    case 10:
                        contentValidations = new ContentValidations(reader);
                        break;
                    case 11:
                        labelRanges = new LabelRangeList(reader);
                        break;
                    // Body items are not kept in fields: each is wrapped with the literal name
                    // that sits at its position in elementNames, so writeTo can look the name up
                    // again and land on the same case. For example a child named p gets index 14,
                    // is stored as ("p", OdfTextContainer), and is later written with prefix text
                    // and name p.
                    case 12: {
                        PageSequenceWriter pageSequence = new PageSequenceWriter(reader);
                        items.addItem(new NamedElement("page-sequence", pageSequence));
                        break;
                    }
                    // h is paired with OdfParagraph and p, below, with OdfTextContainer; writeTo
                    // casts back to exactly these types, so changing the type on one side alone
                    // makes writing fail with a ClassCastException.
                    case 13: {
                        OdfParagraph paragraph = new OdfParagraph(reader);
                        items.addItem(new NamedElement("h", paragraph));
                        break;
                    }
                    case 14: {
                        OdfTextContainer textContainer = new OdfTextContainer(reader);
                        items.addItem(new NamedElement("p", textContainer));
                        break;
                    }
                    case 15: {
                        OdfList list = new OdfList(reader);
                        items.addItem(new NamedElement("list", list));
                        break;
                    }
                    case 16: {
                        OutlineLevelStyle outlineLevelStyle = new OutlineLevelStyle(reader);
                        items.addItem(new NamedElement("numbered-paragraph", outlineLevelStyle));
                        break;
                    }
                    case 17: {
                        Table2 table = new Table2(reader);
                        items.addItem(new NamedElement("table", table));
                        break;
                    }
                    // The name a is paired with FrameElement here, and writeTo writes this pairing
                    // with the draw prefix rather than text.
                    case 18: {
                        FrameElement frame = new FrameElement(reader);
                        items.addItem(new NamedElement("a", frame));
                        break;
                    }
                    case 19: {
                        SectionElement section = new SectionElement(reader);
                        items.addItem(new NamedElement("section", section));
                        break;
                    }
                    case 20: {
                        SoftPageBreak softPageBreak = new SoftPageBreak(reader);
                        items.addItem(new NamedElement("soft-page-break", softPageBreak));
                        break;
                    }
                    case 21: {
                        TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                        items.addItem(new NamedElement("table-of-content", tableOfContent));
                        break;
                    }
                    case 22: {
                        IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
                        items.addItem(new NamedElement("illustration-index", illustrationIndex));
                        break;
                    }
                    case 23: {
                        TableIndexElement tableIndex = new TableIndexElement(reader);
                        items.addItem(new NamedElement("table-index", tableIndex));
                        break;
                    }
                    case 24: {
                        IndexSection objectIndex = new IndexSection(reader);
                        items.addItem(new NamedElement("object-index", objectIndex));
                        break;
                    }
                    case 25: {
                        TableOfContents userIndex = new TableOfContents(reader);
                        items.addItem(new NamedElement("user-index", userIndex));
                        break;
                    }
                    case 26: {
                        IndexTitle alphabeticalIndex = new IndexTitle(reader);
                        items.addItem(new NamedElement("alphabetical-index", alphabeticalIndex));
                        break;
                    }
                    case 27: {
                        IndexBlock bibliography = new IndexBlock(reader);
                        items.addItem(new NamedElement("bibliography", bibliography));
                        break;
                    }
                    // Cases 28 to 44 are drawing shapes; they join the same items list as
                    // paragraphs, so each shape keeps its place among the surrounding text when
                    // written.
                    case 28: {
                        RectangleElement rect = new RectangleElement(reader);
                        items.addItem(new NamedElement("rect", rect));
                        break;
                    }
                    case 29: {
                        Line line = new Line(reader);
                        items.addItem(new NamedElement("line", line));
                        break;
                    }
                    case 30: {
                        PolylineElement polyline = new PolylineElement(reader);
                        items.addItem(new NamedElement("polyline", polyline));
                        break;
                    }
                    case 31: {
                        PolygonElement polygon = new PolygonElement(reader);
                        items.addItem(new NamedElement("polygon", polygon));
                        break;
                    }
                    case 32: {
                        OdfShape regularPolygon = new OdfShape(reader);
                        items.addItem(new NamedElement("regular-polygon", regularPolygon));
                        break;
                    }
                    case 33: {
                        PathElement path = new PathElement(reader);
                        items.addItem(new NamedElement("path", path));
                        break;
                    }
                    case 34: {
                        CircleElement circle = new CircleElement(reader);
                        items.addItem(new NamedElement("circle", circle));
                        break;
                    }
                    case 35: {
                        ShapeElement4 element = new ShapeElement4(reader);
                        items.addItem(new NamedElement("ellipse", element));
                        break;
                    }
                    case 36: {
                        GroupShape3 element = new GroupShape3(reader);
                        items.addItem(new NamedElement("g", element));
                        break;
                    }
                    case 37: {
                        PageThumbnailElement pageThumbnail = new PageThumbnailElement(reader);
                        items.addItem(new NamedElement("page-thumbnail", pageThumbnail));
                        break;
                    }
                    case 38: {
                        DrawShape element = new DrawShape(reader);
                        items.addItem(new NamedElement("frame", element));
                        break;
                    }
                    case 39: {
                        LineShape measure = new LineShape(reader);
                        items.addItem(new NamedElement("measure", measure));
                        break;
                    }
                    case 40: {
                        OdfCaption caption = new OdfCaption(reader);
                        items.addItem(new NamedElement("caption", caption));
                        break;
                    }
                    case 41: {
                        ConnectorElement connector = new ConnectorElement(reader);
                        items.addItem(new NamedElement("connector", connector));
                        break;
                    }
                    case 42: {
                        ShapeElement5 control = new ShapeElement5(reader);
                        items.addItem(new NamedElement("control", control));
                        break;
                    }
                    case 43: {
                        Scene3d scene = new Scene3d(reader);
                        items.addItem(new NamedElement("scene", scene));
                        break;
                    }
                    case 44: {
                        CustomShapeElement element = new CustomShapeElement(reader);
                        items.addItem(new NamedElement("custom-shape", element));
                        break;
                    }
                    // change, change-start and change-end all build a ChangeMark; only the stored
                    // name tells them apart, and that name is what writeTo writes back.
                    case 45: {
                        ChangeMark changeMark = new ChangeMark(reader);
                        items.addItem(new NamedElement("change", changeMark));
                        break;
                    }
                    case 46: {
                        ChangeMark changeMark = new ChangeMark(reader);
                        items.addItem(new NamedElement("change-start", changeMark));
                        break;
                    }
                    case 47: {
                        ChangeMark changeMark = new ChangeMark(reader);
                        items.addItem(new NamedElement("change-end", changeMark));
                        break;
                    }
                    // From here the table-related children go back to single fields, like cases 2
                    // to 11, and a repeated element again replaces the earlier one.
                    case 48:
                        namedExpressions = new NamedRangeList(reader);
                        break;
                    case 49:
                        databaseRanges = new DatabaseRanges(reader);
                        break;
                    case 50:
                        dataPilotTables = new DataPilotTables(reader);
                        break;
                    case 51:
                        consolidation = new MultipleOperations(reader);
                        break;
                    case 52:
                        ddeLinks = new DdeLinks(reader);
                        break;

                    // Any index without a case, including whatever getIndex gives for a name
                    // missing from the table, reports the child as not handled.
                    default:
                        return false;
                }
                // Reached after every break above, so each recognised child, whether stored in a
                // field or in items, is reported as handled.
                return true;
            }
        });
    }

    /**
     * Builds an empty instance: flags false, no items and every one-off child null, so writeTo
     * emits only its opening call and endElement.
     */
    public TextDocumentWriter() {
        initFields();
    }

    /**
     * Sets only the flags and a new empty items list; every other field keeps the Java default of
     * null.
     */
    private void initFields() {
        textGlobal = false;
        useSoftPageBreaks = false;
        items = new List<NamedElement>();
    }

    /**
     * Serialises in a fixed order that differs from input order wherever one-off children and
     * items were interleaved: flags, the ten leading one-off children, every item in list order,
     * the five table blocks, then endElement. The prefix and name come from the caller, while each
     * child's prefix is chosen here.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // This call, made with the caller's prefix and name, and the endElement at the end bracket
        // everything this method writes.
        writer.writeAttribute(prefix, name, null);

        // The guard means the value written is always true; a false flag is left out rather than
        // written as false. useSoftPageBreaks below follows the same rule.
        if (textGlobal) {
            writer.writeUriAttribute("text:global", textGlobal ? "true" : "false");
        }
        if (useSoftPageBreaks) {
            writer.writeUriAttribute("text:use-soft-page-breaks", useSoftPageBreaks ? "true" : "false");
        }
        // Each prefix is fixed per child: office for forms, text for the declarations and the auto
        // mark file, and table for the three settings blocks that follow.
        if (forms != null) {
            forms.writeTo("office", writer, "forms");
        }
        if (trackedChanges != null) {
            trackedChanges.writeTo("text", writer, "tracked-changes");
        }
        if (variableDecls != null) {
            variableDecls.writeTo("text", writer, "variable-decls");
        }
        if (sequenceDecls != null) {
            sequenceDecls.writeTo("text", writer, "sequence-decls");
        }
        if (userFieldDecls != null) {
            userFieldDecls.writeTo("text", writer, "user-field-decls");
        }
        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeTo("text", writer, "dde-connection-decls");
        }
        if (alphabeticalIndexAutoMark != null) {
            alphabeticalIndexAutoMark.writeTo("text", writer, "alphabetical-index-auto-mark-file");
        }
        // calculation-settings, content-validations and label-ranges go out here, before the
        // items, while the other five table blocks wait until after them.
        if (calculationSettings != null) {
            calculationSettings.writeTo("table", writer, "calculation-settings");
        }
        if (contentValidations != null) {
            contentValidations.writeTo("table", writer, "content-validations");
        }
        if (labelRanges != null) {
            labelRanges.writeTo("table", writer, "label-ranges");
        }

        // Items are written in the order the constructor read them, so body order is kept from
        // reading to writing.
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement entry = (NamedElement) iterator.next();
                // The case comes from the stored name, not the element's type, so the cast in each
                // case holds only because the constructor stored that type under that name. There
                // is no default: an entry whose name matched none of these cases would be skipped
                // silently, though every entry the constructor adds matches one.
                switch (elementNames.getIndex(entry.getName())) {
                    case 12: {
                        PageSequenceWriter pageSequence = (PageSequenceWriter) entry.getElement();
                        pageSequence.writeTo("text", writer, entry.getName());
                        break;
                    }
                    // Every case passes entry.getName() rather than a literal, so the written name
                    // is the one stored at read time.
                    case 13: {
                        OdfParagraph paragraph = (OdfParagraph) entry.getElement();
                        paragraph.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 14: {
                        OdfTextContainer textContainer = (OdfTextContainer) entry.getElement();
                        textContainer.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 15: {
                        OdfList list = (OdfList) entry.getElement();
                        list.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 16: {
                        OutlineLevelStyle odfStyle = (OutlineLevelStyle) entry.getElement();
                        odfStyle.writeTo("text", writer, entry.getName());
                        break;
                    }
                    // Tables take the table prefix; the other text-structure items in cases 12 to
                    // 27 use text.
                    case 17: {
                        Table2 table = (Table2) entry.getElement();
                        table.writeTo("table", writer, entry.getName());
                        break;
                    }
                    // Case 18 here and cases 28 to 44 below use the draw prefix, except scene in
                    // case 43.
                    case 18: {
                        FrameElement frame = (FrameElement) entry.getElement();
                        frame.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 19: {
                        SectionElement section = (SectionElement) entry.getElement();
                        section.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 20: {
                        SoftPageBreak softPageBreak = (SoftPageBreak) entry.getElement();
                        softPageBreak.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 21: {
                        TableOfContentElement tableOfContent = (TableOfContentElement) entry.getElement();
                        tableOfContent.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 22: {
                        IllustrationIndexElement illustrationIndex = (IllustrationIndexElement) entry.getElement();
                        illustrationIndex.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 23: {
                        TableIndexElement tableIndex = (TableIndexElement) entry.getElement();
                        tableIndex.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 24: {
                        IndexSection objectIndex = (IndexSection) entry.getElement();
                        objectIndex.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 25: {
                        TableOfContents userIndex = (TableOfContents) entry.getElement();
                        userIndex.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 26: {
                        IndexTitle title = (IndexTitle) entry.getElement();
                        title.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 27: {
                        IndexBlock indexBlock = (IndexBlock) entry.getElement();
                        indexBlock.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 28: {
                        RectangleElement rect = (RectangleElement) entry.getElement();
                        rect.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 29: {
                        Line line = (Line) entry.getElement();
                        line.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 30: {
                        PolylineElement polyline = (PolylineElement) entry.getElement();
                        polyline.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 31: {
                        PolygonElement polygon = (PolygonElement) entry.getElement();
                        polygon.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 32: {
                        OdfShape odfShape = (OdfShape) entry.getElement();
                        odfShape.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 33: {
                        PathElement path = (PathElement) entry.getElement();
                        path.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 34: {
                        CircleElement circle = (CircleElement) entry.getElement();
                        circle.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 35: {
                        ShapeElement4 element = (ShapeElement4) entry.getElement();
                        element.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 36: {
                        GroupShape3 groupShape = (GroupShape3) entry.getElement();
                        groupShape.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 37: {
                        PageThumbnailElement page = (PageThumbnailElement) entry.getElement();
                        page.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 38: {
                        DrawShape shape = (DrawShape) entry.getElement();
                        shape.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 39: {
                        LineShape shape = (LineShape) entry.getElement();
                        shape.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 40: {
                        OdfCaption caption = (OdfCaption) entry.getElement();
                        caption.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 41: {
                        ConnectorElement connector = (ConnectorElement) entry.getElement();
                        connector.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    case 42: {
                        ShapeElement5 shape5 = (ShapeElement5) entry.getElement();
                        shape5.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    // scene is the only item written with the dr3d prefix.
                    case 43: {
                        Scene3d scene3d = (Scene3d) entry.getElement();
                        scene3d.writeTo("dr3d", writer, entry.getName());
                        break;
                    }
                    case 44: {
                        CustomShapeElement element = (CustomShapeElement) entry.getElement();
                        element.writeTo("draw", writer, entry.getName());
                        break;
                    }
                    // The three change cases do the same work; the name taken from the entry keeps
                    // change, change-start and change-end distinct in the output.
                    case 45: {
                        ChangeMark changeMark = (ChangeMark) entry.getElement();
                        changeMark.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 46: {
                        ChangeMark changeMark = (ChangeMark) entry.getElement();
                        changeMark.writeTo("text", writer, entry.getName());
                        break;
                    }
                    case 47: {
                        ChangeMark changeMark = (ChangeMark) entry.getElement();
                        changeMark.writeTo("text", writer, entry.getName());
                        break;
                    }
                }
            }
        } finally {
            // release the iterator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The remaining table blocks come after every item, in this fixed order, each only when
        // non-null.
        if (namedExpressions != null) {
            namedExpressions.writeTo("table", writer, "named-expressions");
        }
        if (databaseRanges != null) {
            databaseRanges.writeTo("table", writer, "database-ranges");
        }
        if (dataPilotTables != null) {
            dataPilotTables.writeTo("table", writer, "data-pilot-tables");
        }
        if (consolidation != null) {
            consolidation.writeTo("table", writer, "consolidation");
        }
        if (ddeLinks != null) {
            ddeLinks.writeTo("table", writer, "dde-links");
        }
        // Last call, matching the writeAttribute call at the top; it runs even when no flag, child
        // or item was written.
        writer.endElement();
    }
}

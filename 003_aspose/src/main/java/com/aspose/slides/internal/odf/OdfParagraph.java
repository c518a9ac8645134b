/*
 * Reads one ODF paragraph element from an XmlReader into memory and writes it back out, keeping
 * its attributes and its mixed content in document order. The reading constructor first takes the
 * eight known text: attributes. It then walks the element's nodes until the matching end tag,
 * turning each recognised child into a typed object and each text or whitespace node into a
 * string. Children are kept in one ordered list of NamedElement pairs whose names are entries of
 * the shared elementIndex table. writeTo looks each name up in that same table to choose the cast
 * and the prefix and local name to write, so the table order, the reader cases and the writer
 * cases must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Holds a parsed paragraph as scalar attribute fields plus an ordered child list. readAttributes,
 * parseLong and writeStringElement are called unqualified and are not declared here, so they come
 * from ElementReader, and writeTo overrides its writing contract.
 */
public class OdfParagraph extends ElementReader {
    /**
     * Value of text:outline-level. initFields does not touch it, so it stays 0 when the attribute
     * is missing, and writeTo emits it in both cases.
     */
    private long outlineLevel;
    /**
     * Set from text:restart-numbering. writeTo writes the attribute back only when this is true,
     * so an explicit false in the source and an absent attribute produce the same output.
     */
    private boolean restartNumbering;
    /**
     * Set from text:start-value. initFields gives it 4294967295, which writeTo treats as the
     * marker for no value and does not write.
     */
    private long startValue;
    /**
     * Set from text:is-list-header. As with restartNumbering, only a true value is written back;
     * false is the default and is left out.
     */
    private boolean isListHeader;
    /**
     * These four string attributes stay null unless present in the source. writeTo treats null as
     * absent, while an empty string read from the source is non-null and is written back as an
     * empty attribute.
     */
    private String styleName;
    /**
     * Kept as the raw attribute string; nothing in this class splits or checks its contents.
     */
    private String classNames;
    private String condStyleName;
    private String id;
    /**
     * Ordered mixed content. Each entry pairs a name from elementIndex with a value: a String for
     * text:number, text:sheet-name and "_TEXT" nodes, and a reader object for every other child
     * kind. The name alone chooses the cast in writeTo, so a value stored under a name must be of
     * exactly the type the writer casts to for that name.
     */
    private List<NamedElement> children;
    
    /**
     * Shared lookup table whose positions are the case labels in the attribute handler, the
     * reading loop and writeTo. Indexes 0 to 7 are attribute names, 8 to 131 child elements and
     * 132 the "_TEXT" key for character data. Inserting or reordering an entry shifts every later
     * index, so each later case label in all three switches has to move with it.
     */
    private static final NameIndex elementIndex = new NameIndex(
            // attributes:
            "text:outline-level",
            "text:restart-numbering",
            "text:start-value",
            "text:is-list-header",
            "text:style-name",
            "text:class-names",
            "text:cond-style-name",
            "text:id",
            // display:
            "text:number",
            "text:s",
            "text:tab",
            "text:line-break",
            "text:soft-page-break",
            "text:span",
            // links:
            "text:a",
            "text:bookmark",
            "text:bookmark-start",
            "text:bookmark-end",
            "text:reference-mark", 
            "text:reference-mark-start",
            "text:reference-mark-end",
            "text:note",
            "text:ruby",
            // insertions:
            "office:annotation",
            "text:change-marks",
            // drawing:
            "draw:rect",
            "draw:line",
            "draw:polyline",
            "draw:polygon",
            "draw:regular-polygon",
            "draw:path",
            "draw:circle",
            "draw:ellipse",
            "draw:g",
            "draw:page-thumbnail",
            "draw:frame",
            "draw:measure",
            "draw:caption",
            "draw:connector",
            "draw:control",
            "dr3d:scene",
            "draw:custom-shape",
            "draw:a",
            // reference elements:
            "text:date",
            "text:time",
            "text:page-number",
            "text:page-continuation",
            // sender information:
            "text:sender-firstname",
            "text:sender-lastname",
            "text:sender-initials",
            "text:sender-title",
            "text:sender-position",
            "text:sender-email",
            "text:sender-phone-private",
            "text:sender-fax",
            "text:sender-company",
            "text:sender-phone-work",
            "text:sender-street", 
            "text:sender-city",
            "text:sender-postal-code",
            "text:sender-country",
            "text:sender-state-or-province",
            // document information:
            "text:author-name",
            "text:author-initials",
            "text:chapter",
            "text:file-name",
            "text:template-name",
            "text:sheet-name",
            // fields:
            "text:variable-set",
            "text:variable-get",
            "text:variable-input",
            "text:user-field-get",
            "text:user-field-input",
            "text:sequence", 
            "text:expression",
            "text:text-input",
            // meta fields:
            "text:initial-creator",
            "text:creation-date", 
            "text:creation-time",
            "text:description",
            "text:user-defined",
            "text:print-time",
            "text:print-date",
            "text:printed-by",
            "text:title", 
            "text:subject",
            "text:keywords",
            "text:editing-cycles",
            "text:editing-duration",
            "text:modification-time", 
            "text:modification-date",
            "text:creator",
            "text:page-count",
            "text:paragraph-count",
            "text:word-count",
            "text:character-count",
            "text:table-count",
            "text:image-count",
            "text:object-count",
            // database display:
            "text:database-display",
            "text:database-next",
            "text:database-row-select",
            "text:database-row-number",
            "text:database-name",
            // variables:
            "text:page-variable-set",
            "text:page-variable-get",
            "text:placeholder",
            // conditional display:
            "text:conditional-text",
            "text:hidden-text",
            // references:
            "text:reference-ref",
            "text:bookmark-ref",
            "text:note-ref",
            "text:sequence-ref",
            // execution:
            "text:script",
            "text:execute-macro",
            "text:hidden-paragraph",
            // input mechanism:
            "text:dde-connection",
            "text:measure",
            "text:table-formula",
            // tables of content:
            "text:toc-mark-start",
            "text:toc-mark-end",
            "text:toc-mark",
            // user-defined tables of content:
            "text:user-index-mark-start",
            "text:user-index-mark-end",
            "text:user-index-mark",
            // alphabetical tables of content:
            "text:alphabetical-index-mark-start",
            "text:alphabetical-index-mark-end",
            "text:alphabetical-index-mark",
            // bibliography tables:
            "text:bibliography-mark",          
            // presentation elements:
            "presentation:header",
            "presentation:footer",
            "presentation:date-time",
        
            "_TEXT"
            );

    /**
     * Builds the paragraph from a reader positioned on the paragraph's own start tag and consumes
     * input up to its end tag, so the caller finds the reader on that end tag, or on the start tag
     * itself when the element is empty.
     */
    public OdfParagraph(XmlReader reader) {
        // Defaults must be in place before readAttributes, because the handler overwrites them and
        // the loop below appends to children, which would otherwise still be null.
        initFields();

        // Every attribute goes through this handler. Its name is looked up in the same
        // elementIndex as the child elements, so only indexes 0 to 7 are treated as paragraph
        // attributes.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) { 
                // The table keys carry a literal "text:" prefix, so an attribute is recognised
                // only when its name reaches the handler in exactly that qualified form, for
                // example "text:style-name" maps to 4.
                switch (elementIndex.indexOf(name)) 
                {
                // Each recognised case stores the value and returns true to mark the attribute as
                // handled.
                case 0:
                    // Converted with the inherited parseLong, then kept as a long so writeTo can
                    // format it with NumberParser.formatLong.
                    outlineLevel = parseLong(value);
                    return true;
                case 1:
                    // NumberParser.toBoolean turns the attribute text into the flag; writeTo
                    // re-emits the attribute only when the result is true.
                    restartNumbering = NumberParser.toBoolean(value);
                    return true;
                case 2:
                    // A parsed value replaces the 4294967295 default, which is what later makes
                    // writeTo emit the attribute. For example 3 gives 3 & 0xFFFFFFFF = 3, which
                    // differs from the marker, so text:start-value is written.
                    startValue = parseLong(value);
                    return true;
                case 3:
                    isListHeader = NumberParser.toBoolean(value);
                    return true;
                // Stored verbatim; no lookup of the named style is done here.
                case 4:
                    styleName = value;
                    return true;
                case 5:
                    classNames = value;
                    return true;
                case 6:
                    condStyleName = value;
                    return true;
                case 7:
                    id = value;
                    return true;
                // Any name whose index is outside 0 to 7, whether a child element name or one
                // absent from the table, returns false and leaves the paragraph unchanged.
                default:
                    return false;
                }
            }
        });
        
        // An element such as <text:p/> has no content nodes, so children stays empty. The check
        // comes after readAttributes because the attributes sit on this same start tag, and it
        // relies on readAttributes leaving the reader on that tag.
        if (reader.isEmptyElement()) 
            return;

        // Captured before the loop moves the reader on. The loop stops at the first EndElement
        // whose local name equals this string; the closing tag's prefix is not compared.
        String endTag = reader.getLocalName();
        // Without this flag the loop would call read() right after skip() and lose the node that
        // follows a skipped element, such as text just after an unknown child. If skip() ran into
        // end of file, the condition falls back to read().
        boolean skip = false;
        // after a skipped element the reader already stands on the next node; node type 15 is an end element
        while ((skip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), endTag))) 
        {
            // Reset at the top of every pass, so only a skip() in the default branch can suppress
            // the next read.
            skip = false;
            
            // Node types not listed here, such as comments, processing instructions and the end
            // tags left by text:number or text:sheet-name, match no case and are passed over.
            switch (reader.getNodeType()) 
            {
            // Only start tags of children reach this branch; each recognised child reader is
            // handed the reader while it stands on that child's start tag.
            case XmlNodeType.Element: // element
                // The key is built from the document's own prefix. A child whose namespace is
                // bound to another prefix, or an unprefixed child whose key becomes ":name", finds
                // no case from 8 to 131 and goes to the default branch. For example <text:span>
                // builds "text:span", which is index 13.
                switch (elementIndex.indexOf(StringExtensions.concat(reader.getPrefix(), ":", reader.getLocalName())))
                {
                // display:
                case 8:
                    // text:number has no child reader. One read() moves onto its first content
                    // node, whose value becomes the stored string, and the number's closing tag is
                    // later passed over by the outer switch.
                    reader.read();
                    String number = reader.getValue(); 
                    // The stored name is the same string as table entry 8, so the lookup in
                    // writeTo returns 8 and casts the value back to String.
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "number"), number));
                    break;
                case 9:
                    // After a child constructor returns, the loop reads the next node. Each child
                    // reader therefore has to leave the reader on the last node of its own
                    // element: stopping later would lose a sibling, and stopping earlier would
                    // feed the child's leftover nodes to this loop.
                    TextSpaceCount s = new TextSpaceCount(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "s"), s));
                    break;
                case 10:
                    // Display children, indexes 8 to 13, all use the "text:" prefix; 9 to 13 are
                    // read into objects, while 8 is the plain-string case above.
                    TextTabRefElement tab = new TextTabRefElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "tab"), tab));
                    break;
                case 11:
                    LineBreak lineBreak = new LineBreak(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "line-break"), lineBreak));
                    break;
                case 12:
                    SoftPageBreak softPageBreak = new SoftPageBreak(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "soft-page-break"), softPageBreak));
                    break;
                case 13:
                    // The whole span, with whatever it contains, becomes one entry in this list;
                    // its inner nodes are read by SpanElement, not by this loop.
                    SpanElement span = new SpanElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "span"), span));
                    break;
                    // links:
                case 14:
                    // Index 14 is "text:a". The "draw:a" entry at 42 is a separate key, so the
                    // prefix is what keeps a text link and a drawing link apart.
                    Hyperlink2 a = new Hyperlink2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "a"), a));
                    break;
                case 15:
                    // Links, indexes 14 to 22, all use the "text:" prefix. The type constructed in
                    // each case must be the type the writer casts to at the same index, whatever
                    // the type names suggest.
                    IndexNameSource _bookmark = new IndexNameSource(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "bookmark"), _bookmark));
                    break;
                case 16:
                    TableOfContentsTitle bookmarkStart = new TableOfContentsTitle(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "bookmark-start"), bookmarkStart));
                    break;
                case 17:
                    IndexTitle2 bookmarkEnd = new IndexTitle2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "bookmark-end"), bookmarkEnd));
                    break;
                case 18:
                    ReferenceMark2 referenceMark = new ReferenceMark2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "reference-mark"), referenceMark));
                    break;
                case 19:
                    SourceName referenceMarkStart = new SourceName(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "reference-mark-start"), referenceMarkStart));
                    break;
                case 20:
                    ReferenceMarkEnd referenceMarkEnd = new ReferenceMarkEnd(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "reference-mark-end"), referenceMarkEnd));
                    break;
                case 21:
                    Note note = new Note(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "note"), note));
                    break;
                case 22:
                    RubyElement2 ruby = new RubyElement2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "ruby"), ruby));
                    break;
                    // insertions:
                case 23:
                    // office:annotation is the only key in the table with the "office:" prefix.
                    // writeTo writes it back with that prefix, so the key and the writer's prefix
                    // argument have to agree.
                    ShapeElement annotation = new ShapeElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("office:" , "annotation"), annotation));
                    break;
                case 24:
                    // Index 24 closes the insertions group; text:change-marks goes back to the
                    // "text:" prefix.
                    ChangeMark changeMarks = new ChangeMark(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "change-marks"), changeMarks));
                    break;
                    // drawing:
                case 25:
                    // Drawing children, indexes 25 to 42, are stored under "draw:" keys, except
                    // dr3d:scene at 40.
                    RectangleElement rect = new RectangleElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "rect"), rect));
                    break;
                case 26:
                    Line line = new Line(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "line"), line));
                    break;
                case 27:
                    PolylineElement polyline = new PolylineElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "polyline"), polyline));
                    break;
                case 28:
                    PolygonElement polygon = new PolygonElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "polygon"), polygon));
                    break;
                case 29:
                    OdfShape regularPolygon = new OdfShape(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "regular-polygon"), regularPolygon));
                    break;
                case 30:
                    PathElement path = new PathElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "path"), path));
                    break;
                case 31:
                    CircleElement circle = new CircleElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "circle"), circle));
                    break;
                case 32:
                    ShapeElement4 ellipse = new ShapeElement4(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "ellipse"), ellipse));
                    break;
                case 33:
                    GroupShape3 g = new GroupShape3(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "g"), g));
                    break;
                case 34:
                    PageThumbnailElement pageThumbnail = new PageThumbnailElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "page-thumbnail"), pageThumbnail));
                    break;
                case 35:
                    DrawShape frame = new DrawShape(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "frame"), frame));
                    break;
                case 36:
                    // draw:measure at 36 and text:measure at 117 share a local name. Only the
                    // prefix in the key tells them apart, and writeTo writes each back with its
                    // own prefix.
                    LineShape measure = new LineShape(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "measure"), measure));
                    break;
                case 37:
                    OdfCaption caption = new OdfCaption(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "caption"), caption));
                    break;
                case 38:
                    ConnectorElement connector = new ConnectorElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "connector"), connector));
                    break;
                case 39:
                    ShapeElement5 control = new ShapeElement5(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "control"), control));
                    break;
                case 40:
                    // Stored under "dr3d:", the only key in the table with that prefix; the writer
                    // uses "dr3d" at the same index.
                    Scene3d scene = new Scene3d(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("dr3d:" , "scene"), scene));
                    break;
                case 41:
                    CustomShapeElement customShape = new CustomShapeElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "custom-shape"), customShape));
                    break;
                case 42:
                    // The variable shares its type's name. In new FrameElement(reader) the name is
                    // read as a type, and anywhere else in this switch it refers to the variable.
                    // The entry is stored under "draw:a", index 42.
                    FrameElement FrameElement = new FrameElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("draw:" , "a"), FrameElement));
                    break;
                    // reference elements:
                case 43:
                    // Reference elements, indexes 43 to 46, are all "text:" children read into
                    // their own objects.
                    DateVariable date = new DateVariable(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "date"), date));
                    break;
                case 44:
                    TimeField3 time = new TimeField3(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "time"), time));
                    break;
                case 45:
                    PageNumberElement pageNumber = new PageNumberElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "page-number"), pageNumber));
                    break;
                case 46:
                    PageContinuationElement pageContinuation = new PageContinuationElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "page-continuation"), pageContinuation));
                    break;
                    // sender information:
                case 47:
                    // The fifteen sender entries, indexes 47 to 61, each get a separate reader
                    // type. When changing one, match it by index against the writer's cast for
                    // that index, since the type names give no clue to the element name.
                    FixedTextBlock senderFirstname = new FixedTextBlock(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-firstname"), senderFirstname));
                    break;
                case 48:
                    FixedTextPart senderLastname = new FixedTextPart(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-lastname"), senderLastname));
                    break;
                case 49:
                    FixedTextRun senderInitials = new FixedTextRun(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-initials"), senderInitials));
                    break;
                case 50:
                    FixedPageField senderTitle = new FixedPageField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-title"), senderTitle));
                    break;
                case 51:
                    FixedTextUnit senderPosition = new FixedTextUnit(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-position"), senderPosition));
                    break;
                case 52:
                    FixedTextValue senderEmail = new FixedTextValue(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-email"), senderEmail));
                    break;
                case 53:
                    FixedTextSegment senderPhonePrivate = new FixedTextSegment(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-phone-private"), senderPhonePrivate));
                    break;
                case 54:
                    FixedTextSpan senderFax = new FixedTextSpan(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-fax"), senderFax));
                    break;
                case 55:
                    FixedTextNode senderCompany = new FixedTextNode(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-company"), senderCompany));
                    break;
                case 56:
                    FixedTextToken senderPhoneWork = new FixedTextToken(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-phone-work"), senderPhoneWork));
                    break; 
                case 57:
                    FixedTextField2 senderStreet = new FixedTextField2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-street"), senderStreet));
                    break;
                case 58:
                    FixedTextField senderCity = new FixedTextField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-city"), senderCity));
                    break;
                case 59:
                    FixedTextCell senderPostalCode = new FixedTextCell(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-postal-code"), senderPostalCode));
                    break;
                case 60:
                    FixedTextItem senderCountry = new FixedTextItem(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-country"), senderCountry));
                    break;
                case 61:
                    FixedTextMark senderStateOrProvince = new FixedTextMark(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sender-state-or-province"), senderStateOrProvince));
                    break;
                    // document information:
                case 62:
                    // Document information, indexes 62 to 67. Every case here builds an object
                    // except sheet-name at 67, which is kept as a string.
                    IndexEntryPageNumberVariant authorName = new IndexEntryPageNumberVariant(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "author-name"), authorName));
                    break;
                case 63:
                    IndexEntryText authorInitials = new IndexEntryText(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "author-initials"), authorInitials));
                    break;
                case 64:
                    ChapterElement chapter = new ChapterElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "chapter"), chapter));
                    break;
                case 65:
                    FileNameElement fileName = new FileNameElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "file-name"), fileName));
                    break;
                case 66:
                    TextDisplay2 templateName = new TextDisplay2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "template-name"), templateName));
                    break;
                case 67:
                    // Same single-read pattern as text:number: only the first child node's value
                    // is kept as the sheet name; an empty element gives "".
                    String sheetName = StringExtensions.EMPTY;
                    // The emptiness check guards the read(): on <text:sheet-name/>, read() would
                    // step past the element onto whatever node follows it.
                    if (!reader.isEmptyElement()) {
                        reader.read();
                        sheetName = reader.getValue();
                    }
                    // Stored as a String under index 67, which the writer passes to
                    // writeStringElement.
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sheet-name"), sheetName));
                    break;
                    // fields:
                case 68:
                    // Fields, indexes 68 to 75, all use the "text:" prefix. As with the other
                    // groups, the type built here fixes the cast in writeTo at the same index.
                    CellValueStyle variableSet = new CellValueStyle(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "variable-set"), variableSet));
                    break;
                case 69:
                    FieldDataStyle variableGet = new FieldDataStyle(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "variable-get"), variableGet));
                    break;
                case 70:
                    UserDefinedField variableInput = new UserDefinedField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "variable-input"), variableInput));
                    break;
                case 71:
                    TextSequenceRef userFieldGet = new TextSequenceRef(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "user-field-get"), userFieldGet));
                    break;
                case 72:
                    SequenceDeclaration2 userFieldInput = new SequenceDeclaration2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "user-field-input"), userFieldInput));
                    break;
                case 73:
                    SequenceDeclaration sequence = new SequenceDeclaration(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sequence"), sequence));
                    break;
                case 74:
                    ExpressionElement expression = new ExpressionElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "expression"), expression));
                    break;
                case 75:
                    TextDescription textInput = new TextDescription(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "text-input"), textInput));
                    break;
                    // meta fields:
                case 76:
                    // Meta fields span indexes 76 to 98, the largest group; each entry builds its
                    // own reader object from the child's start tag.
                    InitialCreatorElement initialCreator = new InitialCreatorElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "initial-creator"), initialCreator));
                    break;
                case 77:
                    DateField creationDate = new DateField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "creation-date"), creationDate));
                    break;
                case 78:
                    TimeField creationTime = new TimeField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "creation-time"), creationTime));
                    break;
                case 79:
                    OdfFixedField description = new OdfFixedField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "description"), description));
                    break;
                case 80:
                    ValueField userDefined = new ValueField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "user-defined"), userDefined));
                    break;
                case 81:
                    PrintTimeElement printTime = new PrintTimeElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "print-time"), printTime));
                    break;
                case 82:
                    PrintDateElement printDate = new PrintDateElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "print-date"), printDate));
                    break;
                case 83:
                    PrintedByElement printedBy = new PrintedByElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "printed-by"), printedBy));
                    break;
                case 84:
                    FixedBooleanField title = new FixedBooleanField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "title"), title));
                    break;
                case 85:
                    TextFixedElement subject = new TextFixedElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "subject"), subject));
                    break;
                case 86:
                    KeywordsElement keywords = new KeywordsElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "keywords"), keywords));
                    break;
                case 87:
                    OdfFixedValue editingCycles = new OdfFixedValue(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "editing-cycles"), editingCycles));
                    break;
                case 88:
                    EditingDurationElement editingDuration = new EditingDurationElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "editing-duration"), editingDuration));
                    break;
                case 89:
                    TimeField2 modificationTime = new TimeField2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "modification-time"), modificationTime));
                    break;
                case 90:
                    DateField2 modificationDate = new DateField2(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "modification-date"), modificationDate));
                    break;
                case 91:
                    FixedField creator = new FixedField(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "creator"), creator));
                    break;
                case 92:
                    PageCountElement pageCount = new PageCountElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "page-count"), pageCount));
                    break;
                case 93:
                    // Counts, indexes 93 to 98, follow the same pattern. Any change to one type
                    // here has to be mirrored in the writer's case with the same number.
                    NumberLetterFormat paragraphCount = new NumberLetterFormat(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "paragraph-count"), paragraphCount));
                    break;
                case 94:
                    NumberFormatStyle wordCount = new NumberFormatStyle(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "word-count"), wordCount));
                    break;
                case 95:
                    CharacterCountElement characterCount = new CharacterCountElement(reader); 
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "character-count"), characterCount));
                    break;
                case 96:
                    NumberFormatElement tableCount = new NumberFormatElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "table-count"), tableCount));
                    break;
                case 97:
                    NumberStyle4 imageCount = new NumberStyle4(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "image-count"), imageCount));
                    break;
                case 98:
                    NumberStyle5 objectCount = new NumberStyle5(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "object-count"), objectCount));
                    break;
                    // database display:
                case 99:
                    // Database display children, indexes 99 to 103, are stored under "text:" keys.
                    DatabaseTable databaseDisplay = new DatabaseTable(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "database-display"), databaseDisplay));
                    break;
                case 100:
                    DatabaseQuery2 databaseNext = new DatabaseQuery2(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "database-next"), databaseNext));
                    break;
                case 101:
                    DatabaseRowRange databaseRowSelect = new DatabaseRowRange(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "database-row-select"), databaseRowSelect));
                    break;
                case 102:
                    NumberedTableSource databaseRowNumber = new NumberedTableSource(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "database-row-number"), databaseRowNumber));
                    break;
                case 103:
                    TableSource3 databaseName = new TableSource3(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "database-name"), databaseName));
                    break;
                    // variables:
                case 104:
                    // Variables, indexes 104 to 106, close with text:placeholder at 106.
                    IndexPageSettings pageVariableSet = new IndexPageSettings(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "page-variable-set"), pageVariableSet));
                    break;
                case 105:
                    NumberFormat pageVariableGet = new NumberFormat(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "page-variable-get"), pageVariableGet));
                    break;
                case 106:
                    PlaceholderShape placeholder = new PlaceholderShape(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "placeholder"), placeholder));
                    break;
                    // conditional display:
                case 107:
                    // Conditional display, indexes 107 and 108.
                    TextCondition conditionalText = new TextCondition(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "conditional-text"), conditionalText));
                    break;
                case 108:
                    HiddenTextElement hiddenText = new HiddenTextElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "hidden-text"), hiddenText));
                    break;
                    // references:
                case 109:
                    // References, indexes 109 to 112; each becomes one entry with its own reader
                    // object.
                    TextReferenceProperties referenceRef = new TextReferenceProperties(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "reference-ref"), referenceRef));
                    break;
                case 110:
                    ReferenceMark bookmarkRef = new ReferenceMark(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "bookmark-ref"), bookmarkRef));
                    break;
                case 111:
                    ReferenceMark3 noteRef = new ReferenceMark3(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "note-ref"), noteRef));
                    break;
                case 112:
                    ReferenceField sequenceRef = new ReferenceField(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "sequence-ref"), sequenceRef));
                    break;
                    // execution:
                case 113:
                    // Execution entries, indexes 113 to 115.
                    ScriptElement2 script = new ScriptElement2(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "script"), script));
                    break;
                case 114:
                    ExecuteMacroElement executeMacro = new ExecuteMacroElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "execute-macro"), executeMacro));
                    break;
                case 115:
                    HiddenParagraphElement hiddenParagraph = new HiddenParagraphElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "hidden-paragraph"), hiddenParagraph));
                    break;
                    // input mechanism:
                case 116:
                    // Input mechanism entries, indexes 116 to 118.
                    TextConnection ddeConnection = new TextConnection(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "dde-connection"), ddeConnection));
                    break;
                case 117:
                    // All cases of a switch share one block, so a local declared in any case stays
                    // in scope for the rest of the switch. The name measure is already taken at
                    // case 36, so this one needs a different name; any new case needs a name
                    // unused in the whole switch.
                    KindText textMeasure = new KindText(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "measure"), textMeasure));
                    break;
                case 118:
                    TextFormulaElement tableFormula = new TextFormulaElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "table-formula"), tableFormula));
                    break;
                    // tables of content:              
                case 119:
                    // Table of contents marks, indexes 119 to 121, in the order start, end, mark.
                    IdOutlineReference tocMarkStart = new IdOutlineReference(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "toc-mark-start"), tocMarkStart));
                    break;
                case 120:
                    IdReference tocMarkEnd = new IdReference(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "toc-mark-end"), tocMarkEnd));
                    break;
                case 121:
                    StringOutlineReference tocMark = new StringOutlineReference(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "toc-mark"), tocMark));
                    break;
                    // user-defined tables of content:
                case 122:
                    // User index marks, indexes 122 to 124, in the same start, end, mark order as
                    // the table.
                    IndexMarkNamed userIndexMarkStart = new IndexMarkNamed(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "user-index-mark-start"), userIndexMarkStart));
                    break;
                case 123:
                    IndexMarkStart userIndexMarkEnd = new IndexMarkStart(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "user-index-mark-end"), userIndexMarkEnd));
                    break;
                case 124:
                    IndexMark userIndexMark = new IndexMark(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "user-index-mark"), userIndexMark));
                    break;
                    // alphabetical tables of content:
                case 125:
                    // Alphabetical index marks, indexes 125 to 127, also start, end, mark.
                    BibliographyEntry alphabeticalIndexMarkStart = new BibliographyEntry(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "alphabetical-index-mark-start"), alphabeticalIndexMarkStart));
                    break;
                case 126:
                    IndexEntryBookmark alphabeticalIndexMarkEnd = new IndexEntryBookmark(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "alphabetical-index-mark-end"), alphabeticalIndexMarkEnd));
                    break;
                case 127:
                    IndexEntry alphabeticalIndexMark = new IndexEntry(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "alphabetical-index-mark"), alphabeticalIndexMark));
                    break;
                    // bibliography tables:
                case 128:
                    // text:bibliography-mark at 128 is the last "text:" element in the table.
                    BibliographyEntry2 bibliographyMark = new BibliographyEntry2(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:" , "bibliography-mark"), bibliographyMark));
                    break;
                case 129:
                    // The "presentation:" entries, 129 to 131, close the element range. Index 132,
                    // "_TEXT", has no element case, and a key built as prefix plus colon plus
                    // local name always contains a colon, so no child tag can match it.
                    HeaderNode header = new HeaderNode(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("presentation:" , "header"), header));
                    break;
                case 130:
                    FooterNode footer = new FooterNode(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("presentation:" , "footer"), footer));
                    break;
                case 131:
                    DateTimeNode dateTime = new DateTimeNode(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("presentation:" , "date-time"), dateTime));
                    break;
                    // Reached for attribute indexes 0 to 7, for names absent from the table and
                    // for unexpected prefixes. skip() moves past the whole child, descendants
                    // included, so an unknown element's content is dropped rather than read as
                    // paragraph text.
                    default:
                        reader.skip();
                        // Marks that the reader already stands on the following node, so the next
                        // loop test must not advance it again.
                        skip = true;
                }
                // This break leaves the outer switch on node type; the breaks inside the element
                // switch only leave that inner switch.
                break;
            // Text, whitespace and significant whitespace are all kept, so spacing between
            // children survives a round trip. Each node becomes its own "_TEXT" entry; nothing
            // here merges adjacent pieces.
            case XmlNodeType.Text:  // text
            case XmlNodeType.Whitespace: // whitespace
            case XmlNodeType.SignificantWhitespace: // significant whitespace
                    // For example "Hello " followed by <text:s/> gives a "_TEXT" entry holding
                    // "Hello " and then a text:s entry at index 9, in that order.
                    String t = reader.getValue();
                    children.addItem(new NamedElement("_TEXT", t));
                    break;
            }
        }
    }

    /**
     * Creates a paragraph holding only the defaults and no children. Written out unchanged, it
     * gives a start and end tag that carry only text:outline-level.
     */
    public OdfParagraph() {
        initFields();
    }
    
    /**
     * Sets the defaults both constructors depend on. outlineLevel and the four string attributes
     * keep Java's field defaults of 0 and null.
     */
    private void initFields()
    {
        restartNumbering = false;
        // 4294967295 is 0xFFFFFFFF, the marker for an unset start value that writeTo compares
        // against.
        startValue = 4294967295L;
        isListHeader = false;
        // Each instance gets its own list, filled in document order by the reading constructor.
        children = new List<NamedElement>();
    }

    /**
     * Writes this paragraph as one element. The caller chooses the prefix and local name, so the
     * object does not record which tag it was read from. Attributes go out first, then the
     * children in list order, then the end tag.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) 
    {
        // Attributes must follow writeStartElement and come before any child content, which is why
        // every writeAttribute call precedes the loop.
        writer.writeStartElement(prefix, name, null);

        // Written unconditionally: a paragraph read without text:outline-level still gets the
        // attribute, formatted from the field default of 0.
        writer.writeAttribute("text:outline-level", NumberParser.formatLong(outlineLevel));
        
        // Only a true flag is written; the default false is left off the output.
        if (restartNumbering)
            writer.writeAttribute("text:restart-numbering", restartNumbering ? "true" : "false");
        
        // The mask compares only the low 32 bits with the marker. The default 4294967295 gives
        // 4294967295 and is skipped, while a stored value of 1 gives 1 and is written.
        if ((startValue & 0xFFFFFFFFL) != 4294967295L)
            writer.writeAttribute("text:start-value", NumberParser.formatLong(startValue));
        
        // Same rule as restartNumbering: only a true flag is written.
        if (isListHeader)
            writer.writeAttribute("text:is-list-header", isListHeader ? "true" : "false");
        
        // null marks an attribute that was not in the source; each of these four is written only
        // when set, in the fixed order of the table.
        if (styleName != null)
            writer.writeAttribute("text:style-name", styleName);
        
        if (classNames != null)
            writer.writeAttribute("text:class-names", classNames);
        
        if (condStyleName != null)
            writer.writeAttribute("text:cond-style-name", condStyleName);
        
        if (id != null)
            writer.writeAttribute("text:id", id);
        
        // An explicit iterator is used so that the finally block below can dispose it.
        Iterator<NamedElement> iterator = children.iterator();
 
        try
        {
            // Children are written strictly in list order, which is the order the reading
            // constructor met them in the document.
            while (iterator.hasNext()) 
            {
                NamedElement child = iterator.next();
                // Uses the same table as the reader. The reading constructor only stores names
                // with indexes 8 to 132, and each of those has a case below.
                switch (elementIndex.indexOf(child.getName())) 
                {
                // display:
                case 8:
                    // text:number and text:sheet-name were stored as plain strings, so they go out
                    // through the inherited writeStringElement rather than a child object's
                    // writeTo.
                    String _number = (String)child.getValue();
                    writeStringElement("text", writer, "number", _number, false);
                    break;
                case 9:
                    TextSpaceCount s = (TextSpaceCount)child.getValue();
                    // Each child object writes its own tag. The prefix and local name passed here
                    // must match the stored key, or a round trip would rename the element.
                    s.writeTo("text", writer, "s");
                    break;
                case 10:
                    TextTabRefElement tab = (TextTabRefElement)child.getValue();
                    // Display children, 9 to 13, are written with the "text" prefix, matching
                    // their keys.
                    tab.writeTo("text", writer, "tab");
                    break;
                case 11:
                    LineBreak lineBreak = (LineBreak)child.getValue();
                    lineBreak.writeTo("text", writer, "line-break");
                    break;
                case 12:
                    SoftPageBreak softPageBreak = (SoftPageBreak)child.getValue();
                    softPageBreak.writeTo("text", writer, "soft-page-break");
                    break;
                case 13:
                    SpanElement span = (SpanElement)child.getValue();
                    // The whole span is written by SpanElement as one call, including anything it
                    // holds.
                    span.writeTo("text", writer, "span");
                    break;
                // links:
                case 14:
                    Hyperlink2 a = (Hyperlink2)child.getValue();
                    // Written as text:a; the drawing link at case 42 is written as draw:a with the
                    // same local name.
                    a.writeTo("text", writer, "a");
                    break;
                case 15:
                    IndexNameSource _bookmark = (IndexNameSource)child.getValue();
                    // Links, 14 to 22: each cast must be the type the reader built at the same
                    // index, or the cast throws ClassCastException.
                    _bookmark.writeTo("text", writer, "bookmark");
                    break;
                case 16:
                    TableOfContentsTitle bookmarkStart = (TableOfContentsTitle)child.getValue();
                    bookmarkStart.writeTo("text", writer, "bookmark-start");
                    break;
                case 17:
                    IndexTitle2 bookmarkEnd = (IndexTitle2)child.getValue();
                    bookmarkEnd.writeTo("text", writer, "bookmark-end");
                    break;
                case 18:
                    ReferenceMark2 referenceMark = (ReferenceMark2)child.getValue();
                    referenceMark.writeTo("text", writer, "reference-mark");
                    break;
                case 19:
                    SourceName referenceMarkStart = (SourceName)child.getValue();
                    referenceMarkStart.writeTo("text", writer, "reference-mark-start");
                    break;
                case 20:
                    ReferenceMarkEnd referenceMarkEnd = (ReferenceMarkEnd)child.getValue();
                    referenceMarkEnd.writeTo("text", writer, "reference-mark-end");
                    break;
                case 21:
                    Note note = (Note)child.getValue();
                    note.writeTo("text", writer, "note");
                    break;
                case 22:
                    RubyElement2 ruby = (RubyElement2)child.getValue();
                    ruby.writeTo("text", writer, "ruby");
                    break;
                // insertions:
                case 23:
                    ShapeElement annotation = (ShapeElement)child.getValue();
                    // The only child written with the "office" prefix, mirroring the
                    // "office:annotation" key.
                    annotation.writeTo("office", writer, "annotation");
                    break;
                case 24:
                    ChangeMark changeMarks = (ChangeMark)child.getValue();
                    changeMarks.writeTo("text", writer, "change-marks");
                    break;
                // drawing:
                case 25:
                    RectangleElement rect = (RectangleElement)child.getValue();
                    // Drawing children, 25 to 42, go out with the "draw" prefix, except case 40,
                    // which uses "dr3d".
                    rect.writeTo("draw", writer, "rect");
                    break;
                case 26:
                    Line line = (Line)child.getValue();
                    line.writeTo("draw", writer, "line");
                    break;
                case 27:
                    PolylineElement polyline = (PolylineElement)child.getValue();
                    polyline.writeTo("draw", writer, "polyline");
                    break;
                case 28:
                    PolygonElement polygon = (PolygonElement)child.getValue();
                    polygon.writeTo("draw", writer, "polygon");
                    break;
                case 29:
                    OdfShape regularPolygon = (OdfShape)child.getValue();
                    regularPolygon.writeTo("draw", writer, "regular-polygon");
                    break;
                case 30:
                    PathElement path = (PathElement)child.getValue();
                    path.writeTo("draw", writer, "path");
                    break;
                case 31:
                    CircleElement circle = (CircleElement)child.getValue();
                    circle.writeTo("draw", writer, "circle");
                    break;
                case 32:
                    ShapeElement4 ellipse = (ShapeElement4)child.getValue();
                    ellipse.writeTo("draw", writer, "ellipse");
                    break;
                case 33:
                    GroupShape3 g = (GroupShape3)child.getValue();
                    g.writeTo("draw", writer, "g");
                    break;
                case 34:
                    PageThumbnailElement pageThumbnail = (PageThumbnailElement)child.getValue();
                    pageThumbnail.writeTo("draw", writer, "page-thumbnail");
                    break;
                case 35:
                    DrawShape frame = (DrawShape)child.getValue();
                    frame.writeTo("draw", writer, "frame");
                    break;
                case 36:
                    LineShape measure = (LineShape)child.getValue();
                    // Local name "measure" with the "draw" prefix; the text-prefixed element of
                    // the same local name is case 117.
                    measure.writeTo("draw", writer, "measure");
                    break;
                case 37:
                    OdfCaption caption = (OdfCaption)child.getValue();
                    caption.writeTo("draw", writer, "caption");
                    break;
                case 38:
                    ConnectorElement connector = (ConnectorElement)child.getValue();
                    connector.writeTo("draw", writer, "connector");
                    break;
                case 39:
                    ShapeElement5 control = (ShapeElement5)child.getValue();
                    control.writeTo("draw", writer, "control");
                    break;
                case 40:
                    Scene3d scene = (Scene3d)child.getValue();
                    // Written with the "dr3d" prefix, matching the "dr3d:scene" key.
                    scene.writeTo("dr3d", writer, "scene");
                    break;
                case 41:
                    CustomShapeElement customShape = (CustomShapeElement)child.getValue();
                    customShape.writeTo("draw", writer, "custom-shape");
                    break;
                case 42:
                    FrameElement FrameElement = (FrameElement)child.getValue();
                    // Here FrameElement names the local variable, not the type, because a variable
                    // name takes precedence over a type name of the same spelling; the element is
                    // written as draw:a.
                    FrameElement.writeTo("draw", writer, "a");
                    break;
                // reference elements:
                case 43:
                    DateVariable date = (DateVariable)child.getValue();
                    // Reference elements, 43 to 46, with the "text" prefix.
                    date.writeTo("text", writer, "date");
                    break;
                case 44:
                    TimeField3 time = (TimeField3)child.getValue();
                    time.writeTo("text", writer, "time");
                    break;
                case 45:
                    PageNumberElement pageNumber = (PageNumberElement)child.getValue();
                    pageNumber.writeTo("text", writer, "page-number");
                    break;
                case 46:
                    PageContinuationElement pageContinuation = (PageContinuationElement)child.getValue();
                    pageContinuation.writeTo("text", writer, "page-continuation");
                    break;
                // sender information:
                case 47:
                    FixedTextBlock senderFirstname = (FixedTextBlock)child.getValue();
                    // Sender entries, 47 to 61; each cast type has to be the one the reader built
                    // for the same index.
                    senderFirstname.writeTo("text", writer, "sender-firstname");
                    break;
                case 48:
                    FixedTextPart senderLastname = (FixedTextPart)child.getValue();
                    senderLastname.writeTo("text", writer, "sender-lastname");
                    break;
                case 49:
                    FixedTextRun senderInitials = (FixedTextRun)child.getValue();
                    senderInitials.writeTo("text", writer, "sender-initials");
                    break;
                case 50:
                    FixedPageField senderTitle = (FixedPageField)child.getValue();
                    senderTitle.writeTo("text", writer, "sender-title");
                    break;
                case 51:
                    FixedTextUnit senderPosition = (FixedTextUnit)child.getValue();
                    senderPosition.writeTo("text", writer, "sender-position");
                    break;
                case 52:
                    FixedTextValue senderEmail = (FixedTextValue)child.getValue();
                    senderEmail.writeTo("text", writer, "sender-email");
                    break;
                case 53:
                    FixedTextSegment senderPhonePrivate = (FixedTextSegment)child.getValue();
                    senderPhonePrivate.writeTo("text", writer, "sender-phone-private");
                    break;
                case 54:
                    FixedTextSpan senderFax = (FixedTextSpan)child.getValue();
                    senderFax.writeTo("text", writer, "sender-fax");
                    break;
                case 55:
                    FixedTextNode senderCompany = (FixedTextNode)child.getValue();
                    senderCompany.writeTo("text", writer, "sender-company");
                    break;
                case 56:
                    FixedTextToken senderPhoneWork = (FixedTextToken)child.getValue();
                    senderPhoneWork.writeTo("text", writer, "sender-phone-work");
                    break;
                case 57:
                    FixedTextField2 senderStreet = (FixedTextField2)child.getValue();
                    senderStreet.writeTo("text", writer, "sender-street");
                    break;
                case 58:
                    FixedTextField senderCity = (FixedTextField)child.getValue();
                    senderCity.writeTo("text", writer, "sender-city");
                    break;
                case 59:
                    FixedTextCell senderPostalCode = (FixedTextCell)child.getValue();
                    senderPostalCode.writeTo("text", writer, "sender-postal-code");
                    break;
                case 60:
                    FixedTextItem senderCountry = (FixedTextItem)child.getValue();
                    senderCountry.writeTo("text", writer, "sender-country");
                    break;
                case 61:
                    FixedTextMark senderStateOrProvince = (FixedTextMark)child.getValue();
                    senderStateOrProvince.writeTo("text", writer, "sender-state-or-province");
                    break;
                // document information:
                case 62:
                    IndexEntryPageNumberVariant authorName = (IndexEntryPageNumberVariant)child.getValue();
                    // Document information, 62 to 66, written through the child objects; 67 below
                    // is the string case.
                    authorName.writeTo("text", writer, "author-name");
                    break;
                case 63:
                    IndexEntryText authorInitials = (IndexEntryText)child.getValue();
                    authorInitials.writeTo("text", writer, "author-initials");
                    break;
                case 64:
                    ChapterElement chapter = (ChapterElement)child.getValue();
                    chapter.writeTo("text", writer, "chapter");
                    break;
                case 65:
                    FileNameElement fileName = (FileNameElement)child.getValue();
                    fileName.writeTo("text", writer, "file-name");
                    break;
                case 66:
                    TextDisplay2 templateName = (TextDisplay2)child.getValue();
                    templateName.writeTo("text", writer, "template-name");
                    break;
                case 67:
                    String _sheetName = (String)child.getValue();
                    // The sheet name string read earlier, "" for an empty source element, is
                    // written through writeStringElement.
                    writeStringElement("text", writer, "sheet-name", _sheetName, false);
                    break;
                // fields:
                case 68:
                    CellValueStyle variableSet = (CellValueStyle)child.getValue();
                    // Fields, 68 to 75, with the "text" prefix.
                    variableSet.writeTo("text", writer, "variable-set");
                    break;
                case 69:
                    FieldDataStyle variableGet = (FieldDataStyle)child.getValue();
                    variableGet.writeTo("text", writer, "variable-get");
                    break;
                case 70:
                    UserDefinedField variableInput = (UserDefinedField)child.getValue();
                    variableInput.writeTo("text", writer, "variable-input");
                    break;
                case 71:
                    TextSequenceRef userFieldGet = (TextSequenceRef)child.getValue();
                    userFieldGet.writeTo("text", writer, "user-field-get");
                    break;
                case 72:
                    SequenceDeclaration2 userFieldInput = (SequenceDeclaration2)child.getValue();
                    userFieldInput.writeTo("text", writer, "user-field-input");
                    break;
                case 73:
                    SequenceDeclaration sequence = (SequenceDeclaration)child.getValue();
                    sequence.writeTo("text", writer, "sequence");
                    break;
                case 74:
                    ExpressionElement expression = (ExpressionElement)child.getValue();
                    expression.writeTo("text", writer, "expression");
                    break;
                case 75:
                    TextDescription textInput = (TextDescription)child.getValue();
                    textInput.writeTo("text", writer, "text-input");
                    break;
                // meta fields:
                case 76:
                    InitialCreatorElement initialCreator = (InitialCreatorElement)child.getValue();
                    // Meta fields, 76 to 98; as elsewhere, the cast type follows the reader's
                    // constructor at the same index.
                    initialCreator.writeTo("text", writer, "initial-creator");
                    break;
                case 77:
                    DateField creationDate = (DateField)child.getValue();
                    creationDate.writeTo("text", writer, "creation-date");
                    break;
                case 78:
                    TimeField creationTime = (TimeField)child.getValue();
                    creationTime.writeTo("text", writer, "creation-time");
                    break;
                case 79:
                    OdfFixedField description = (OdfFixedField)child.getValue();
                    description.writeTo("text", writer, "description");
                    break;
                case 80:
                    ValueField userDefined = (ValueField)child.getValue();
                    userDefined.writeTo("text", writer, "user-defined");
                    break;
                case 81:
                    PrintTimeElement printTime = (PrintTimeElement)child.getValue();
                    printTime.writeTo("text", writer, "print-time");
                    break;
                case 82:
                    PrintDateElement printDate = (PrintDateElement)child.getValue();
                    printDate.writeTo("text", writer, "print-date");
                    break;
                case 83:
                    PrintedByElement printedBy = (PrintedByElement)child.getValue();
                    printedBy.writeTo("text", writer, "printed-by");
                    break;
                case 84:
                    FixedBooleanField title = (FixedBooleanField)child.getValue();
                    title.writeTo("text", writer, "title");
                    break;
                case 85:
                    TextFixedElement subject = (TextFixedElement)child.getValue();
                    subject.writeTo("text", writer, "subject");
                    break;
                case 86:
                    KeywordsElement keywords = (KeywordsElement)child.getValue();
                    keywords.writeTo("text", writer, "keywords");
                    break;
                case 87:
                    OdfFixedValue editingCycles = (OdfFixedValue)child.getValue();
                    editingCycles.writeTo("text", writer, "editing-cycles");
                    break;
                case 88:
                    EditingDurationElement editingDuration = (EditingDurationElement)child.getValue();
                    editingDuration.writeTo("text", writer, "editing-duration");
                    break;
                case 89:
                    TimeField2 modificationTime = (TimeField2)child.getValue();
                    modificationTime.writeTo("text", writer, "modification-time");
                    break;
                case 90:
                    DateField2 modificationDate = (DateField2)child.getValue();
                    modificationDate.writeTo("text", writer, "modification-date");
                    break;
                case 91:
                    FixedField creator = (FixedField)child.getValue();
                    creator.writeTo("text", writer, "creator");
                    break;
                case 92:
                    PageCountElement pageCount = (PageCountElement)child.getValue();
                    pageCount.writeTo("text", writer, "page-count");
                    break;
                case 93:
                    NumberLetterFormat paragraphCount = (NumberLetterFormat)child.getValue();
                    paragraphCount.writeTo("text", writer, "paragraph-count");
                    break;
                case 94:
                    NumberFormatStyle wordCount = (NumberFormatStyle)child.getValue();
                    wordCount.writeTo("text", writer, "word-count");
                    break;
                case 95:
                    CharacterCountElement characterCount = (CharacterCountElement)child.getValue();
                    characterCount.writeTo("text", writer, "character-count");
                    break;
                case 96:
                    NumberFormatElement tableCount = (NumberFormatElement)child.getValue();
                    tableCount.writeTo("text", writer, "table-count");
                    break;
                case 97:
                    NumberStyle4 imageCount = (NumberStyle4)child.getValue();
                    imageCount.writeTo("text", writer, "image-count");
                    break;
                case 98:
                    NumberStyle5 objectCount = (NumberStyle5)child.getValue();
                    objectCount.writeTo("text", writer, "object-count");
                    break;
                // database display:
                case 99:
                    DatabaseTable databaseDisplay = (DatabaseTable)child.getValue();
                    // Database display entries, 99 to 103.
                    databaseDisplay.writeTo("text", writer, "database-display");
                    break;
                case 100:
                    DatabaseQuery2 databaseNext = (DatabaseQuery2)child.getValue();
                    databaseNext.writeTo("text", writer, "database-next");
                    break;
                case 101:
                    DatabaseRowRange databaseRowSelect = (DatabaseRowRange)child.getValue();
                    databaseRowSelect.writeTo("text", writer, "database-row-select");
                    break;
                case 102:
                    NumberedTableSource databaseRowNumber = (NumberedTableSource)child.getValue();
                    databaseRowNumber.writeTo("text", writer, "database-row-number");
                    break;
                case 103:
                    TableSource3 databaseName = (TableSource3)child.getValue();
                    databaseName.writeTo("text", writer, "database-name");
                    break;
                // variables:
                case 104:
                    IndexPageSettings pageVariableSet = (IndexPageSettings)child.getValue();
                    // Variables, 104 to 106.
                    pageVariableSet.writeTo("text", writer, "page-variable-set");
                    break;
                case 105:
                    NumberFormat pageVariableGet = (NumberFormat)child.getValue();
                    pageVariableGet.writeTo("text", writer, "page-variable-get");
                    break;
                case 106:
                    PlaceholderShape placeholder = (PlaceholderShape)child.getValue();
                    placeholder.writeTo("text", writer, "placeholder");
                    break;
                // conditional display:
                case 107:
                    TextCondition conditionalText = (TextCondition)child.getValue();
                    // Conditional display, 107 and 108.
                    conditionalText.writeTo("text", writer, "conditional-text");
                    break;
                case 108:
                    HiddenTextElement hiddenText = (HiddenTextElement)child.getValue();
                    hiddenText.writeTo("text", writer, "hidden-text");
                    break;
                // references:
                case 109:
                    TextReferenceProperties referenceRef = (TextReferenceProperties)child.getValue();
                    // References, 109 to 112.
                    referenceRef.writeTo("text", writer, "reference-ref");
                    break;
                case 110:
                    ReferenceMark bookmarkRef = (ReferenceMark)child.getValue();
                    bookmarkRef.writeTo("text", writer, "bookmark-ref");
                    break;
                case 111:
                    ReferenceMark3 noteRef = (ReferenceMark3)child.getValue();
                    noteRef.writeTo("text", writer, "note-ref");
                    break;
                case 112:
                    ReferenceField sequenceRef = (ReferenceField)child.getValue();
                    sequenceRef.writeTo("text", writer, "sequence-ref");
                    break;
                case 113:
                    ScriptElement2 script = (ScriptElement2)child.getValue();
                    // Execution entries, 113 to 115.
                    script.writeTo("text", writer, "script");
                    break;
                case 114:
                    ExecuteMacroElement executeMacro = (ExecuteMacroElement)child.getValue();
                    executeMacro.writeTo("text", writer, "execute-macro");
                    break;
                case 115:
                    HiddenParagraphElement hiddenParagraph = (HiddenParagraphElement)child.getValue();
                    hiddenParagraph.writeTo("text", writer, "hidden-paragraph");
                    break;
                // input mechanism:
                case 116:
                    TextConnection ddeConnection = (TextConnection)child.getValue();
                    // Input mechanism entries, 116 to 118.
                    ddeConnection.writeTo("text", writer, "dde-connection");
                    break;
                case 117:
                    // All cases share one block here as well, so this variable cannot reuse the
                    // name measure declared at case 36.
                    KindText textMeasure = (KindText)child.getValue();
                    textMeasure.writeTo("text", writer, "measure");
                    break;
                case 118:
                    TextFormulaElement tableFormula = (TextFormulaElement)child.getValue();
                    tableFormula.writeTo("text", writer, "table-formula");
                    break;
                // tables of content:
                case 119:
                    IdOutlineReference tocMarkStart = (IdOutlineReference)child.getValue();
                    // Table of contents marks, 119 to 121.
                    tocMarkStart.writeTo("text", writer, "toc-mark-start");
                    break;
                case 120:
                    IdReference tocMarkEnd = (IdReference)child.getValue();
                    tocMarkEnd.writeTo("text", writer, "toc-mark-end");
                    break;
                case 121:
                    StringOutlineReference tocMark = (StringOutlineReference)child.getValue();
                    tocMark.writeTo("text", writer, "toc-mark");
                    break;
                // user-defined tables of content:
                case 122:
                    IndexMarkNamed userIndexMarkStart = (IndexMarkNamed)child.getValue();
                    // User index marks, 122 to 124.
                    userIndexMarkStart.writeTo("text", writer, "user-index-mark-start");
                    break;
                case 123:
                    IndexMarkStart userIndexMarkEnd = (IndexMarkStart)child.getValue();
                    userIndexMarkEnd.writeTo("text", writer, "user-index-mark-end");
                    break;
                case 124:
                    IndexMark userIndexMark = (IndexMark)child.getValue();
                    userIndexMark.writeTo("text", writer, "user-index-mark");
                    break;
                // alphabetical tables of content:
                case 125:
                    BibliographyEntry alphabeticalIndexMarkStart = (BibliographyEntry)child.getValue();
                    // Alphabetical index marks, 125 to 127.
                    alphabeticalIndexMarkStart.writeTo("text", writer, "alphabetical-index-mark-start");
                    break;
                case 126:
                    IndexEntryBookmark alphabeticalIndexMarkEnd = (IndexEntryBookmark)child.getValue();
                    alphabeticalIndexMarkEnd.writeTo("text", writer, "alphabetical-index-mark-end");
                    break;
                case 127:
                    IndexEntry alphabeticalIndexMark = (IndexEntry)child.getValue();
                    alphabeticalIndexMark.writeTo("text", writer, "alphabetical-index-mark");
                    break;
                // bibliography tables:
                case 128:
                    BibliographyEntry2 bibliographyMark = (BibliographyEntry2)child.getValue();
                    // Bibliography mark, 128.
                    bibliographyMark.writeTo("text", writer, "bibliography-mark");
                    break;
                case 129:
                    HeaderNode header = (HeaderNode)child.getValue();
                    // Presentation entries, 129 to 131, go out with the "presentation" prefix.
                    header.writeTo("presentation", writer, "header");
                    break;
                case 130:
                    FooterNode footer = (FooterNode)child.getValue();
                    footer.writeTo("presentation", writer, "footer");
                    break;
                case 131:
                    DateTimeNode dateTime = (DateTimeNode)child.getValue();
                    dateTime.writeTo("presentation", writer, "date-time");
                    break;
                case 132:
                    // Character data from "_TEXT" entries is written as text in its original place
                    // among the child elements, so spacing read from the source is reproduced.
                    writer.writeString((String)child.getValue());
                    break;
                }
            }
        }
        finally 
        {
            // Runs even when a child's writeTo throws. The iterator is disposed only when
            // ValueConverter reports it as IDisposable.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) 
                ((IDisposable)iterator).dispose();
        }

        // Closes the element opened by writeStartElement once all children are out. An exception
        // in the loop propagates past the finally block and this call is not reached.
        writer.writeEndElement();
    }
}

/*
 * Reads one hyperlink element and its mixed content from an XML reader into an in-memory model,
 * and writes that model back out. The reading constructor stores up to nine link attributes in
 * fields. It then walks the child nodes, turning each recognised child element into a typed object
 * and each text or whitespace node into a string, all kept in document order in one list of named
 * entries. writeTo replays the attributes and then that list, and createChild appends empty
 * entries when a link is built in code. A single positional name table drives attribute lookup,
 * child dispatch on read and write, and child creation, which ties all three together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * readAttributes and writeStringElement are called below but not declared in this class, so they
 * come from ElementReader. One instance holds a single link: nine attribute fields plus the
 * ordered children list. It can be filled either by the reading constructor or by the no-argument
 * constructor followed by setters and createChild, and writeTo works the same way for both.
 */
public class Hyperlink2 extends ElementReader {
    /**
     * name, title, targetFrameName, styleName and visitedStyleName stay null until an attribute or
     * a setter supplies them. writeTo treats null as absent and emits nothing for these fields, so
     * a link keeps only the optional attributes that were actually present or set.
     */
    private String name;
    private String title;
    /**
     * href has no null check in writeTo. It is handed to writeUriAttribute whatever it holds,
     * including null when the source element had no matching attribute and setHref was never
     * called.
     */
    private String href;
    /**
     * Holds the integer code produced by XlinkTypeConverter.parse, not the attribute text. It
     * starts at SIMPLE_TYPE, and writeTo converts it back with XlinkTypeConverter.format only when
     * it differs from that default.
     */
    private int type;
    /**
     * actuate and show use 0 both as their starting value and as the signal to leave the attribute
     * out on output. Read values come from ActuateCodes.parse and LinkShowConverter.parse, and the
     * matching format methods turn them back into text.
     */
    private int actuate;
    private String targetFrameName;
    private int show;
    private String styleName;
    private String visitedStyleName;
    /**
     * Keeps every recognised child element and every text or whitespace node in document order.
     * Each entry's name is a qualified name from ATTRIBUTE_NAMES, or "_TEXT", and that name fixes
     * the class of its value, which writeTo's casts depend on. Text entries and sheet-name entries
     * hold a String instead of an element object.
     */
    private List<NamedElement> children;
    /**
     * Computed once, at class initialisation, by parsing the literal "simple". initFields uses it
     * as the starting type and writeTo compares against it, so a link whose type equals it is
     * written without any xlink:type attribute. Example: reading xlink:type="simple" stores this
     * code, and the attribute is dropped on output.
     */
    public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
    /**
     * One positional table serves three roles. Entries 0 to 8 are the attribute names accepted by
     * the constructor's handler, and entries 9 to 132 are the qualified child element names
     * dispatched in the constructor, in writeTo and in createChild. Entry 133 is the pseudo-name
     * "_TEXT" for text runs. Every switch in the class hard-codes these positions, so inserting,
     * removing or reordering a name shifts all later indices, and all four switches must then be
     * renumbered together.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("office:name",
            "office:title", "xlink:href", "xlink:type", "xlink:actuate", "office:target-frame-name", "xlink:show",
            "text:style-name", "text:visited-style-name", "office:event-listeners", "text:s", "text:tab",
            "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark", "text:bookmark-start",
            "text:bookmark-end", "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end",
            "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect", "draw:line",
            "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse",
            "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector",
            "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number",
            "text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials",
            "text:sender-title", "text:sender-position", "text:sender-email", "text:sender-phone-private",
            "text:sender-fax", "text:sender-company", "text:sender-phone-work", "text:sender-street",
            "text:sender-city", "text:sender-postal-code", "text:sender-country", "text:sender-state-or-province",
            "text:author-name", "text:author-initials", "text:chapter", "text:file-name", "text:template-name",
            "text:sheet-name", "text:variable-set", "text:variable-get", "text:variable-input", "text:user-field-get",
            "text:user-field-input", "text:sequence", "text:expression", "text:text-input", "text:initial-creator",
            "text:creation-date", "text:creation-time", "text:description", "text:user-defined", "text:print-time",
            "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles",
            "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator",
            "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count",
            "text:image-count", "text:object-count", "text:database-display", "text:database-next",
            "text:database-row-select", "text:database-row-number", "text:database-name", "text:page-variable-set",
            "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text",
            "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script",
            "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula",
            "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start",
            "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start",
            "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark",
            "presentation:header", "presentation:footer", "presentation:date-time", "_TEXT");

    /**
     * Builds the link from a reader positioned on the link's start element. Attributes are handled
     * before any child node, and then child nodes are consumed up to the link's end tag. On return
     * the reader is on one of three places: that end tag, the end of input, or the start element
     * itself when the element is empty. The caller's next read moves on from there.
     */
    public Hyperlink2(XmlReader xmlReader) {
        // Defaults must be in place before readAttributes runs, because the handler overwrites
        // type, actuate and show when those attributes exist; calling initFields afterwards would
        // wipe the parsed values. This call also creates the children list that the loop below
        // appends to.
        initFields();
        // The anonymous handler is invoked with an attribute name and its text. It writes directly
        // into this instance's fields, hence the Hyperlink2.this qualifiers. It returns true for
        // the names it stored and false for every other name.
        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // The name is looked up against the whole table, but only positions 0 to 8 are
                // stored here. A name that equals a child element entry, such as "text:span" at
                // 14, falls into the default and is reported as not handled.
                switch (ATTRIBUTE_NAMES.indexOf(localName)) {
                case 0:
                    // String attributes are stored exactly as read, with no conversion, so writeTo
                    // gives back the same text that came in.
                    Hyperlink2.this.name = value;
                    return true;
                case 1:
                    Hyperlink2.this.title = value;
                    return true;
                case 2:
                    Hyperlink2.this.href = value;
                    return true;
                case 3:
                    // The three enumerated attributes are stored as codes rather than strings.
                    // Example: when the xlink:type and xlink:show attributes are both handled,
                    // type comes from XlinkTypeConverter and show comes from LinkShowConverter. If
                    // no actuate attribute is handled, actuate keeps its 0 default and writeTo
                    // leaves it out.
                    Hyperlink2.this.type = XlinkTypeConverter.parse(value);
                    return true;
                case 4:
                    Hyperlink2.this.actuate = ActuateCodes.parse(value);
                    return true;
                case 5:
                    Hyperlink2.this.targetFrameName = value;
                    return true;
                case 6:
                    Hyperlink2.this.show = LinkShowConverter.parse(value);
                    return true;
                case 7:
                    Hyperlink2.this.styleName = value;
                    return true;
                case 8:
                    Hyperlink2.this.visitedStyleName = value;
                    return true;
                default:
                    // Attributes reported as unhandled are not kept in any field of this class, so
                    // writeTo does not write them back.
                    return false;
                }
            }
        });
        // An empty element such as <text:a/> has no children and no separate end tag, so the loop
        // is not entered. Entering it would read past the element and start consuming the parent's
        // content as if it belonged to this link.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Only the local name is kept for the end check. A link read from <text:a> therefore stops
        // at the first EndElement that this loop reads whose local name is "a", whatever its
        // prefix.
        String endCondition = xmlReader.getLocalName();
        // forward records that the reader was already moved onto the next node by skip. When it is
        // set, the loop condition must examine the current node instead of calling read again.
        boolean forward = false;
        // Read child nodes until the end element of this hyperlink.
        while ((forward && !xmlReader.isEof()) || xmlReader.read()) {
            // Reaching this element's own end tag ends the loop and leaves the reader on it. Any
            // other EndElement seen here matches no case in the switch below, which has no
            // EndElement branch, so it is passed over.
            if (xmlReader.getNodeType() == XmlNodeType.EndElement
                    && ((StringExtensions.areEqual(xmlReader.getLocalName(), endCondition)))) {
                break;
            }
            // Cleared for each node so that only a fresh skip in the default branch can make the
            // next iteration reuse the current node.
            forward = false;
            // Only element, text, whitespace and significant-whitespace nodes are stored.
            // Comments, processing instructions, CDATA sections and stray end tags match no case.
            // They are not kept in children and do not appear when writeTo writes the link back.
            switch (xmlReader.getNodeType()) {
            case XmlNodeType.Element:
                // Children are matched on the literal prefix, a colon and the local name. Example:
                // <text:s/> gives "text:s", which is index 10 and is stored as a TextSpaceCount. A
                // child in the same namespace under another prefix does not match. Neither does a
                // child with no prefix, which yields a string such as ":span"; both are skipped by
                // the default branch.
                switch (ATTRIBUTE_NAMES.indexOf(StringExtensions
                        .concat(xmlReader.getPrefix(), ":", xmlReader.getLocalName()))) {
                // Each case passes the reader, positioned on the child's start tag, to that
                // child's own constructor. The result is appended under the same qualified name
                // the table holds, built by concat, so writeTo and createChild resolve the entry
                // to the same index. The next read continues from wherever the child's constructor
                // left the reader.
                case 9:
                    EventListeners eventListeners = new EventListeners(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("office:", "event-listeners"), eventListeners));
                    break;
                case 10:
                    TextSpaceCount textS = new TextSpaceCount(xmlReader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:", "s"), textS));
                    break;
                case 11:
                    TextTabRefElement tabw = new TextTabRefElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "tab"), tabw));
                    break;
                case 12:
                    LineBreak lineBreak = new LineBreak(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "line-break"), lineBreak));
                    break;
                case 13:
                    SoftPageBreak softPageBreak = new SoftPageBreak(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "soft-page-break"),
                            softPageBreak));
                    break;
                case 14:
                    SpanElement span = new SpanElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "span"), span));
                    break;
                case 15:
                    // Links can nest. The child is read by a recursive Hyperlink2, whose own loop
                    // stops on the inner link's end tag. The next read in this loop steps past
                    // that tag, so the outer link keeps reading its remaining content instead of
                    // ending early on the inner end tag.
                    Hyperlink2 hyperlink = new Hyperlink2(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "a"), hyperlink));
                    break;
                case 16:
                    IndexNameSource bookmark = new IndexNameSource(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "bookmark"), bookmark));
                    break;
                case 17:
                    TableOfContentsTitle bookmarkStart = new TableOfContentsTitle(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "bookmark-start"), bookmarkStart));
                    break;
                case 18:
                    IndexTitle2 bookmarkEnd = new IndexTitle2(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "bookmark-end"), bookmarkEnd));
                    break;
                case 19:
                    ReferenceMark2 referenceMark = new ReferenceMark2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "reference-mark"), referenceMark));
                    break;
                case 20:
                    SourceName referenceMarkStart = new SourceName(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "reference-mark-start"),
                            referenceMarkStart));
                    break;
                case 21:
                    ReferenceMarkEnd referenceMarkEnd = new ReferenceMarkEnd(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "reference-mark-end"),
                            referenceMarkEnd));
                    break;
                case 22:
                    Note note = new Note(xmlReader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:", "note"), note));
                    break;
                case 23:
                    RubyElement2 ruby = new RubyElement2(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "ruby"), ruby));
                    break;
                case 24:
                    ShapeElement annotation = new ShapeElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("office:", "annotation"), annotation));
                    break;
                case 25:
                    ChangeMark changeMark = new ChangeMark(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "change-marks"), changeMark));
                    break;
                case 26:
                    RectangleElement rect = new RectangleElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "rect"), rect));
                    break;
                case 27:
                    Line line = new Line(xmlReader);
                    children.addItem(new NamedElement(StringExtensions.concat("draw:", "line"), line));
                    break;
                case 28:
                    PolylineElement polyline = new PolylineElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "polyline"), polyline));
                    break;
                case 29:
                    PolygonElement polygon = new PolygonElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "polygon"), polygon));
                    break;
                case 30:
                    OdfShape regularPolygon = new OdfShape(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("draw:", "regular-polygon"),
                            regularPolygon));
                    break;
                case 31:
                    PathElement path = new PathElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "path"), path));
                    break;
                case 32:
                    CircleElement circle = new CircleElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "circle"), circle));
                    break;
                case 33:
                    ShapeElement4 ellipse = new ShapeElement4(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "ellipse"), ellipse));
                    break;
                case 34:
                    GroupShape3 group = new GroupShape3(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "g"), group));
                    break;
                case 35:
                    PageThumbnailElement pageThumbnail = new PageThumbnailElement(xmlReader);
                    children.addItem(new NamedElement(StringExtensions.concat("draw:", "page-thumbnail"),
                            pageThumbnail));
                    break;
                case 36:
                    DrawShape frame = new DrawShape(xmlReader);
                    children.addItem(new NamedElement(StringExtensions.concat("draw:", "frame"), frame));
                    break;
                case 37:
                    LineShape measure = new LineShape(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "measure"), measure));
                    break;
                case 38:
                    OdfCaption caption = new OdfCaption(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "caption"), caption));
                    break;
                case 39:
                    ConnectorElement connector = new ConnectorElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "connector"), connector));
                    break;
                case 40:
                    ShapeElement5 control = new ShapeElement5(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "control"), control));
                    break;
                case 41:
                    Scene3d scene = new Scene3d(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("dr3d:", "scene"), scene));
                    break;
                case 42:
                    CustomShapeElement customShape = new CustomShapeElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "custom-shape"), customShape));
                    break;
                case 43:
                    // draw:a has the local name "a", the same as endCondition for a text:a link.
                    // Its content is handled by the FrameElement constructor; this loop compares
                    // only the end tags it reads itself.
                    FrameElement drawA = new FrameElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("draw:", "a"), drawA));
                    break;
                case 44:
                    DateVariable date = new DateVariable(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "date"), date));
                    break;
                case 45:
                    TimeField3 time = new TimeField3(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "time"), time));
                    break;
                case 46:
                    PageNumberElement pageNumber = new PageNumberElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "page-number"),
                            pageNumber));
                    break;
                case 47:
                    PageContinuationElement pageContinuation = new PageContinuationElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "page-continuation"),
                            pageContinuation));
                    break;
                case 48:
                    FixedTextBlock senderFirstname = new FixedTextBlock(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-firstname"),
                            senderFirstname));
                    break;
                case 49:
                    FixedTextPart senderLastname = new FixedTextPart(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-lastname"), senderLastname));
                    break;
                case 50:
                    FixedTextRun senderInitials = new FixedTextRun(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-initials"),
                            senderInitials));
                    break;
                case 51:
                    FixedPageField senderTitle = new FixedPageField(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "sender-title"), senderTitle));
                    break;
                case 52:
                    FixedTextUnit senderPosition = new FixedTextUnit(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-position"),
                            senderPosition));
                    break;
                case 53:
                    FixedTextValue senderEmail = new FixedTextValue(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-email"),
                            senderEmail));
                    break;
                case 54:
                    FixedTextSegment senderPhonePrivate = new FixedTextSegment(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-phone-private"),
                            senderPhonePrivate));
                    break;
                case 55:
                    FixedTextSpan senderFax = new FixedTextSpan(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-fax"), senderFax));
                    break;
                case 56:
                    FixedTextNode senderCompany = new FixedTextNode(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-company"),
                            senderCompany));
                    break;
                case 57:
                    FixedTextToken senderPhoneWork = new FixedTextToken(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-phone-work"),
                            senderPhoneWork));
                    break;
                case 58:
                    FixedTextField2 senderStreet = new FixedTextField2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-street"),
                            senderStreet));
                    break;
                case 59:
                    FixedTextField senderCity = new FixedTextField(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-city"), senderCity));
                    break;
                case 60:
                    FixedTextCell senderPostalCode = new FixedTextCell(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-postal-code"),
                            senderPostalCode));
                    break;
                case 61:
                    FixedTextItem senderCountry = new FixedTextItem(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-country"), senderCountry));
                    break;
                case 62:
                    FixedTextMark senderStateOrProvince = new FixedTextMark(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sender-state-or-province"),
                            senderStateOrProvince));
                    break;
                case 63:
                    IndexEntryPageNumberVariant authorName = new IndexEntryPageNumberVariant(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "author-name"),
                            authorName));
                    break;
                case 64:
                    AuthorInitialsElement authorInitials = new AuthorInitialsElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "author-initials"), authorInitials));
                    break;
                case 65:
                    ChapterElement chapter = new ChapterElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "chapter"), chapter));
                    break;
                case 66:
                    FileNameElement fileName = new FileNameElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "file-name"), fileName));
                    break;
                case 67:
                    TextDisplay2 templateName = new TextDisplay2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "template-name"), templateName));
                    break;
                case 68:
                    // `text:sheet-name` is not given a class of its own. Unless the element is empty,
                    // the reader moves to the following node, and that node's value is stored as a
                    // plain String.
                    String sheetName = StringExtensions.EMPTY;
                    // On an empty <text:sheet-name/>, read would step to the following node and
                    // take its value as the sheet name, so the empty check avoids that. The
                    // sheet-name end tag is not consumed here. The loop reads it next and passes
                    // it over unless its local name equals endCondition.
                    if (!xmlReader.isEmptyElement()) {
                        xmlReader.read();
                        sheetName = xmlReader.getValue();
                    }
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "sheet-name"), sheetName));
                    break;
                case 69:
                    CellValueStyle variableSet = new CellValueStyle(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "variable-set"), variableSet));
                    break;
                case 70:
                    FieldDataStyle variableGet = new FieldDataStyle(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "variable-get"), variableGet));
                    break;
                case 71:
                    UserDefinedField variableInput = new UserDefinedField(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "variable-input"), variableInput));
                    break;
                case 72:
                    TextSequenceRef userFieldGet = new TextSequenceRef(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "user-field-get"), userFieldGet));
                    break;
                case 73:
                    SequenceDeclaration2 userFieldInput = new SequenceDeclaration2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "user-field-input"),
                            userFieldInput));
                    break;
                case 74:
                    SequenceDeclaration sequence = new SequenceDeclaration(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "sequence"), sequence));
                    break;
                case 75:
                    ExpressionElement expression = new ExpressionElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "expression"),
                            expression));
                    break;
                case 76:
                    TextDescription textInput = new TextDescription(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "text-input"), textInput));
                    break;
                case 77:
                    InitialCreatorElement initialCreator = new InitialCreatorElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "initial-creator"),
                            initialCreator));
                    break;
                case 78:
                    DateField creationDate = new DateField(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "creation-date"), creationDate));
                    break;
                case 79:
                    TimeField creationTime = new TimeField(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "creation-time"), creationTime));
                    break;
                case 80:
                    OdfFixedField description = new OdfFixedField(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "description"), description));
                    break;
                case 81:
                    ValueField userDefined = new ValueField(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "user-defined"), userDefined));
                    break;
                case 82:
                    PrintTimeElement printTime = new PrintTimeElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "print-time"), printTime));
                    break;
                case 83:
                    PrintDateElement printDate = new PrintDateElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "print-date"), printDate));
                    break;
                case 84:
                    PrintedByElement printedBy = new PrintedByElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "printed-by"), printedBy));
                    break;
                case 85:
                    FixedBooleanField title = new FixedBooleanField(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "title"), title));
                    break;
                case 86:
                    TextFixedElement subject = new TextFixedElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "subject"), subject));
                    break;
                case 87:
                    KeywordsElement keywords = new KeywordsElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "keywords"), keywords));
                    break;
                case 88:
                    OdfFixedValue editingCycles = new OdfFixedValue(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "editing-cycles"), editingCycles));
                    break;
                case 89:
                    EditingDurationElement editingDuration = new EditingDurationElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "editing-duration"),
                            editingDuration));
                    break;
                case 90:
                    TimeField2 modificationTime = new TimeField2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "modification-time"),
                            modificationTime));
                    break;
                case 91:
                    DateField2 modificationDate = new DateField2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "modification-date"),
                            modificationDate));
                    break;
                case 92:
                    FixedField creator = new FixedField(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "creator"), creator));
                    break;
                case 93:
                    PageCountElement pageCount = new PageCountElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "page-count"), pageCount));
                    break;
                case 94:
                    NumberLetterFormat paragraphCount = new NumberLetterFormat(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "paragraph-count"),
                            paragraphCount));
                    break;
                case 95:
                    NumberFormatStyle wordCount = new NumberFormatStyle(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "word-count"), wordCount));
                    break;
                case 96:
                    CharacterCountElement characterCount = new CharacterCountElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "character-count"),
                            characterCount));
                    break;
                case 97:
                    NumberFormatElement tableCount = new NumberFormatElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "table-count"), tableCount));
                    break;
                case 98:
                    NumberStyle4 imageCount = new NumberStyle4(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "image-count"), imageCount));
                    break;
                case 99:
                    NumberStyle5 objectCount = new NumberStyle5(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "object-count"), objectCount));
                    break;
                case 100:
                    DatabaseTable databaseDisplay = new DatabaseTable(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "database-display"), databaseDisplay));
                    break;
                case 101:
                    DatabaseQuery2 databaseNext = new DatabaseQuery2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "database-next"), databaseNext));
                    break;
                case 102:
                    DatabaseRowRange databaseRowSelect = new DatabaseRowRange(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "database-row-select"), databaseRowSelect));
                    break;
                case 103:
                    NumberedTableSource databaseRowNumber = new NumberedTableSource(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "database-row-number"), databaseRowNumber));
                    break;
                case 104:
                    TableSource3 databaseName = new TableSource3(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "database-name"), databaseName));
                    break;
                case 105:
                    IndexPageSettings pageVariableSet = new IndexPageSettings(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "page-variable-set"),
                            pageVariableSet));
                    break;
                case 106:
                    NumberFormat pageVariableGet = new NumberFormat(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "page-variable-get"), pageVariableGet));
                    break;
                case 107:
                    PlaceholderShape placeholder = new PlaceholderShape(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "placeholder"), placeholder));
                    break;
                case 108:
                    TextCondition conditionalText = new TextCondition(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "conditional-text"),
                            conditionalText));
                    break;
                case 109:
                    HiddenTextElement hiddenText = new HiddenTextElement(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "hidden-text"), hiddenText));
                    break;
                case 110:
                    TextReferenceProperties referenceRef = new TextReferenceProperties(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "reference-ref"), referenceRef));
                    break;
                case 111:
                    ReferenceMark bookmarkRef = new ReferenceMark(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "bookmark-ref"), bookmarkRef));
                    break;
                case 112:
                    ReferenceMark3 noteRef = new ReferenceMark3(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "note-ref"), noteRef));
                    break;
                case 113:
                    ReferenceField sequenceRef = new ReferenceField(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "sequence-ref"), sequenceRef));
                    break;
                case 114:
                    ScriptElement2 script = new ScriptElement2(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "script"), script));
                    break;
                case 115:
                    ExecuteMacroElement executeMacro = new ExecuteMacroElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "execute-macro"), executeMacro));
                    break;
                case 116:
                    HiddenParagraphElement hiddenParagraph = new HiddenParagraphElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "hidden-paragraph"), hiddenParagraph));
                    break;
                case 117:
                    TextConnection ddeConnection = new TextConnection(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "dde-connection"), ddeConnection));
                    break;
                case 118:
                    KindText measureElement = new KindText(xmlReader);
                    children.addItem(new NamedElement(StringExtensions.concat("text:", "measure"),
                            measureElement));
                    break;
                case 119:
                    TextFormulaElement tableFormula = new TextFormulaElement(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "table-formula"), tableFormula));
                    break;
                case 120:
                    IdOutlineReference tocMarkStart = new IdOutlineReference(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "toc-mark-start"), tocMarkStart));
                    break;
                case 121:
                    IdReference tocMarkEnd = new IdReference(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "toc-mark-end"), tocMarkEnd));
                    break;
                case 122:
                    StringOutlineReference tocMark = new StringOutlineReference(xmlReader);
                    children.addItem(
                            new NamedElement(StringExtensions.concat("text:", "toc-mark"), tocMark));
                    break;
                case 123:
                    IndexMarkNamed userIndexMarkStart = new IndexMarkNamed(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "user-index-mark-start"),
                            userIndexMarkStart));
                    break;
                case 124:
                    IndexMarkStart userIndexMarkEnd = new IndexMarkStart(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "user-index-mark-end"),
                            userIndexMarkEnd));
                    break;
                case 125:
                    IndexMark userIndexMark = new IndexMark(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "user-index-mark"), userIndexMark));
                    break;
                case 126:
                    BibliographyEntry alphabeticalIndexMarkStart = new BibliographyEntry(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "alphabetical-index-mark-start"),
                            alphabeticalIndexMarkStart));
                    break;
                case 127:
                    IndexEntryBookmark alphabeticalIndexMarkEnd = new IndexEntryBookmark(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "alphabetical-index-mark-end"),
                            alphabeticalIndexMarkEnd));
                    break;
                case 128:
                    IndexEntry alphabeticalIndexMark = new IndexEntry(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "alphabetical-index-mark"),
                            alphabeticalIndexMark));
                    break;
                case 129:
                    BibliographyEntry2 bibliographyMark = new BibliographyEntry2(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("text:", "bibliography-mark"),
                            bibliographyMark));
                    break;
                case 130:
                    HeaderNode header = new HeaderNode(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("presentation:", "header"), header));
                    break;
                case 131:
                    FooterNode footer = new FooterNode(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("presentation:", "footer"), footer));
                    break;
                case 132:
                    DateTimeNode dateTime = new DateTimeNode(xmlReader);
                    children.addItem(new NamedElement(
                            StringExtensions.concat("presentation:", "date-time"), dateTime));
                    break;
                // Every name without a case lands here. That includes elements absent from the
                // table, names at positions 0 to 8, and names that miss the table because of their
                // prefix. The element and all of its content are left out of the model and are not
                // reproduced by writeTo.
                default:
                    // skip moves the reader past the whole element, including its descendants and
                    // its end tag, onto the following node. read, by contrast, would step into the
                    // element's content one node at a time.
                    xmlReader.skip();
                    // After skip, the following node has been reached but not yet processed.
                    // Setting forward stops the loop from calling read, which would otherwise pass
                    // over that node. Example: in <text:a><x:y/>tail</text:a>, skip stops on the
                    // "tail" text, and forward lets it be stored as a text child.
                    forward = true;
                    break;
                }
                // Leaves the outer switch. Without it, control would fall through into the text
                // cases below and store the element's value as an extra text child after the
                // element itself.
                break;
            // Text, whitespace and significant whitespace are all kept, so spacing between child
            // elements survives reading and writing. Example: <text:a>Go <text:s/>now</text:a>
            // produces three children: "_TEXT" holding "Go ", then "text:s", then "_TEXT" holding
            // "now".
            case XmlNodeType.Text:
            case XmlNodeType.Whitespace:
            case XmlNodeType.SignificantWhitespace:
                String text = xmlReader.getValue();
                // Text runs use the table's last entry. writeTo maps them to index 133 and writes
                // the string directly, not through an element writer.
                children.addItem(new NamedElement("_TEXT", text));
                break;
            }
        }

    }

    /**
     * Creates an empty link for building output in code. Only the initFields defaults are set,
     * href and the other string attributes stay null, and children start empty. setHref, setType
     * and createChild can then fill it before writeTo is called.
     */
    public Hyperlink2() {
        initFields();
    }

    /**
     * Both constructors call this, so each starts from the same state: the simple type, actuate
     * and show at 0, and a new children list. String fields are not touched here and keep Java's
     * default of null.
     */
    private void initFields() {
        this.type = SIMPLE_TYPE;
        this.actuate = 0;
        this.show = 0;
        // Each call gives this instance a new list of its own. Children added through createChild
        // or the reader go only into this instance's list.
        this.children = new List<NamedElement>();
    }

    /**
     * Writes the link as an element named by the caller's prefix and key, not by the name it was
     * read from. Attributes come next, then the children in list order, then the closing
     * writeEndElement. Example: a parent calls writeTo("text", writer, "a"), and this link's
     * output is named from those two arguments.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String key) {
        // Starts the output with the caller's prefix and key. Every attribute and child written
        // below falls between this call and the writeEndElement at the end of the method.
        writer.writeAttribute(prefix, key, null);

        // Attributes are emitted before any child, because an element's attributes cannot follow
        // its content. Each optional string attribute is written only when it is non-null. Output
        // order is fixed by these statements and does not follow the attribute order of the
        // source.
        if (name != null) {
            writer.writeUriAttribute("office:name", name);
        }

        if (title != null) {
            writer.writeUriAttribute("office:title", title);
        }

        // Written without any check, so href is passed on as it is, null included.
        writer.writeUriAttribute("xlink:href", href);

        // Enumerated values equal to their defaults are omitted. Example: a link read without
        // xlink:type, or with "simple", has type equal to SIMPLE_TYPE and gets no xlink:type on
        // output. Any other code is formatted back to text by XlinkTypeConverter.format.
        if (type != SIMPLE_TYPE) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }

        // An actuate code of 0, the initFields default, means nothing is written. Any other code
        // is turned back into text by ActuateCodes.format.
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(actuate));
        }

        // targetFrameName, styleName and visitedStyleName follow the same null rule as name and
        // title. Each is written under the prefixed name that the reading handler accepts at
        // positions 5, 7 and 8.
        if (targetFrameName != null) {
            writer.writeUriAttribute("office:target-frame-name", targetFrameName);
        }

        // show follows the same rule as actuate: 0 is skipped, and any other code is formatted by
        // LinkShowConverter.
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", LinkShowConverter.format(show));
        }

        if (styleName != null) {
            writer.writeUriAttribute("text:style-name", styleName);
        }

        if (visitedStyleName != null) {
            writer.writeUriAttribute("text:visited-style-name", visitedStyleName);
        }

        // The iterator is held in a variable rather than used in a for-each loop. This lets the
        // finally block dispose of it when it is disposable, including when a child's writeTo
        // throws.
        Iterator<NamedElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                // Each entry is a name-value pair. Only the name chooses the branch below, and the
                // value is cast afterwards.
                NamedElement child = iterator.next();

                // The stored name picks the writer. Each cast assumes the value's class matches
                // its name, as the reading constructor and createChild set it. An entry added
                // through getChildren with a mismatched value fails with ClassCastException, and a
                // name that matches no case is written as nothing at all.
                switch (ATTRIBUTE_NAMES.indexOf(child.getName())) {
                // Each case splits the stored qualified name back into the prefix and local name
                // that are passed to the child's writeTo. Example: "office:event-listeners" at
                // index 9 becomes writeTo("office", writer, "event-listeners"), which recreates
                // the element under its original prefix and name.
                case 9:
                    ((EventListeners) child.getValue()).writeTo("office", writer, "event-listeners");
                    break;
                case 10:
                    ((TextSpaceCount) child.getValue()).writeTo("text", writer, "s");
                    break;
                case 11:
                    ((TextTabRefElement) child.getValue()).writeTo("text", writer, "tab");
                    break;
                case 12:
                    ((LineBreak) child.getValue()).writeTo("text", writer, "line-break");
                    break;
                case 13:
                    ((SoftPageBreak) child.getValue()).writeTo("text", writer, "soft-page-break");
                    break;
                case 14:
                    ((SpanElement) child.getValue()).writeTo("text", writer, "span");
                    break;
                // Nested links are written by recursion with prefix "text" and key "a". The inner
                // element is therefore emitted inside the outer one, before the outer
                // writeEndElement.
                case 15:
                    ((Hyperlink2) child.getValue()).writeTo("text", writer, "a");
                    break;
                case 16:
                    ((IndexNameSource) child.getValue()).writeTo("text", writer, "bookmark");
                    break;
                case 17:
                    ((TableOfContentsTitle) child.getValue()).writeTo("text", writer, "bookmark-start");
                    break;
                case 18:
                    ((IndexTitle2) child.getValue()).writeTo("text", writer, "bookmark-end");
                    break;
                case 19:
                    ((ReferenceMark2) child.getValue()).writeTo("text", writer, "reference-mark");
                    break;
                case 20:
                    ((SourceName) child.getValue()).writeTo("text", writer, "reference-mark-start");
                    break;
                case 21:
                    ((ReferenceMarkEnd) child.getValue()).writeTo("text", writer, "reference-mark-end");
                    break;
                case 22:
                    ((Note) child.getValue()).writeTo("text", writer, "note");
                    break;
                case 23:
                    ((RubyElement2) child.getValue()).writeTo("text", writer, "ruby");
                    break;
                case 24:
                    ((ShapeElement) child.getValue()).writeTo("office", writer, "annotation");
                    break;
                case 25:
                    ((ChangeMark) child.getValue()).writeTo("text", writer, "change-marks");
                    break;
                case 26:
                    ((RectangleElement) child.getValue()).writeTo("draw", writer, "rect");
                    break;
                case 27:
                    ((Line) child.getValue()).writeTo("draw", writer, "line");
                    break;
                case 28:
                    ((PolylineElement) child.getValue()).writeTo("draw", writer, "polyline");
                    break;
                case 29:
                    ((PolygonElement) child.getValue()).writeTo("draw", writer, "polygon");
                    break;
                case 30:
                    ((OdfShape) child.getValue()).writeTo("draw", writer, "regular-polygon");
                    break;
                case 31:
                    ((PathElement) child.getValue()).writeTo("draw", writer, "path");
                    break;
                case 32:
                    ((CircleElement) child.getValue()).writeTo("draw", writer, "circle");
                    break;
                case 33:
                    ((ShapeElement4) child.getValue()).writeTo("draw", writer, "ellipse");
                    break;
                case 34:
                    ((GroupShape3) child.getValue()).writeTo("draw", writer, "g");
                    break;
                case 35:
                    ((PageThumbnailElement) child.getValue()).writeTo("draw", writer, "page-thumbnail");
                    break;
                case 36:
                    ((DrawShape) child.getValue()).writeTo("draw", writer, "frame");
                    break;
                case 37:
                    ((LineShape) child.getValue()).writeTo("draw", writer, "measure");
                    break;
                case 38:
                    ((OdfCaption) child.getValue()).writeTo("draw", writer, "caption");
                    break;
                case 39:
                    ((ConnectorElement) child.getValue()).writeTo("draw", writer, "connector");
                    break;
                case 40:
                    ((ShapeElement5) child.getValue()).writeTo("draw", writer, "control");
                    break;
                case 41:
                    ((Scene3d) child.getValue()).writeTo("dr3d", writer, "scene");
                    break;
                case 42:
                    ((CustomShapeElement) child.getValue()).writeTo("draw", writer, "custom-shape");
                    break;
                case 43:
                    ((FrameElement) child.getValue()).writeTo("draw", writer, "a");
                    break;
                case 44:
                    ((DateVariable) child.getValue()).writeTo("text", writer, "date");
                    break;
                case 45:
                    ((TimeField3) child.getValue()).writeTo("text", writer, "time");
                    break;
                case 46:
                    ((PageNumberElement) child.getValue()).writeTo("text", writer, "page-number");
                    break;
                case 47:
                    ((PageContinuationElement) child.getValue()).writeTo("text", writer, "page-continuation");
                    break;
                case 48:
                    ((FixedTextBlock) child.getValue()).writeTo("text", writer, "sender-firstname");
                    break;
                case 49:
                    ((FixedTextPart) child.getValue()).writeTo("text", writer, "sender-lastname");
                    break;
                case 50:
                    ((FixedTextRun) child.getValue()).writeTo("text", writer, "sender-initials");
                    break;
                case 51:
                    ((FixedPageField) child.getValue()).writeTo("text", writer, "sender-title");
                    break;
                case 52:
                    ((FixedTextUnit) child.getValue()).writeTo("text", writer, "sender-position");
                    break;
                case 53:
                    ((FixedTextValue) child.getValue()).writeTo("text", writer, "sender-email");
                    break;
                case 54:
                    ((FixedTextSegment) child.getValue()).writeTo("text", writer, "sender-phone-private");
                    break;
                case 55:
                    ((FixedTextSpan) child.getValue()).writeTo("text", writer, "sender-fax");
                    break;
                case 56:
                    ((FixedTextNode) child.getValue()).writeTo("text", writer, "sender-company");
                    break;
                case 57:
                    ((FixedTextToken) child.getValue()).writeTo("text", writer, "sender-phone-work");
                    break;
                case 58:
                    ((FixedTextField2) child.getValue()).writeTo("text", writer, "sender-street");
                    break;
                case 59:
                    ((FixedTextField) child.getValue()).writeTo("text", writer, "sender-city");
                    break;
                case 60:
                    ((FixedTextCell) child.getValue()).writeTo("text", writer, "sender-postal-code");
                    break;
                case 61:
                    ((FixedTextItem) child.getValue()).writeTo("text", writer, "sender-country");
                    break;
                case 62:
                    ((FixedTextMark) child.getValue()).writeTo("text", writer, "sender-state-or-province");
                    break;
                case 63:
                    ((IndexEntryPageNumberVariant) child.getValue()).writeTo("text", writer, "author-name");
                    break;
                case 64:
                    ((AuthorInitialsElement) child.getValue()).writeTo("text", writer, "author-initials");
                    break;
                case 65:
                    ((ChapterElement) child.getValue()).writeTo("text", writer, "chapter");
                    break;
                case 66:
                    ((FileNameElement) child.getValue()).writeTo("text", writer, "file-name");
                    break;
                case 67:
                    ((TextDisplay2) child.getValue()).writeTo("text", writer, "template-name");
                    break;
                // A sheet-name entry holds a plain String rather than an element object. It is
                // written through the inherited writeStringElement with the same prefix and name
                // split, and the stored string supplies the content.
                case 68:
                    writeStringElement("text", writer, "sheet-name", (String) child.getValue(), false);
                    break;
                case 69:
                    ((CellValueStyle) child.getValue()).writeTo("text", writer, "variable-set");
                    break;
                case 70:
                    ((FieldDataStyle) child.getValue()).writeTo("text", writer, "variable-get");
                    break;
                case 71:
                    ((UserDefinedField) child.getValue()).writeTo("text", writer, "variable-input");
                    break;
                case 72:
                    ((TextSequenceRef) child.getValue()).writeTo("text", writer, "user-field-get");
                    break;
                case 73:
                    ((SequenceDeclaration2) child.getValue()).writeTo("text", writer, "user-field-input");
                    break;
                case 74:
                    ((SequenceDeclaration) child.getValue()).writeTo("text", writer, "sequence");
                    break;
                case 75:
                    ((ExpressionElement) child.getValue()).writeTo("text", writer, "expression");
                    break;
                case 76:
                    ((TextDescription) child.getValue()).writeTo("text", writer, "text-input");
                    break;
                case 77:
                    ((InitialCreatorElement) child.getValue()).writeTo("text", writer, "initial-creator");
                    break;
                case 78:
                    ((DateField) child.getValue()).writeTo("text", writer, "creation-date");
                    break;
                case 79:
                    ((TimeField) child.getValue()).writeTo("text", writer, "creation-time");
                    break;
                case 80:
                    ((OdfFixedField) child.getValue()).writeTo("text", writer, "description");
                    break;
                case 81:
                    ((ValueField) child.getValue()).writeTo("text", writer, "user-defined");
                    break;
                case 82:
                    ((PrintTimeElement) child.getValue()).writeTo("text", writer, "print-time");
                    break;
                case 83:
                    ((PrintDateElement) child.getValue()).writeTo("text", writer, "print-date");
                    break;
                case 84:
                    ((PrintedByElement) child.getValue()).writeTo("text", writer, "printed-by");
                    break;
                case 85:
                    ((FixedBooleanField) child.getValue()).writeTo("text", writer, "title");
                    break;
                case 86:
                    ((TextFixedElement) child.getValue()).writeTo("text", writer, "subject");
                    break;
                case 87:
                    ((KeywordsElement) child.getValue()).writeTo("text", writer, "keywords");
                    break;
                case 88:
                    ((OdfFixedValue) child.getValue()).writeTo("text", writer, "editing-cycles");
                    break;
                case 89:
                    ((EditingDurationElement) child.getValue()).writeTo("text", writer, "editing-duration");
                    break;
                case 90:
                    ((TimeField2) child.getValue()).writeTo("text", writer, "modification-time");
                    break;
                case 91:
                    ((DateField2) child.getValue()).writeTo("text", writer, "modification-date");
                    break;
                case 92:
                    ((FixedField) child.getValue()).writeTo("text", writer, "creator");
                    break;
                case 93:
                    ((PageCountElement) child.getValue()).writeTo("text", writer, "page-count");
                    break;
                case 94:
                    ((NumberLetterFormat) child.getValue()).writeTo("text", writer, "paragraph-count");
                    break;
                case 95:
                    ((NumberFormatStyle) child.getValue()).writeTo("text", writer, "word-count");
                    break;
                case 96:
                    ((CharacterCountElement) child.getValue()).writeTo("text", writer, "character-count");
                    break;
                case 97:
                    ((NumberFormatElement) child.getValue()).writeTo("text", writer, "table-count");
                    break;
                case 98:
                    ((NumberStyle4) child.getValue()).writeTo("text", writer, "image-count");
                    break;
                case 99:
                    ((NumberStyle5) child.getValue()).writeTo("text", writer, "object-count");
                    break;
                case 100:
                    ((DatabaseTable) child.getValue()).writeTo("text", writer, "database-display");
                    break;
                case 101:
                    ((DatabaseQuery2) child.getValue()).writeTo("text", writer, "database-next");
                    break;
                case 102:
                    ((DatabaseRowRange) child.getValue()).writeTo("text", writer, "database-row-select");
                    break;
                case 103:
                    ((NumberedTableSource) child.getValue()).writeTo("text", writer, "database-row-number");
                    break;
                case 104:
                    ((TableSource3) child.getValue()).writeTo("text", writer, "database-name");
                    break;
                case 105:
                    ((IndexPageSettings) child.getValue()).writeTo("text", writer, "page-variable-set");
                    break;
                case 106:
                    ((NumberFormat) child.getValue()).writeTo("text", writer, "page-variable-get");
                    break;
                case 107:
                    ((PlaceholderShape) child.getValue()).writeTo("text", writer, "placeholder");
                    break;
                case 108:
                    ((TextCondition) child.getValue()).writeTo("text", writer, "conditional-text");
                    break;
                case 109:
                    ((HiddenTextElement) child.getValue()).writeTo("text", writer, "hidden-text");
                    break;
                case 110:
                    ((TextReferenceProperties) child.getValue()).writeTo("text", writer, "reference-ref");
                    break;
                case 111:
                    ((ReferenceMark) child.getValue()).writeTo("text", writer, "bookmark-ref");
                    break;
                case 112:
                    ((ReferenceMark3) child.getValue()).writeTo("text", writer, "note-ref");
                    break;
                case 113:
                    ((ReferenceField) child.getValue()).writeTo("text", writer, "sequence-ref");
                    break;
                case 114:
                    ((ScriptElement2) child.getValue()).writeTo("text", writer, "script");
                    break;
                case 115:
                    ((ExecuteMacroElement) child.getValue()).writeTo("text", writer, "execute-macro");
                    break;
                case 116:
                    ((HiddenParagraphElement) child.getValue()).writeTo("text", writer, "hidden-paragraph");
                    break;
                case 117:
                    ((TextConnection) child.getValue()).writeTo("text", writer, "dde-connection");
                    break;
                case 118:
                    ((KindText) child.getValue()).writeTo("text", writer, "measure");
                    break;
                case 119:
                    ((TextFormulaElement) child.getValue()).writeTo("text", writer, "table-formula");
                    break;
                case 120:
                    ((IdOutlineReference) child.getValue()).writeTo("text", writer, "toc-mark-start");
                    break;
                case 121:
                    ((IdReference) child.getValue()).writeTo("text", writer, "toc-mark-end");
                    break;
                case 122:
                    ((StringOutlineReference) child.getValue()).writeTo("text", writer, "toc-mark");
                    break;
                case 123:
                    ((IndexMarkNamed) child.getValue()).writeTo("text", writer, "user-index-mark-start");
                    break;
                case 124:
                    ((IndexMarkStart) child.getValue()).writeTo("text", writer, "user-index-mark-end");
                    break;
                case 125:
                    ((IndexMark) child.getValue()).writeTo("text", writer, "user-index-mark");
                    break;
                case 126:
                    ((BibliographyEntry) child.getValue()).writeTo("text", writer, "alphabetical-index-mark-start");
                    break;
                case 127:
                    ((IndexEntryBookmark) child.getValue()).writeTo("text", writer, "alphabetical-index-mark-end");
                    break;
                case 128:
                    ((IndexEntry) child.getValue()).writeTo("text", writer, "alphabetical-index-mark");
                    break;
                case 129:
                    ((BibliographyEntry2) child.getValue()).writeTo("text", writer, "bibliography-mark");
                    break;
                case 130:
                    ((HeaderNode) child.getValue()).writeTo("presentation", writer, "header");
                    break;
                case 131:
                    ((FooterNode) child.getValue()).writeTo("presentation", writer, "footer");
                    break;
                case 132:
                    ((DateTimeNode) child.getValue()).writeTo("presentation", writer, "date-time");
                    break;
                // Entries named "_TEXT" are written as character content at their place in the
                // list, so text keeps its position between elements. Example: a span entry
                // followed by a "_TEXT" entry holding "now" produces the span and then the text
                // "now".
                case 133:
                    writer.writeString((String) child.getValue());
                }
            }
        } finally {
            // Disposes of the iterator when ValueConverter reports it as an IDisposable. Because
            // this is a finally block, it runs both on normal completion and when a child's
            // writeTo throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start, after all children, so every child of this link
        // is nested inside it in the output.
        writer.writeEndElement();
    }

    /**
     * Appends a new, empty child for the given qualified name and returns the entry so the caller
     * can fill it. Only names at positions 9 to 133 are accepted; the attribute names at 0 to 8
     * are rejected by the exception below. Children keep insertion order, so the order of calls
     * decides the order in which writeTo writes them. Example: createChild("text:span") followed
     * by createChild("_TEXT") yields a span and then a text run.
     */
    public final NamedElement createChild(String nodeName) {
        NamedElement child;
        // The name must match the table entry exactly, prefix included. Example: "text:span"
        // resolves to 14 and receives a new SpanElement.
        switch (ATTRIBUTE_NAMES.indexOf(nodeName)) {
        // Each element case pairs the qualified name with a new instance from the same class the
        // reading constructor uses for that name. writeTo's cast therefore succeeds for created
        // entries just as it does for entries that were read.
        case 9:
            child = new NamedElement(StringExtensions.concat("office:", "event-listeners"), new EventListeners());
            break;
        case 10:
            child = new NamedElement(StringExtensions.concat("text:", "s"), new TextSpaceCount());
            break;
        case 11:
            child = new NamedElement(StringExtensions.concat("text:", "tab"), new TextTabRefElement());
            break;
        case 12:
            child = new NamedElement(StringExtensions.concat("text:", "line-break"), new LineBreak());
            break;
        case 13:
            child = new NamedElement(StringExtensions.concat("text:", "soft-page-break"), new SoftPageBreak());
            break;
        case 14:
            child = new NamedElement(StringExtensions.concat("text:", "span"), new SpanElement());
            break;
        // A child link built here starts from the no-argument constructor. It has the simple type,
        // null href and no children until it is filled through its own setters and createChild.
        case 15:
            child = new NamedElement(StringExtensions.concat("text:", "a"), new Hyperlink2());
            break;
        case 16:
            child = new NamedElement(StringExtensions.concat("text:", "bookmark"), new IndexNameSource());
            break;
        case 17:
            child = new NamedElement(StringExtensions.concat("text:", "bookmark-start"), new TableOfContentsTitle());
            break;
        case 18:
            child = new NamedElement(StringExtensions.concat("text:", "bookmark-end"), new IndexTitle2());
            break;
        case 19:
            child = new NamedElement(StringExtensions.concat("text:", "reference-mark"), new ReferenceMark2());
            break;
        case 20:
            child = new NamedElement(StringExtensions.concat("text:", "reference-mark-start"), new SourceName());
            break;
        case 21:
            child = new NamedElement(StringExtensions.concat("text:", "reference-mark-end"), new ReferenceMarkEnd());
            break;
        case 22:
            child = new NamedElement(StringExtensions.concat("text:", "note"), new Note());
            break;
        case 23:
            child = new NamedElement(StringExtensions.concat("text:", "ruby"), new RubyElement2());
            break;
        case 24:
            child = new NamedElement(StringExtensions.concat("office:", "annotation"), new ShapeElement());
            break;
        case 25:
            child = new NamedElement(StringExtensions.concat("text:", "change-marks"), new ChangeMark());
            break;
        case 26:
            child = new NamedElement(StringExtensions.concat("draw:", "rect"), new RectangleElement());
            break;
        case 27:
            child = new NamedElement(StringExtensions.concat("draw:", "line"), new Line());
            break;
        case 28:
            child = new NamedElement(StringExtensions.concat("draw:", "polyline"), new PolylineElement());
            break;
        case 29:
            child = new NamedElement(StringExtensions.concat("draw:", "polygon"), new PolygonElement());
            break;
        case 30:
            child = new NamedElement(StringExtensions.concat("draw:", "regular-polygon"), new OdfShape());
            break;
        case 31:
            child = new NamedElement(StringExtensions.concat("draw:", "path"), new PathElement());
            break;
        case 32:
            child = new NamedElement(StringExtensions.concat("draw:", "circle"), new CircleElement());
            break;
        case 33:
            child = new NamedElement(StringExtensions.concat("draw:", "ellipse"), new ShapeElement4());
            break;
        case 34:
            child = new NamedElement(StringExtensions.concat("draw:", "g"), new GroupShape3());
            break;
        case 35:
            child = new NamedElement(StringExtensions.concat("draw:", "page-thumbnail"), new PageThumbnailElement());
            break;
        case 36:
            child = new NamedElement(StringExtensions.concat("draw:", "frame"), new DrawShape());
            break;
        case 37:
            child = new NamedElement(StringExtensions.concat("draw:", "measure"), new LineShape());
            break;
        case 38:
            child = new NamedElement(StringExtensions.concat("draw:", "caption"), new OdfCaption());
            break;
        case 39:
            child = new NamedElement(StringExtensions.concat("draw:", "connector"), new ConnectorElement());
            break;
        case 40:
            child = new NamedElement(StringExtensions.concat("draw:", "control"), new ShapeElement5());
            break;
        case 41:
            child = new NamedElement(StringExtensions.concat("dr3d:", "scene"), new Scene3d());
            break;
        case 42:
            child = new NamedElement(StringExtensions.concat("draw:", "custom-shape"), new CustomShapeElement());
            break;
        case 43:
            child = new NamedElement(StringExtensions.concat("draw:", "a"), new FrameElement());
            break;
        case 44:
            child = new NamedElement(StringExtensions.concat("text:", "date"), new DateVariable());
            break;
        case 45:
            child = new NamedElement(StringExtensions.concat("text:", "time"), new TimeField3());
            break;
        case 46:
            child = new NamedElement(StringExtensions.concat("text:", "page-number"), new PageNumberElement());
            break;
        case 47:
            child = new NamedElement(StringExtensions.concat("text:", "page-continuation"),
                    new PageContinuationElement());
            break;
        case 48:
            child = new NamedElement(StringExtensions.concat("text:", "sender-firstname"), new FixedTextBlock());
            break;
        case 49:
            child = new NamedElement(StringExtensions.concat("text:", "sender-lastname"), new FixedTextPart());
            break;
        case 50:
            child = new NamedElement(StringExtensions.concat("text:", "sender-initials"), new FixedTextRun());
            break;
        case 51:
            child = new NamedElement(StringExtensions.concat("text:", "sender-title"), new FixedPageField());
            break;
        case 52:
            child = new NamedElement(StringExtensions.concat("text:", "sender-position"), new FixedTextUnit());
            break;
        case 53:
            child = new NamedElement(StringExtensions.concat("text:", "sender-email"), new FixedTextValue());
            break;
        case 54:
            child = new NamedElement(StringExtensions.concat("text:", "sender-phone-private"),
                    new FixedTextSegment());
            break;
        case 55:
            child = new NamedElement(StringExtensions.concat("text:", "sender-fax"), new FixedTextSpan());
            break;
        case 56:
            child = new NamedElement(StringExtensions.concat("text:", "sender-company"), new FixedTextNode());
            break;
        case 57:
            child = new NamedElement(StringExtensions.concat("text:", "sender-phone-work"), new FixedTextToken());
            break;
        case 58:
            child = new NamedElement(StringExtensions.concat("text:", "sender-street"), new FixedTextField2());
            break;
        case 59:
            child = new NamedElement(StringExtensions.concat("text:", "sender-city"), new FixedTextField());
            break;
        case 60:
            child = new NamedElement(StringExtensions.concat("text:", "sender-postal-code"), new FixedTextCell());
            break;
        case 61:
            child = new NamedElement(StringExtensions.concat("text:", "sender-country"), new FixedTextItem());
            break;
        case 62:
            child = new NamedElement(StringExtensions.concat("text:", "sender-state-or-province"),
                    new FixedTextMark());
            break;
        case 63:
            child = new NamedElement(StringExtensions.concat("text:", "author-name"),
                    new IndexEntryPageNumberVariant());
            break;
        case 64:
            child = new NamedElement(StringExtensions.concat("text:", "author-initials"),
                    new AuthorInitialsElement());
            break;
        case 65:
            child = new NamedElement(StringExtensions.concat("text:", "chapter"), new ChapterElement());
            break;
        case 66:
            child = new NamedElement(StringExtensions.concat("text:", "file-name"), new FileNameElement());
            break;
        case 67:
            child = new NamedElement(StringExtensions.concat("text:", "template-name"), new TextDisplay2());
            break;
        // sheet-name and text runs carry a String, so their entries start with an empty string
        // instead of an element object. writeTo later casts these values to String.
        case 68:
            child = new NamedElement(StringExtensions.concat("text:", "sheet-name"),
                    StringExtensions.EMPTY);
            break;
        case 69:
            child = new NamedElement(StringExtensions.concat("text:", "variable-set"), new CellValueStyle());
            break;
        case 70:
            child = new NamedElement(StringExtensions.concat("text:", "variable-get"), new FieldDataStyle());
            break;
        case 71:
            child = new NamedElement(StringExtensions.concat("text:", "variable-input"), new UserDefinedField());
            break;
        case 72:
            child = new NamedElement(StringExtensions.concat("text:", "user-field-get"), new TextSequenceRef());
            break;
        case 73:
            child = new NamedElement(StringExtensions.concat("text:", "user-field-input"),
                    new SequenceDeclaration2());
            break;
        case 74:
            child = new NamedElement(StringExtensions.concat("text:", "sequence"), new SequenceDeclaration());
            break;
        case 75:
            child = new NamedElement(StringExtensions.concat("text:", "expression"), new ExpressionElement());
            break;
        case 76:
            child = new NamedElement(StringExtensions.concat("text:", "text-input"), new TextDescription());
            break;
        case 77:
            child = new NamedElement(StringExtensions.concat("text:", "initial-creator"),
                    new InitialCreatorElement());
            break;
        case 78:
            child = new NamedElement(StringExtensions.concat("text:", "creation-date"), new DateField());
            break;
        case 79:
            child = new NamedElement(StringExtensions.concat("text:", "creation-time"), new TimeField());
            break;
        case 80:
            child = new NamedElement(StringExtensions.concat("text:", "description"), new OdfFixedField());
            break;
        case 81:
            child = new NamedElement(StringExtensions.concat("text:", "user-defined"), new ValueField());
            break;
        case 82:
            child = new NamedElement(StringExtensions.concat("text:", "print-time"), new PrintTimeElement());
            break;
        case 83:
            child = new NamedElement(StringExtensions.concat("text:", "print-date"), new PrintDateElement());
            break;
        case 84:
            child = new NamedElement(StringExtensions.concat("text:", "printed-by"), new PrintedByElement());
            break;
        case 85:
            child = new NamedElement(StringExtensions.concat("text:", "title"), new FixedBooleanField());
            break;
        case 86:
            child = new NamedElement(StringExtensions.concat("text:", "subject"), new TextFixedElement());
            break;
        case 87:
            child = new NamedElement(StringExtensions.concat("text:", "keywords"), new KeywordsElement());
            break;
        case 88:
            child = new NamedElement(StringExtensions.concat("text:", "editing-cycles"), new OdfFixedValue());
            break;
        case 89:
            child = new NamedElement(StringExtensions.concat("text:", "editing-duration"),
                    new EditingDurationElement());
            break;
        case 90:
            child = new NamedElement(StringExtensions.concat("text:", "modification-time"), new TimeField2());
            break;
        case 91:
            child = new NamedElement(StringExtensions.concat("text:", "modification-date"), new DateField2());
            break;
        case 92:
            child = new NamedElement(StringExtensions.concat("text:", "creator"), new FixedField());
            break;
        case 93:
            child = new NamedElement(StringExtensions.concat("text:", "page-count"), new PageCountElement());
            break;
        case 94:
            child = new NamedElement(StringExtensions.concat("text:", "paragraph-count"), new NumberLetterFormat());
            break;
        case 95:
            child = new NamedElement(StringExtensions.concat("text:", "word-count"), new NumberFormatStyle());
            break;
        case 96:
            child = new NamedElement(StringExtensions.concat("text:", "character-count"),
                    new CharacterCountElement());
            break;
        case 97:
            child = new NamedElement(StringExtensions.concat("text:", "table-count"), new NumberFormatElement());
            break;
        case 98:
            child = new NamedElement(StringExtensions.concat("text:", "image-count"), new NumberStyle4());
            break;
        case 99:
            child = new NamedElement(StringExtensions.concat("text:", "object-count"), new NumberStyle5());
            break;
        case 100:
            child = new NamedElement(StringExtensions.concat("text:", "database-display"), new DatabaseTable());
            break;
        case 101:
            child = new NamedElement(StringExtensions.concat("text:", "database-next"), new DatabaseQuery2());
            break;
        case 102:
            child = new NamedElement(StringExtensions.concat("text:", "database-row-select"),
                    new DatabaseRowRange());
            break;
        case 103:
            child = new NamedElement(StringExtensions.concat("text:", "database-row-number"),
                    new NumberedTableSource());
            break;
        case 104:
            child = new NamedElement(StringExtensions.concat("text:", "database-name"), new TableSource3());
            break;
        case 105:
            child = new NamedElement(StringExtensions.concat("text:", "page-variable-set"), new IndexPageSettings());
            break;
        case 106:
            child = new NamedElement(StringExtensions.concat("text:", "page-variable-get"), new NumberFormat());
            break;
        case 107:
            child = new NamedElement(StringExtensions.concat("text:", "placeholder"), new PlaceholderShape());
            break;
        case 108:
            child = new NamedElement(StringExtensions.concat("text:", "conditional-text"), new TextCondition());
            break;
        case 109:
            child = new NamedElement(StringExtensions.concat("text:", "hidden-text"), new HiddenTextElement());
            break;
        case 110:
            child = new NamedElement(StringExtensions.concat("text:", "reference-ref"),
                    new TextReferenceProperties());
            break;
        case 111:
            child = new NamedElement(StringExtensions.concat("text:", "bookmark-ref"), new ReferenceMark());
            break;
        case 112:
            child = new NamedElement(StringExtensions.concat("text:", "note-ref"), new ReferenceMark3());
            break;
        case 113:
            child = new NamedElement(StringExtensions.concat("text:", "sequence-ref"), new ReferenceField());
            break;
        case 114:
            child = new NamedElement(StringExtensions.concat("text:", "script"), new ScriptElement2());
            break;
        case 115:
            child = new NamedElement(StringExtensions.concat("text:", "execute-macro"), new ExecuteMacroElement());
            break;
        case 116:
            child = new NamedElement(StringExtensions.concat("text:", "hidden-paragraph"),
                    new HiddenParagraphElement());
            break;
        case 117:
            child = new NamedElement(StringExtensions.concat("text:", "dde-connection"), new TextConnection());
            break;
        case 118:
            child = new NamedElement(StringExtensions.concat("text:", "measure"), new KindText());
            break;
        case 119:
            child = new NamedElement(StringExtensions.concat("text:", "table-formula"), new TextFormulaElement());
            break;
        case 120:
            child = new NamedElement(StringExtensions.concat("text:", "toc-mark-start"), new IdOutlineReference());
            break;
        case 121:
            child = new NamedElement(StringExtensions.concat("text:", "toc-mark-end"), new IdReference());
            break;
        case 122:
            child = new NamedElement(StringExtensions.concat("text:", "toc-mark"), new StringOutlineReference());
            break;
        case 123:
            child = new NamedElement(StringExtensions.concat("text:", "user-index-mark-start"),
                    new IndexMarkNamed());
            break;
        case 124:
            child = new NamedElement(StringExtensions.concat("text:", "user-index-mark-end"), new IndexMarkStart());
            break;
        case 125:
            child = new NamedElement(StringExtensions.concat("text:", "user-index-mark"), new IndexMark());
            break;
        case 126:
            child = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-start"),
                    new BibliographyEntry());
            break;
        case 127:
            child = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-end"),
                    new IndexEntryBookmark());
            break;
        case 128:
            child = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark"), new IndexEntry());
            break;
        case 129:
            child = new NamedElement(StringExtensions.concat("text:", "bibliography-mark"),
                    new BibliographyEntry2());
            break;
        case 130:
            child = new NamedElement(StringExtensions.concat("presentation:", "header"), new HeaderNode());
            break;
        case 131:
            child = new NamedElement(StringExtensions.concat("presentation:", "footer"), new FooterNode());
            break;
        case 132:
            child = new NamedElement(StringExtensions.concat("presentation:", "date-time"), new DateTimeNode());
            break;
        // Position 133 creates a text run named "_TEXT". writeTo writes it as character content
        // through writeString.
        case 133:
            child = new NamedElement("_TEXT", StringExtensions.EMPTY);
            break;
        // Any other index is rejected with an exception that includes the given name, and nothing
        // is added to children. This covers the nine attribute names at 0 to 8 and any name the
        // table lookup does not place at 9 to 133.
        default:
            throw new com.aspose.slides.exceptions.Exception(
                    StringExtensions.concat("Wrong element: ", nodeName));
        }

        // Appended after any entries already read or created. Duplicate names are allowed, so
        // repeated calls with the same name add separate children.
        children.addItem(child);
        return child;
    }

    /**
     * Returns href as stored: the raw attribute text from reading, the last value passed to
     * setHref, or null.
     */
    public final String getHref() {
        return href;
    }

    /**
     * Replaces href. writeTo emits whatever value is held here, null included.
     */
    public final void setHref(String value) {
        href = value;
    }

    /**
     * Takes an integer code in the form XlinkTypeConverter produces. SIMPLE_TYPE suppresses the
     * xlink:type attribute on output, and any other value is passed to XlinkTypeConverter.format.
     */
    public final void setType(int value) {
        type = value;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it alter what writeTo writes.
     * Entries added this way must keep the name and value pairing that writeTo's casts expect.
     */
    public final List<NamedElement> getChildren() {
        return children;
    }
}

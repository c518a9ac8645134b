/*
 * Parses an ODF text container element from an XmlReader into four optional attribute values and
 * an ordered list of named children, and writes the same structure back out. One static NameIndex,
 * KNOWN_ELEMENTS, maps each qualified name to an integer: 0 to 3 are the attributes
 * text:style-name, text:class-names, text:cond-style-name and text:id, 4 to 126 are inline child
 * elements, and 127 is the pseudo-name "_TEXT" for character data. The reading constructor,
 * writeTo and createChild all switch on that same index, so a child read as "text:span" is stored
 * under that exact name, written back through the matching case, and can also be created empty by
 * createChild. Element children are handed to per-element classes, while text runs and
 * text:sheet-name are kept as plain strings.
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
 * Reads and writes ODF text content: the text:style-name, text:class-names, text:cond-style-name
 * and text:id attributes plus a list of inline child elements and text runs.
 */
public class OdfTextContainer extends ElementReader {
    
    /**
     * Null when the source tag had no text:style-name, because the attribute handler is the only
     * reader-side code that assigns it. writeTo omits the attribute only for null, so an empty
     * string read from the document is written back as an empty attribute. setStyleName replaces
     * it directly.
     */
    private String styleName; //text:style-name attribute
    
    /**
     * Assigned only by the attribute handler in the reading constructor and read only by writeTo,
     * so whatever text:class-names value came in is written out unchanged, and null keeps the
     * attribute absent.
     */
    private String classNames; //text:class-names attribute
    
    /**
     * Like classNames, it passes straight from the attribute handler to writeTo with no other code
     * touching it; null means the text:cond-style-name attribute is left out of the output.
     */
    private String condStyleName; //text:cond-style-name attribute
    
    /**
     * Set only by the attribute handler and exposed read-only through getId; null when the element
     * carried no text:id, in which case writeTo writes no id attribute.
     */
    private String id; //text:id attribute
    
    
    /**
     * Child elements and text runs, in document order.
     */
    private List<NamedElement> children;
    
    
    /**
     *  Attribute and child element names; the index of a name selects its case in the switches below.
     *  "_TEXT" stands for a text run.
     */
    //reader node types:
    //1 = element
    //3 = text 
    //13 = whitespace
    //14 = significantwhitespace
    //15 = end element
    private static final NameIndex KNOWN_ELEMENTS = new NameIndex("text:style-name", "text:class-names", "text:cond-style-name", "text:id", "text:s", "text:tab", "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark", "text:bookmark-start", "text:bookmark-end", "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end", "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect", "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number", "text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials", "text:sender-title", "text:sender-position", "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company", "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code", "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter", "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set", "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input", "text:sequence", "text:expression", "text:text-input", "text:initial-creator", "text:creation-date", "text:creation-time", "text:description", "text:user-defined", "text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator", "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count", "text:image-count", "text:object-count", "text:database-display", "text:database-next", "text:database-row-select", "text:database-row-number", "text:database-name", "text:page-variable-set", "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script", "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header", "presentation:footer", "presentation:date-time", "_TEXT");
    
    /**
     * Builds the container from a reader standing on the container's own start tag: the attributes
     * are taken first, then every child node is read until the end tag with the same local name.
     * When that end tag is found the reader is left on it; if the input ends first, the loop stops
     * at end of input with whatever children were collected so far.
     */
    public OdfTextContainer(XmlReader reader) {
        // The list is created before anything else so that the early return for a self-closing
        // element still leaves an empty, non-null list for writeTo and getChildren to iterate.
        initChildren();
        // The handler below is the only place the four attribute fields get values while reading;
        // each attribute name and value it receives is looked up in the same KNOWN_ELEMENTS table
        // that drives the child switch.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(java.lang.String attributeName, java.lang.String attributeValue) {
                // Matching uses the full qualified string, so "text:style-name" hits case 0, while
                // an unprefixed "style-name" or a name from the element range, such as "text:span"
                // at index 8, falls through to return false.
                switch (KNOWN_ELEMENTS.indexOf(attributeName)) {
                    case 0:
                        // If the same attribute name reached the handler twice, the later call
                        // would overwrite the field, so the last value seen is the one kept.
                        styleName = attributeValue;
                        // Returning true reports the attribute as taken by this handler; each of
                        // the four cases returns immediately, so no case falls into the next.
                        return true;
                    case 1:
                        classNames = attributeValue;
                        return true;
                    case 2:
                        condStyleName = attributeValue;
                        return true;
                    case 3:
                        id = attributeValue;
                        return true;
                }
                // False reports that this handler did not take the attribute. The class keeps no
                // copy of such attributes, and writeTo writes only the four fields, so any other
                // attribute on the source tag is not reproduced in the output.
                return false;
            }
        }
        );
        // A self-closing tag such as <text:p/> has no end tag, so the child loop would never find
        // one and would read on into the following siblings; returning here leaves the reader on
        // the empty start tag with no children and only the attributes filled in.
        if (reader.isEmptyElement()) {
            return;
        }
        // Captured before the first read moves the reader off the start tag, because the loop
        // needs it to recognise the closing tag. Only the local name is compared, without the
        // prefix, when deciding that the end tag has been reached.
        java.lang.String elementName = reader.getLocalName();
        // Starts false so that the first evaluation of the loop condition always calls read(),
        // moving the reader off the container's start tag onto its first child node.
        boolean skipped = false;
        // After a skip the reader already stands on the next node, so it reads only when nothing was skipped or the end is reached
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getLocalName(), elementName))) {
            // Cleared on every pass, so only a skip in the current iteration suppresses the next
            // read(). Trace for <text:p>a<x:y/>b</text:p>: read gives text "a", stored; read gives
            // x:y, unknown, so skip() lands on "b" and the flag becomes true; the condition
            // accepts "b" without reading and this line clears the flag; read then gives
            // </text:p>, whose local name "p" matches, ending the loop with two "_TEXT" children,
            // "a" and "b".
            skipped = false;
            // Only element, text, whitespace and significant-whitespace nodes are acted on;
            // comments, processing instructions and end tags of nested content fall through both
            // branches and are passed over by the next read().
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The key is rebuilt as prefix, ":" and local name, so it matches only when the
                // document uses the same prefixes as the table: text, draw, dr3d, office or
                // presentation. An element written as t:span, for example, has key "t:span", finds
                // no entry and goes to the default branch.
                switch (KNOWN_ELEMENTS.indexOf(StringExtensions.concat(reader.getPrefix(), ":", reader.getLocalName()))) {
                    // Each element case follows one pattern: the child's class is constructed with
                    // the reader while it stands on the child's start tag, and the result is
                    // appended under a name that equals the KNOWN_ELEMENTS entry for that index.
                    // Here concat("text:", "s") gives "text:s", index 4, the same index writeTo
                    // and createChild switch on, so this name must stay identical to the table
                    // entry.
                    case 4:
                    {
                        //text:s<sbr/>
                        TextSpaceCount element = new TextSpaceCount(reader);
                        // After the child constructor returns, the next pass calls read(), so
                        // scanning resumes at the node following wherever that constructor left
                        // the reader.
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "s"), element));
                        break;
                    }
                    // text:tab at 5, text:line-break at 6 and text:soft-page-break at 7 are
                    // handled like every other element case: this loop reads nothing from the
                    // child's start tag itself and leaves all of it to the child constructor it
                    // passes the reader to.
                    case 5:
                    {
                        //text:tab<sbr/>
                        TextTabRefElement element = new TextTabRefElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "tab"), element));
                        break;
                    }
                    case 6:
                    {
                        //text:line-break<sbr/>
                        LineBreak element = new LineBreak(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "line-break"), element));
                        break;
                    }
                    case 7:
                    {
                        //text:soft-page-break<sbr/>
                        SoftPageBreak element = new SoftPageBreak(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "soft-page-break"), element));
                        break;
                    }
                    // Index 8 pairs "text:span" with SpanElement; the same pairing reappears in
                    // writeTo case 8, which casts the stored value back to SpanElement and writes
                    // it with prefix "text" and local name "span".
                    case 8:
                    {
                        //text:span<sbr/>
                        SpanElement element = new SpanElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "span"), element));
                        break;
                    }
                    // text:a at 9 and draw:a at 37 share the local name "a"; only the prefix in
                    // the lookup key tells them apart, so each reaches its own case and class, and
                    // each keeps its own prefix in the stored name.
                    case 9:
                    {
                        //text:a<sbr/>
                        Hyperlink2 element = new Hyperlink2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "a"), element));
                        break;
                    }
                    // The three bookmark entries, indexes 10, 11 and 12, each have their own case,
                    // so a bookmark-start and its bookmark-end are kept as two separate children
                    // in document order, with whatever lies between them recorded as siblings.
                    case 10:
                    {
                        //text:bookmark<sbr/>
                        IndexNameSource element = new IndexNameSource(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark"), element));
                        break;
                    }
                    case 11:
                    {
                        //text:bookmark-start<sbr/>
                        TableOfContentsTitle element = new TableOfContentsTitle(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark-start"), element));
                        break;
                    }
                    case 12:
                    {
                        //text:bookmark-end<sbr/>
                        IndexTitle2 element = new IndexTitle2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark-end"), element));
                        break;
                    }
                    // Reference marks take indexes 13 to 15 in the same single, start and end
                    // order as the bookmarks; each is appended the moment it is met, so list order
                    // follows document order.
                    case 13:
                    {
                        //text:reference-mark<sbr/>
                        ReferenceMark2 element = new ReferenceMark2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "reference-mark"), element));
                        break;
                    }
                    case 14:
                    {
                        //text:reference-mark-start<sbr/>
                        SourceName element = new SourceName(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "reference-mark-start"), element));
                        break;
                    }
                    case 15:
                    {
                        //text:reference-mark-end<sbr/>
                        ReferenceMarkEnd element = new ReferenceMarkEnd(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "reference-mark-end"), element));
                        break;
                    }
                    // A note is stored as exactly one child entry, whatever the Note constructor
                    // reads for it; this loop only resumes from the reader position that
                    // constructor leaves.
                    case 16:
                    {
                        //text:note<sbr/>
                        Note element = new Note(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "note"), element));
                        break;
                    }
                    case 17:
                    {
                        //text:ruby<sbr/>
                        RubyElement2 element = new RubyElement2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "ruby"), element));
                        break;
                    }
                    // office:annotation at 18 is the one entry with the office prefix; its stored
                    // name keeps that prefix, and writeTo case 18 passes "office" rather than
                    // "text" when writing it.
                    case 18:
                    {
                        //office:annotation<sbr/>
                        ShapeElement element = new ShapeElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("office:", "annotation"), element));
                        break;
                    }
                    case 19:
                    {
                        //text:change-marks<sbr/>
                        ChangeMark element = new ChangeMark(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "change-marks"), element));
                        break;
                    }
                    // Indexes 20 to 37 are the drawing children, all with prefix draw except
                    // dr3d:scene at 35; for example "draw:rect" resolves to 20 and is stored with
                    // a RectangleElement built from the reader.
                    case 20:
                    {
                        //draw:rect<sbr/>
                        RectangleElement element = new RectangleElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "rect"), element));
                        break;
                    }
                    case 21:
                    {
                        //draw:line<sbr/>
                        Line element = new Line(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "line"), element));
                        break;
                    }
                    case 22:
                    {
                        //draw:polyline<sbr/>
                        PolylineElement element = new PolylineElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "polyline"), element));
                        break;
                    }
                    case 23:
                    {
                        //draw:polygon<sbr/>
                        PolygonElement element = new PolygonElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "polygon"), element));
                        break;
                    }
                    case 24:
                    {
                        //draw:regular-polygon<sbr/>
                        OdfShape element = new OdfShape(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "regular-polygon"), element));
                        break;
                    }
                    case 25:
                    {
                        //draw:path<sbr/>
                        PathElement element = new PathElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "path"), element));
                        break;
                    }
                    case 26:
                    {
                        //draw:circle<sbr/>
                        CircleElement element = new CircleElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "circle"), element));
                        break;
                    }
                    case 27:
                    {
                        //draw:ellipse<sbr/>
                        ShapeElement4 element = new ShapeElement4(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "ellipse"), element));
                        break;
                    }
                    // A draw:g group at index 28 is still a single child here: one GroupShape3
                    // entry, with any nesting inside it belonging to that object rather than to
                    // this list.
                    case 28:
                    {
                        //draw:g<sbr/>
                        GroupShape3 element = new GroupShape3(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "g"), element));
                        break;
                    }
                    case 29:
                    {
                        //draw:page-thumbnail<sbr/>
                        PageThumbnailElement element = new PageThumbnailElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "page-thumbnail"), element));
                        break;
                    }
                    case 30:
                    {
                        //draw:frame<sbr/>
                        DrawShape element = new DrawShape(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "frame"), element));
                        break;
                    }
                    case 31:
                    {
                        //draw:measure<sbr/>
                        LineShape element = new LineShape(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "measure"), element));
                        break;
                    }
                    case 32:
                    {
                        //draw:caption<sbr/>
                        OdfCaption element = new OdfCaption(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "caption"), element));
                        break;
                    }
                    case 33:
                    {
                        //draw:connector<sbr/>
                        ConnectorElement element = new ConnectorElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "connector"), element));
                        break;
                    }
                    case 34:
                    {
                        //draw:control<sbr/>
                        ShapeElement5 element = new ShapeElement5(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "control"), element));
                        break;
                    }
                    // The key "dr3d:scene" maps to 35; since the stored name keeps the dr3d
                    // prefix, writeTo case 35 passes "dr3d" when writing it back.
                    case 35:
                    {
                        //dr3d:scene<sbr/>
                        Scene3d element = new Scene3d(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("dr3d:", "scene"), element));
                        break;
                    }
                    case 36:
                    {
                        //draw:custom-shape<sbr/>
                        CustomShapeElement element = new CustomShapeElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "custom-shape"), element));
                        break;
                    }
                    case 37:
                    {
                        //draw:a<sbr/>
                        FrameElement element = new FrameElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("draw:", "a"), element));
                        break;
                    }
                    // From 38 onward the entries are text fields and marks, then three
                    // presentation fields at 124 to 126. The class chosen for each index must
                    // equal the cast in the writeTo case of the same number; for example text:date
                    // is DateVariable at 38 in all three switches.
                    case 38:
                    {
                        //text:date<sbr/>
                        DateVariable element = new DateVariable(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "date"), element));
                        break;
                    }
                    case 39:
                    {
                        //text:time<sbr/>
                        TimeField3 element = new TimeField3(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "time"), element));
                        break;
                    }
                    case 40:
                    {
                        //text:page-number<sbr/>
                        PageNumberElement element = new PageNumberElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "page-number"), element));
                        break;
                    }
                    case 41:
                    {
                        //text:page-continuation<sbr/>
                        PageContinuationElement element = new PageContinuationElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "page-continuation"), element));
                        break;
                    }
                    // Each sender field from 42 to 56 has its own class and its own case, so a
                    // sender field read here is written back under the same local name it was read
                    // with.
                    case 42:
                    {
                        //text:sender-firstname<sbr/>
                        FixedTextBlock element = new FixedTextBlock(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-firstname"), element));
                        break;
                    }
                    case 43:
                    {
                        //text:sender-lastname<sbr/>
                        FixedTextPart element = new FixedTextPart(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-lastname"), element));
                        break;
                    }
                    case 44:
                    {
                        //text:sender-initials<sbr/>
                        FixedTextRun element = new FixedTextRun(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-initials"), element));
                        break;
                    }
                    case 45:
                    {
                        //text:sender-title<sbr/>
                        FixedPageField element = new FixedPageField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-title"), element));
                        break;
                    }
                    case 46:
                    {
                        //text:sender-position<sbr/>
                        FixedTextUnit element = new FixedTextUnit(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-position"), element));
                        break;
                    }
                    case 47:
                    {
                        //text:sender-email<sbr/>
                        FixedTextValue element = new FixedTextValue(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-email"), element));
                        break;
                    }
                    case 48:
                    {
                        //text:sender-phone-private<sbr/>
                        FixedTextSegment element = new FixedTextSegment(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-phone-private"), element));
                        break;
                    }
                    case 49:
                    {
                        //text:sender-fax<sbr/>
                        FixedTextSpan element = new FixedTextSpan(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-fax"), element));
                        break;
                    }
                    case 50:
                    {
                        //text:sender-company<sbr/>
                        FixedTextNode element = new FixedTextNode(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-company"), element));
                        break;
                    }
                    case 51:
                    {
                        //text:sender-phone-work<sbr/>
                        FixedTextToken element = new FixedTextToken(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-phone-work"), element));
                        break;
                    }
                    case 52:
                    {
                        //text:sender-street<sbr/>
                        FixedTextField2 element = new FixedTextField2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-street"), element));
                        break;
                    }
                    case 53:
                    {
                        //text:sender-city<sbr/>
                        FixedTextField element = new FixedTextField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-city"), element));
                        break;
                    }
                    case 54:
                    {
                        //text:sender-postal-code<sbr/>
                        FixedTextCell element = new FixedTextCell(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-postal-code"), element));
                        break;
                    }
                    case 55:
                    {
                        //text:sender-country<sbr/>
                        FixedTextItem element = new FixedTextItem(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-country"), element));
                        break;
                    }
                    case 56:
                    {
                        //text:sender-state-or-province<sbr/>
                        FixedTextMark element = new FixedTextMark(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sender-state-or-province"), element));
                        break;
                    }
                    // Author name and initials at 57 and 58, chapter at 59 and file name at 60
                    // follow the standard pattern; 61 is the last of this run before the
                    // string-valued sheet name at 62.
                    case 57:
                    {
                        //text:author-name<sbr/>
                        IndexEntryPageNumberVariant element = new IndexEntryPageNumberVariant(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "author-name"), element));
                        break;
                    }
                    case 58:
                    {
                        //text:author-initials<sbr/>
                        AuthorInitialsElement element = new AuthorInitialsElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "author-initials"), element));
                        break;
                    }
                    case 59:
                    {
                        //text:chapter<sbr/>
                        ChapterElement element = new ChapterElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "chapter"), element));
                        break;
                    }
                    case 60:
                    {
                        //text:file-name<sbr/>
                        FileNameElement element = new FileNameElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "file-name"), element));
                        break;
                    }
                    case 61:
                    {
                        //text:template-name<sbr/>
                        TextDisplay2 element = new TextDisplay2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "template-name"), element));
                        break;
                    }
                    // text:sheet-name is the only element child stored as a plain String rather
                    // than an object, and the only element case that moves the reader forward
                    // itself instead of giving it to a constructor.
                    case 62:
                    {
                        //text:sheet-name<sbr/>
                        java.lang.String text = StringExtensions.EMPTY;
                        // For a non-empty element the reader moves exactly one node forward and
                        // keeps that node's value, so <text:sheet-name>Data</text:sheet-name>
                        // stores "Data"; any further nodes inside the element are not joined to
                        // it.
                        if (!reader.isEmptyElement()) {
                            reader.read();
                            text = reader.getValue();
                        }
                        // The reader is left on the content node, so the next pass reads the
                        // </text:sheet-name> end tag; that is neither an element nor text, and
                        // unless the container itself has the local name sheet-name it does not
                        // end the loop.
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sheet-name"), text));
                        break;
                    }
                    case 63:
                    {
                        //text:variable-set<sbr/>
                        CellValueStyle element = new CellValueStyle(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "variable-set"), element));
                        break;
                    }
                    case 64:
                    {
                        //text:variable-get<sbr/>
                        FieldDataStyle element = new FieldDataStyle(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "variable-get"), element));
                        break;
                    }
                    case 65:
                    {
                        //text:variable-input<sbr/>
                        UserDefinedField element = new UserDefinedField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "variable-input"), element));
                        break;
                    }
                    case 66:
                    {
                        //text:user-field-get<sbr/>
                        TextSequenceRef element = new TextSequenceRef(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "user-field-get"), element));
                        break;
                    }
                    case 67:
                    {
                        //text:user-field-input<sbr/>
                        SequenceDeclaration2 element = new SequenceDeclaration2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "user-field-input"), element));
                        break;
                    }
                    // text:sequence at 68 and the variable and user-field entries at 63 to 67 each
                    // have one class per index; changing the class for one of them means changing
                    // the same index in writeTo and createChild too.
                    case 68:
                    {
                        //text:sequence<sbr/>
                        SequenceDeclaration element = new SequenceDeclaration(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sequence"), element));
                        break;
                    }
                    case 69:
                    {
                        //text:expression<sbr/>
                        ExpressionElement element = new ExpressionElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "expression"), element));
                        break;
                    }
                    case 70:
                    {
                        //text:text-input<sbr/>
                        TextDescription element = new TextDescription(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "text-input"), element));
                        break;
                    }
                    case 71:
                    {
                        //text:initial-creator<sbr/>
                        InitialCreatorElement element = new InitialCreatorElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "initial-creator"), element));
                        break;
                    }
                    // The creation and modification date and time fields at 72, 73, 84 and 85 use
                    // four different classes, so all four indexes have to be kept in step across
                    // the three switches.
                    case 72:
                    {
                        //text:creation-date<sbr/>
                        DateField element = new DateField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "creation-date"), element));
                        break;
                    }
                    case 73:
                    {
                        //text:creation-time<sbr/>
                        TimeField element = new TimeField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "creation-time"), element));
                        break;
                    }
                    case 74:
                    {
                        //text:description<sbr/>
                        OdfFixedField element = new OdfFixedField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "description"), element));
                        break;
                    }
                    case 75:
                    {
                        //text:user-defined<sbr/>
                        ValueField element = new ValueField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "user-defined"), element));
                        break;
                    }
                    case 76:
                    {
                        //text:print-time<sbr/>
                        PrintTimeElement element = new PrintTimeElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "print-time"), element));
                        break;
                    }
                    case 77:
                    {
                        //text:print-date<sbr/>
                        PrintDateElement element = new PrintDateElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "print-date"), element));
                        break;
                    }
                    case 78:
                    {
                        //text:printed-by<sbr/>
                        PrintedByElement element = new PrintedByElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "printed-by"), element));
                        break;
                    }
                    case 79:
                    {
                        //text:title<sbr/>
                        FixedBooleanField element = new FixedBooleanField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "title"), element));
                        break;
                    }
                    case 80:
                    {
                        //text:subject<sbr/>
                        TextFixedElement element = new TextFixedElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "subject"), element));
                        break;
                    }
                    case 81:
                    {
                        //text:keywords<sbr/>
                        KeywordsElement element = new KeywordsElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "keywords"), element));
                        break;
                    }
                    case 82:
                    {
                        //text:editing-cycles<sbr/>
                        OdfFixedValue element = new OdfFixedValue(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "editing-cycles"), element));
                        break;
                    }
                    case 83:
                    {
                        //text:editing-duration<sbr/>
                        EditingDurationElement element = new EditingDurationElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "editing-duration"), element));
                        break;
                    }
                    case 84:
                    {
                        //text:modification-time<sbr/>
                        TimeField2 element = new TimeField2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "modification-time"), element));
                        break;
                    }
                    case 85:
                    {
                        //text:modification-date<sbr/>
                        DateField2 element = new DateField2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "modification-date"), element));
                        break;
                    }
                    case 86:
                    {
                        //text:creator<sbr/>
                        FixedField element = new FixedField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "creator"), element));
                        break;
                    }
                    // The count fields at 87 to 93, from page-count to object-count, each map to a
                    // separate class, and the stored name keeps the exact local name, such as
                    // "text:word-count" at 89.
                    case 87:
                    {
                        //text:page-count<sbr/>
                        PageCountElement element = new PageCountElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "page-count"), element));
                        break;
                    }
                    case 88:
                    {
                        //text:paragraph-count<sbr/>
                        NumberLetterFormat element = new NumberLetterFormat(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "paragraph-count"), element));
                        break;
                    }
                    case 89:
                    {
                        //text:word-count<sbr/>
                        NumberFormatStyle element = new NumberFormatStyle(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "word-count"), element));
                        break;
                    }
                    case 90:
                    {
                        //text:character-count<sbr/>
                        CharacterCountElement element = new CharacterCountElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "character-count"), element));
                        break;
                    }
                    case 91:
                    {
                        //text:table-count<sbr/>
                        NumberFormatElement element = new NumberFormatElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "table-count"), element));
                        break;
                    }
                    case 92:
                    {
                        //text:image-count<sbr/>
                        NumberStyle4 element = new NumberStyle4(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "image-count"), element));
                        break;
                    }
                    case 93:
                    {
                        //text:object-count<sbr/>
                        NumberStyle5 element = new NumberStyle5(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "object-count"), element));
                        break;
                    }
                    // The database fields at 94 to 98 are read in the same way; the stored name is
                    // the only thing linking each entry back to its case when writing.
                    case 94:
                    {
                        //text:database-display<sbr/>
                        DatabaseTable element = new DatabaseTable(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "database-display"), element));
                        break;
                    }
                    case 95:
                    {
                        //text:database-next<sbr/>
                        DatabaseQuery2 element = new DatabaseQuery2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "database-next"), element));
                        break;
                    }
                    case 96:
                    {
                        //text:database-row-select<sbr/>
                        DatabaseRowRange element = new DatabaseRowRange(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "database-row-select"), element));
                        break;
                    }
                    case 97:
                    {
                        //text:database-row-number<sbr/>
                        NumberedTableSource element = new NumberedTableSource(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "database-row-number"), element));
                        break;
                    }
                    case 98:
                    {
                        //text:database-name<sbr/>
                        TableSource3 element = new TableSource3(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "database-name"), element));
                        break;
                    }
                    case 99:
                    {
                        //text:page-variable-set<sbr/>
                        IndexPageSettings element = new IndexPageSettings(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "page-variable-set"), element));
                        break;
                    }
                    case 100:
                    {
                        //text:page-variable-get<sbr/>
                        NumberFormat element = new NumberFormat(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "page-variable-get"), element));
                        break;
                    }
                    case 101:
                    {
                        //text:placeholder<sbr/>
                        PlaceholderShape element = new PlaceholderShape(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "placeholder"), element));
                        break;
                    }
                    case 102:
                    {
                        //text:conditional-text<sbr/>
                        TextCondition element = new TextCondition(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "conditional-text"), element));
                        break;
                    }
                    case 103:
                    {
                        //text:hidden-text<sbr/>
                        HiddenTextElement element = new HiddenTextElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "hidden-text"), element));
                        break;
                    }
                    // The reference fields at 104 to 107 (reference-ref, bookmark-ref, note-ref,
                    // sequence-ref) are separate from the marks at 10 to 15 and get their own
                    // cases.
                    case 104:
                    {
                        //text:reference-ref<sbr/>
                        TextReferenceProperties element = new TextReferenceProperties(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "reference-ref"), element));
                        break;
                    }
                    case 105:
                    {
                        //text:bookmark-ref<sbr/>
                        ReferenceMark element = new ReferenceMark(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark-ref"), element));
                        break;
                    }
                    case 106:
                    {
                        //text:note-ref<sbr/>
                        ReferenceMark3 element = new ReferenceMark3(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "note-ref"), element));
                        break;
                    }
                    case 107:
                    {
                        //text:sequence-ref<sbr/>
                        ReferenceField element = new ReferenceField(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "sequence-ref"), element));
                        break;
                    }
                    case 108:
                    {
                        //text:script<sbr/>
                        ScriptElement2 element = new ScriptElement2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "script"), element));
                        break;
                    }
                    case 109:
                    {
                        //text:execute-macro<sbr/>
                        ExecuteMacroElement element = new ExecuteMacroElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "execute-macro"), element));
                        break;
                    }
                    case 110:
                    {
                        //text:hidden-paragraph<sbr/>
                        HiddenParagraphElement element = new HiddenParagraphElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "hidden-paragraph"), element));
                        break;
                    }
                    case 111:
                    {
                        //text:dde-connection<sbr/>
                        TextConnection element = new TextConnection(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "dde-connection"), element));
                        break;
                    }
                    case 112:
                    {
                        //text:measure<sbr/>
                        KindText element = new KindText(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "measure"), element));
                        break;
                    }
                    case 113:
                    {
                        //text:table-formula<sbr/>
                        TextFormulaElement element = new TextFormulaElement(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "table-formula"), element));
                        break;
                    }
                    // The index and bibliography marks run from 114 to 123, each start, end and
                    // single mark with its own case, so paired marks stay as separate children in
                    // document order.
                    case 114:
                    {
                        //text:toc-mark-start<sbr/>
                        IdOutlineReference element = new IdOutlineReference(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "toc-mark-start"), element));
                        break;
                    }
                    case 115:
                    {
                        //text:toc-mark-end<sbr/>
                        IdReference element = new IdReference(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "toc-mark-end"), element));
                        break;
                    }
                    case 116:
                    {
                        //text:toc-mark<sbr/>
                        StringOutlineReference element = new StringOutlineReference(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "toc-mark"), element));
                        break;
                    }
                    case 117:
                    {
                        //text:user-index-mark-start<sbr/>
                        IndexMarkNamed element = new IndexMarkNamed(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "user-index-mark-start"), element));
                        break;
                    }
                    case 118:
                    {
                        //text:user-index-mark-end<sbr/>
                        IndexMarkStart element = new IndexMarkStart(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "user-index-mark-end"), element));
                        break;
                    }
                    case 119:
                    {
                        //text:user-index-mark<sbr/>
                        IndexMark element = new IndexMark(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "user-index-mark"), element));
                        break;
                    }
                    case 120:
                    {
                        //text:alphabetical-index-mark-start<sbr/>
                        BibliographyEntry element = new BibliographyEntry(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-start"), element));
                        break;
                    }
                    case 121:
                    {
                        //text:alphabetical-index-mark-end<sbr/>
                        IndexEntryBookmark element = new IndexEntryBookmark(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-end"), element));
                        break;
                    }
                    case 122:
                    {
                        //text:alphabetical-index-mark<sbr/>
                        IndexEntry element = new IndexEntry(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark"), element));
                        break;
                    }
                    case 123:
                    {
                        //text:bibliography-mark<sbr/>
                        BibliographyEntry2 element = new BibliographyEntry2(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("text:", "bibliography-mark"), element));
                        break;
                    }
                    // The three presentation cases at 124 to 126 close the element range; they
                    // keep the presentation prefix in the stored name, and writeTo passes
                    // "presentation" for them.
                    case 124:
                    {
                        //presentation:header<sbr/>
                        HeaderNode element = new HeaderNode(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("presentation:", "header"), element));
                        break;
                    }
                    case 125:
                    {
                        //presentation:footer<sbr/>
                        FooterNode element = new FooterNode(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("presentation:", "footer"), element));
                        break;
                    }
                    case 126:
                    {
                        //presentation:date-time<sbr/>
                        DateTimeNode element = new DateTimeNode(reader);
                        children.addItem(new NamedElement(StringExtensions.concat("presentation:", "date-time"), element));
                        break;
                    }
                    // Any other key lands here: unknown names, elements under other prefixes, and
                    // even names at 0 to 3, since an element spelled text:id would get index 3,
                    // which has no case in this switch. Index 127 never matches an element either,
                    // because a joined key always contains ":", for example ":_TEXT" for an
                    // unprefixed element, which is not the table entry "_TEXT".
                    default:
                    {
                        // skip() moves past the whole element, including its content and end tag,
                        // and leaves the reader on the following node, so the unknown element and
                        // everything inside it are missing from children and from writeTo's
                        // output.
                        reader.skip();
                        // Marks that the reader is already on an unread node, so the loop
                        // condition uses that node instead of calling read() and passing over it.
                        skipped = true;
                        break;
                    }
                }
            } else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text, whitespace and significant whitespace are all kept, so spaces and line
                // breaks between inline elements come back out of writeTo; for example
                // <text:span/> <text:s/> gives three children, the middle one "_TEXT" holding " ".
                java.lang.String text = reader.getValue();
                // Text runs use the bare name "_TEXT", index 127, with a String value; nodes are
                // not merged, so text split by a skipped element stays as two separate entries.
                children.addItem(new NamedElement("_TEXT", text));
            }
        }
    }
    
    /**
     * Creates an empty container for building output: all four attributes null and no children, so
     * writeTo alone produces an element with no attributes and no content. Children are then added
     * with createChild or through the list from getChildren.
     */
    public OdfTextContainer() {
        initChildren();
    }
    
    /**
     * Called from both constructors and nowhere else, so the list exists before any child is read
     * or created and is never replaced afterwards; a reference obtained from getChildren therefore
     * stays the one writeTo iterates.
     */
    private void initChildren() {
        children = new List<NamedElement>();
    }
    
    /**
     * Writes the container under whatever prefix and local name the caller passes, since the
     * container does not store its own name. The call writeAttribute(writerPrefix, name, null)
     * comes first and writeEndElement last; between them come the non-null attributes and then
     * every child in list order.
     */
    @Override
    public void writeTo(java.lang.String writerPrefix, UriMappingXmlReader writer, java.lang.String name) {
        writer.writeAttribute(writerPrefix, name, null);
        // The attributes must be written before any child content, because once content has been
        // written a start tag can no longer take attributes. Each null check keeps an attribute
        // absent on input absent on output.
        if (styleName != null) {
            // The qualified names are the same literals KNOWN_ELEMENTS uses at 0 to 3, so an
            // attribute read as text:style-name is written under that name again.
            writer.writeUriAttribute("text:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeUriAttribute("text:class-names", classNames);
        }
        if (condStyleName != null) {
            writer.writeUriAttribute("text:cond-style-name", condStyleName);
        }
        if (id != null) {
            writer.writeUriAttribute("text:id", id);
        }
        // Declared outside the try so the finally block can reach the iterator and dispose it even
        // when a cast or a child's writeTo throws partway through the list.
        Iterator iterator;
        iterator = children.iterator();
        try
         {
            while (iterator.hasNext()){
                NamedElement child = (NamedElement)iterator.next();
                // The switch key is the stored child name, so dispatch depends on that name
                // equalling a KNOWN_ELEMENTS entry exactly. A child whose name is not in the
                // table, or is one of the attribute names at 0 to 3, matches no case and is left
                // out of the output, since this switch has no default branch.
                switch (KNOWN_ELEMENTS.indexOf(child.getName())) {
                    // Each case casts the value to the class that the reading constructor and
                    // createChild store under the same index, so an entry whose value has another
                    // type, such as a String under "text:s", throws ClassCastException here. The
                    // stored name is split back into a prefix and local name by hand: "text:s" is
                    // written as ("text", writer, "s").
                    case 4:
                    {
                        TextSpaceCount element = (TextSpaceCount)child.getValue();
                        element.writeTo("text", writer, "s");
                        break;
                    }
                    case 5:
                    {
                        TextTabRefElement element = (TextTabRefElement)child.getValue();
                        element.writeTo("text", writer, "tab");
                        break;
                    }
                    case 6:
                    {
                        LineBreak element = (LineBreak)child.getValue();
                        element.writeTo("text", writer, "line-break");
                        break;
                    }
                    case 7:
                    {
                        SoftPageBreak element = (SoftPageBreak)child.getValue();
                        element.writeTo("text", writer, "soft-page-break");
                        break;
                    }
                    case 8:
                    {
                        SpanElement element = (SpanElement)child.getValue();
                        element.writeTo("text", writer, "span");
                        break;
                    }
                    case 9:
                    {
                        Hyperlink2 element = (Hyperlink2)child.getValue();
                        element.writeTo("text", writer, "a");
                        break;
                    }
                    case 10:
                    {
                        IndexNameSource element = (IndexNameSource)child.getValue();
                        element.writeTo("text", writer, "bookmark");
                        break;
                    }
                    case 11:
                    {
                        TableOfContentsTitle element = (TableOfContentsTitle)child.getValue();
                        element.writeTo("text", writer, "bookmark-start");
                        break;
                    }
                    case 12:
                    {
                        IndexTitle2 element = (IndexTitle2)child.getValue();
                        element.writeTo("text", writer, "bookmark-end");
                        break;
                    }
                    case 13:
                    {
                        ReferenceMark2 element = (ReferenceMark2)child.getValue();
                        element.writeTo("text", writer, "reference-mark");
                        break;
                    }
                    case 14:
                    {
                        SourceName element = (SourceName)child.getValue();
                        element.writeTo("text", writer, "reference-mark-start");
                        break;
                    }
                    case 15:
                    {
                        ReferenceMarkEnd element = (ReferenceMarkEnd)child.getValue();
                        element.writeTo("text", writer, "reference-mark-end");
                        break;
                    }
                    case 16:
                    {
                        Note element = (Note)child.getValue();
                        element.writeTo("text", writer, "note");
                        break;
                    }
                    case 17:
                    {
                        RubyElement2 element = (RubyElement2)child.getValue();
                        element.writeTo("text", writer, "ruby");
                        break;
                    }
                    // The prefix here, "office", must agree with the stored name
                    // "office:annotation"; every case hard-codes its prefix and local name instead
                    // of parsing the stored name.
                    case 18:
                    {
                        ShapeElement element = (ShapeElement)child.getValue();
                        element.writeTo("office", writer, "annotation");
                        break;
                    }
                    case 19:
                    {
                        ChangeMark element = (ChangeMark)child.getValue();
                        element.writeTo("text", writer, "change-marks");
                        break;
                    }
                    // The drawing cases at 20 to 37 pass "draw" as the prefix, except dr3d:scene
                    // at 35, which passes "dr3d".
                    case 20:
                    {
                        RectangleElement element = (RectangleElement)child.getValue();
                        element.writeTo("draw", writer, "rect");
                        break;
                    }
                    case 21:
                    {
                        Line element = (Line)child.getValue();
                        element.writeTo("draw", writer, "line");
                        break;
                    }
                    case 22:
                    {
                        PolylineElement element = (PolylineElement)child.getValue();
                        element.writeTo("draw", writer, "polyline");
                        break;
                    }
                    case 23:
                    {
                        PolygonElement element = (PolygonElement)child.getValue();
                        element.writeTo("draw", writer, "polygon");
                        break;
                    }
                    case 24:
                    {
                        OdfShape element = (OdfShape)child.getValue();
                        element.writeTo("draw", writer, "regular-polygon");
                        break;
                    }
                    case 25:
                    {
                        PathElement element = (PathElement)child.getValue();
                        element.writeTo("draw", writer, "path");
                        break;
                    }
                    case 26:
                    {
                        CircleElement element = (CircleElement)child.getValue();
                        element.writeTo("draw", writer, "circle");
                        break;
                    }
                    case 27:
                    {
                        ShapeElement4 element = (ShapeElement4)child.getValue();
                        element.writeTo("draw", writer, "ellipse");
                        break;
                    }
                    case 28:
                    {
                        GroupShape3 element = (GroupShape3)child.getValue();
                        element.writeTo("draw", writer, "g");
                        break;
                    }
                    case 29:
                    {
                        PageThumbnailElement element = (PageThumbnailElement)child.getValue();
                        element.writeTo("draw", writer, "page-thumbnail");
                        break;
                    }
                    case 30:
                    {
                        DrawShape element = (DrawShape)child.getValue();
                        element.writeTo("draw", writer, "frame");
                        break;
                    }
                    case 31:
                    {
                        LineShape element = (LineShape)child.getValue();
                        element.writeTo("draw", writer, "measure");
                        break;
                    }
                    case 32:
                    {
                        OdfCaption element = (OdfCaption)child.getValue();
                        element.writeTo("draw", writer, "caption");
                        break;
                    }
                    case 33:
                    {
                        ConnectorElement element = (ConnectorElement)child.getValue();
                        element.writeTo("draw", writer, "connector");
                        break;
                    }
                    case 34:
                    {
                        ShapeElement5 element = (ShapeElement5)child.getValue();
                        element.writeTo("draw", writer, "control");
                        break;
                    }
                    // The only case that writes with the dr3d prefix, matching the "dr3d:scene"
                    // name stored by the reader and by createChild.
                    case 35:
                    {
                        Scene3d element = (Scene3d)child.getValue();
                        element.writeTo("dr3d", writer, "scene");
                        break;
                    }
                    case 36:
                    {
                        CustomShapeElement element = (CustomShapeElement)child.getValue();
                        element.writeTo("draw", writer, "custom-shape");
                        break;
                    }
                    case 37:
                    {
                        FrameElement element = (FrameElement)child.getValue();
                        element.writeTo("draw", writer, "a");
                        break;
                    }
                    // The text field cases from 38 onward pass "text" and the local name from the
                    // table; for example index 40 writes the PageNumberElement as ("text", writer,
                    // "page-number").
                    case 38:
                    {
                        DateVariable element = (DateVariable)child.getValue();
                        element.writeTo("text", writer, "date");
                        break;
                    }
                    case 39:
                    {
                        TimeField3 element = (TimeField3)child.getValue();
                        element.writeTo("text", writer, "time");
                        break;
                    }
                    case 40:
                    {
                        PageNumberElement element = (PageNumberElement)child.getValue();
                        element.writeTo("text", writer, "page-number");
                        break;
                    }
                    case 41:
                    {
                        PageContinuationElement element = (PageContinuationElement)child.getValue();
                        element.writeTo("text", writer, "page-continuation");
                        break;
                    }
                    case 42:
                    {
                        FixedTextBlock element = (FixedTextBlock)child.getValue();
                        element.writeTo("text", writer, "sender-firstname");
                        break;
                    }
                    case 43:
                    {
                        FixedTextPart element = (FixedTextPart)child.getValue();
                        element.writeTo("text", writer, "sender-lastname");
                        break;
                    }
                    case 44:
                    {
                        FixedTextRun element = (FixedTextRun)child.getValue();
                        element.writeTo("text", writer, "sender-initials");
                        break;
                    }
                    case 45:
                    {
                        FixedPageField element = (FixedPageField)child.getValue();
                        element.writeTo("text", writer, "sender-title");
                        break;
                    }
                    case 46:
                    {
                        FixedTextUnit element = (FixedTextUnit)child.getValue();
                        element.writeTo("text", writer, "sender-position");
                        break;
                    }
                    case 47:
                    {
                        FixedTextValue element = (FixedTextValue)child.getValue();
                        element.writeTo("text", writer, "sender-email");
                        break;
                    }
                    case 48:
                    {
                        FixedTextSegment element = (FixedTextSegment)child.getValue();
                        element.writeTo("text", writer, "sender-phone-private");
                        break;
                    }
                    case 49:
                    {
                        FixedTextSpan element = (FixedTextSpan)child.getValue();
                        element.writeTo("text", writer, "sender-fax");
                        break;
                    }
                    case 50:
                    {
                        FixedTextNode element = (FixedTextNode)child.getValue();
                        element.writeTo("text", writer, "sender-company");
                        break;
                    }
                    case 51:
                    {
                        FixedTextToken element = (FixedTextToken)child.getValue();
                        element.writeTo("text", writer, "sender-phone-work");
                        break;
                    }
                    case 52:
                    {
                        FixedTextField2 element = (FixedTextField2)child.getValue();
                        element.writeTo("text", writer, "sender-street");
                        break;
                    }
                    case 53:
                    {
                        FixedTextField element = (FixedTextField)child.getValue();
                        element.writeTo("text", writer, "sender-city");
                        break;
                    }
                    case 54:
                    {
                        FixedTextCell element = (FixedTextCell)child.getValue();
                        element.writeTo("text", writer, "sender-postal-code");
                        break;
                    }
                    case 55:
                    {
                        FixedTextItem element = (FixedTextItem)child.getValue();
                        element.writeTo("text", writer, "sender-country");
                        break;
                    }
                    case 56:
                    {
                        FixedTextMark element = (FixedTextMark)child.getValue();
                        element.writeTo("text", writer, "sender-state-or-province");
                        break;
                    }
                    case 57:
                    {
                        IndexEntryPageNumberVariant element = (IndexEntryPageNumberVariant)child.getValue();
                        element.writeTo("text", writer, "author-name");
                        break;
                    }
                    case 58:
                    {
                        AuthorInitialsElement element = (AuthorInitialsElement)child.getValue();
                        element.writeTo("text", writer, "author-initials");
                        break;
                    }
                    case 59:
                    {
                        ChapterElement element = (ChapterElement)child.getValue();
                        element.writeTo("text", writer, "chapter");
                        break;
                    }
                    case 60:
                    {
                        FileNameElement element = (FileNameElement)child.getValue();
                        element.writeTo("text", writer, "file-name");
                        break;
                    }
                    case 61:
                    {
                        TextDisplay2 element = (TextDisplay2)child.getValue();
                        element.writeTo("text", writer, "template-name");
                        break;
                    }
                    // Sheet names are stored as Strings, so this case calls writeStringElement
                    // with prefix "text" and local name "sheet-name" instead of a child's writeTo.
                    // The cast needs a String value, which the reading constructor and createChild
                    // both store for this name.
                    case 62:
                    {
                        writeStringElement("text", writer, "sheet-name", (java.lang.String)child.getValue(), false);
                        break;
                    }
                    case 63:
                    {
                        CellValueStyle element = (CellValueStyle)child.getValue();
                        element.writeTo("text", writer, "variable-set");
                        break;
                    }
                    case 64:
                    {
                        FieldDataStyle element = (FieldDataStyle)child.getValue();
                        element.writeTo("text", writer, "variable-get");
                        break;
                    }
                    case 65:
                    {
                        UserDefinedField element = (UserDefinedField)child.getValue();
                        element.writeTo("text", writer, "variable-input");
                        break;
                    }
                    case 66:
                    {
                        TextSequenceRef element = (TextSequenceRef)child.getValue();
                        element.writeTo("text", writer, "user-field-get");
                        break;
                    }
                    case 67:
                    {
                        SequenceDeclaration2 element = (SequenceDeclaration2)child.getValue();
                        element.writeTo("text", writer, "user-field-input");
                        break;
                    }
                    case 68:
                    {
                        SequenceDeclaration element = (SequenceDeclaration)child.getValue();
                        element.writeTo("text", writer, "sequence");
                        break;
                    }
                    case 69:
                    {
                        ExpressionElement element = (ExpressionElement)child.getValue();
                        element.writeTo("text", writer, "expression");
                        break;
                    }
                    case 70:
                    {
                        TextDescription element = (TextDescription)child.getValue();
                        element.writeTo("text", writer, "text-input");
                        break;
                    }
                    case 71:
                    {
                        InitialCreatorElement element = (InitialCreatorElement)child.getValue();
                        element.writeTo("text", writer, "initial-creator");
                        break;
                    }
                    case 72:
                    {
                        DateField element = (DateField)child.getValue();
                        element.writeTo("text", writer, "creation-date");
                        break;
                    }
                    case 73:
                    {
                        TimeField element = (TimeField)child.getValue();
                        element.writeTo("text", writer, "creation-time");
                        break;
                    }
                    case 74:
                    {
                        OdfFixedField element = (OdfFixedField)child.getValue();
                        element.writeTo("text", writer, "description");
                        break;
                    }
                    case 75:
                    {
                        ValueField element = (ValueField)child.getValue();
                        element.writeTo("text", writer, "user-defined");
                        break;
                    }
                    case 76:
                    {
                        PrintTimeElement element = (PrintTimeElement)child.getValue();
                        element.writeTo("text", writer, "print-time");
                        break;
                    }
                    case 77:
                    {
                        PrintDateElement element = (PrintDateElement)child.getValue();
                        element.writeTo("text", writer, "print-date");
                        break;
                    }
                    case 78:
                    {
                        PrintedByElement element = (PrintedByElement)child.getValue();
                        element.writeTo("text", writer, "printed-by");
                        break;
                    }
                    case 79:
                    {
                        FixedBooleanField element = (FixedBooleanField)child.getValue();
                        element.writeTo("text", writer, "title");
                        break;
                    }
                    case 80:
                    {
                        TextFixedElement element = (TextFixedElement)child.getValue();
                        element.writeTo("text", writer, "subject");
                        break;
                    }
                    case 81:
                    {
                        KeywordsElement element = (KeywordsElement)child.getValue();
                        element.writeTo("text", writer, "keywords");
                        break;
                    }
                    case 82:
                    {
                        OdfFixedValue element = (OdfFixedValue)child.getValue();
                        element.writeTo("text", writer, "editing-cycles");
                        break;
                    }
                    case 83:
                    {
                        EditingDurationElement element = (EditingDurationElement)child.getValue();
                        element.writeTo("text", writer, "editing-duration");
                        break;
                    }
                    case 84:
                    {
                        TimeField2 element = (TimeField2)child.getValue();
                        element.writeTo("text", writer, "modification-time");
                        break;
                    }
                    case 85:
                    {
                        DateField2 element = (DateField2)child.getValue();
                        element.writeTo("text", writer, "modification-date");
                        break;
                    }
                    case 86:
                    {
                        FixedField element = (FixedField)child.getValue();
                        element.writeTo("text", writer, "creator");
                        break;
                    }
                    case 87:
                    {
                        PageCountElement element = (PageCountElement)child.getValue();
                        element.writeTo("text", writer, "page-count");
                        break;
                    }
                    case 88:
                    {
                        NumberLetterFormat element = (NumberLetterFormat)child.getValue();
                        element.writeTo("text", writer, "paragraph-count");
                        break;
                    }
                    case 89:
                    {
                        NumberFormatStyle element = (NumberFormatStyle)child.getValue();
                        element.writeTo("text", writer, "word-count");
                        break;
                    }
                    case 90:
                    {
                        CharacterCountElement element = (CharacterCountElement)child.getValue();
                        element.writeTo("text", writer, "character-count");
                        break;
                    }
                    case 91:
                    {
                        NumberFormatElement element = (NumberFormatElement)child.getValue();
                        element.writeTo("text", writer, "table-count");
                        break;
                    }
                    case 92:
                    {
                        NumberStyle4 element = (NumberStyle4)child.getValue();
                        element.writeTo("text", writer, "image-count");
                        break;
                    }
                    case 93:
                    {
                        NumberStyle5 element = (NumberStyle5)child.getValue();
                        element.writeTo("text", writer, "object-count");
                        break;
                    }
                    case 94:
                    {
                        DatabaseTable element = (DatabaseTable)child.getValue();
                        element.writeTo("text", writer, "database-display");
                        break;
                    }
                    case 95:
                    {
                        DatabaseQuery2 element = (DatabaseQuery2)child.getValue();
                        element.writeTo("text", writer, "database-next");
                        break;
                    }
                    case 96:
                    {
                        DatabaseRowRange element = (DatabaseRowRange)child.getValue();
                        element.writeTo("text", writer, "database-row-select");
                        break;
                    }
                    case 97:
                    {
                        NumberedTableSource element = (NumberedTableSource)child.getValue();
                        element.writeTo("text", writer, "database-row-number");
                        break;
                    }
                    case 98:
                    {
                        TableSource3 element = (TableSource3)child.getValue();
                        element.writeTo("text", writer, "database-name");
                        break;
                    }
                    case 99:
                    {
                        IndexPageSettings element = (IndexPageSettings)child.getValue();
                        element.writeTo("text", writer, "page-variable-set");
                        break;
                    }
                    case 100:
                    {
                        NumberFormat element = (NumberFormat)child.getValue();
                        element.writeTo("text", writer, "page-variable-get");
                        break;
                    }
                    case 101:
                    {
                        PlaceholderShape element = (PlaceholderShape)child.getValue();
                        element.writeTo("text", writer, "placeholder");
                        break;
                    }
                    case 102:
                    {
                        TextCondition element = (TextCondition)child.getValue();
                        element.writeTo("text", writer, "conditional-text");
                        break;
                    }
                    case 103:
                    {
                        HiddenTextElement element = (HiddenTextElement)child.getValue();
                        element.writeTo("text", writer, "hidden-text");
                        break;
                    }
                    case 104:
                    {
                        TextReferenceProperties element = (TextReferenceProperties)child.getValue();
                        element.writeTo("text", writer, "reference-ref");
                        break;
                    }
                    case 105:
                    {
                        ReferenceMark element = (ReferenceMark)child.getValue();
                        element.writeTo("text", writer, "bookmark-ref");
                        break;
                    }
                    case 106:
                    {
                        ReferenceMark3 element = (ReferenceMark3)child.getValue();
                        element.writeTo("text", writer, "note-ref");
                        break;
                    }
                    case 107:
                    {
                        ReferenceField element = (ReferenceField)child.getValue();
                        element.writeTo("text", writer, "sequence-ref");
                        break;
                    }
                    case 108:
                    {
                        ScriptElement2 element = (ScriptElement2)child.getValue();
                        element.writeTo("text", writer, "script");
                        break;
                    }
                    case 109:
                    {
                        ExecuteMacroElement element = (ExecuteMacroElement)child.getValue();
                        element.writeTo("text", writer, "execute-macro");
                        break;
                    }
                    case 110:
                    {
                        HiddenParagraphElement element = (HiddenParagraphElement)child.getValue();
                        element.writeTo("text", writer, "hidden-paragraph");
                        break;
                    }
                    case 111:
                    {
                        TextConnection element = (TextConnection)child.getValue();
                        element.writeTo("text", writer, "dde-connection");
                        break;
                    }
                    case 112:
                    {
                        KindText element = (KindText)child.getValue();
                        element.writeTo("text", writer, "measure");
                        break;
                    }
                    case 113:
                    {
                        TextFormulaElement element = (TextFormulaElement)child.getValue();
                        element.writeTo("text", writer, "table-formula");
                        break;
                    }
                    case 114:
                    {
                        IdOutlineReference element = (IdOutlineReference)child.getValue();
                        element.writeTo("text", writer, "toc-mark-start");
                        break;
                    }
                    case 115:
                    {
                        IdReference element = (IdReference)child.getValue();
                        element.writeTo("text", writer, "toc-mark-end");
                        break;
                    }
                    case 116:
                    {
                        StringOutlineReference element = (StringOutlineReference)child.getValue();
                        element.writeTo("text", writer, "toc-mark");
                        break;
                    }
                    case 117:
                    {
                        IndexMarkNamed element = (IndexMarkNamed)child.getValue();
                        element.writeTo("text", writer, "user-index-mark-start");
                        break;
                    }
                    case 118:
                    {
                        IndexMarkStart element = (IndexMarkStart)child.getValue();
                        element.writeTo("text", writer, "user-index-mark-end");
                        break;
                    }
                    case 119:
                    {
                        IndexMark element = (IndexMark)child.getValue();
                        element.writeTo("text", writer, "user-index-mark");
                        break;
                    }
                    case 120:
                    {
                        BibliographyEntry element = (BibliographyEntry)child.getValue();
                        element.writeTo("text", writer, "alphabetical-index-mark-start");
                        break;
                    }
                    case 121:
                    {
                        IndexEntryBookmark element = (IndexEntryBookmark)child.getValue();
                        element.writeTo("text", writer, "alphabetical-index-mark-end");
                        break;
                    }
                    case 122:
                    {
                        IndexEntry element = (IndexEntry)child.getValue();
                        element.writeTo("text", writer, "alphabetical-index-mark");
                        break;
                    }
                    case 123:
                    {
                        BibliographyEntry2 element = (BibliographyEntry2)child.getValue();
                        element.writeTo("text", writer, "bibliography-mark");
                        break;
                    }
                    // The three presentation fields at 124 to 126 are written with prefix
                    // "presentation", the same prefix kept in their stored names.
                    case 124:
                    {
                        HeaderNode element = (HeaderNode)child.getValue();
                        element.writeTo("presentation", writer, "header");
                        break;
                    }
                    case 125:
                    {
                        FooterNode element = (FooterNode)child.getValue();
                        element.writeTo("presentation", writer, "footer");
                        break;
                    }
                    case 126:
                    {
                        DateTimeNode element = (DateTimeNode)child.getValue();
                        element.writeTo("presentation", writer, "date-time");
                        break;
                    }
                    // Text runs are written as raw character data at their position in the list,
                    // so "_TEXT" entries fall between the child elements in the same order they
                    // were read in. The value must be a String; a run made by createChild starts
                    // as the empty string.
                    case 127:
                    {
                        writer.writeString(((java.lang.String)child.getValue()));
                        break;
                    }
                }
            }
        }
        finally {
            // Only an iterator that implements IDisposable is disposed; because this runs in
            // finally, it happens whether the loop completed or a child write threw.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        // Pairs with the opening writeAttribute call and runs only after every child has been
        // written; if the loop throws, the exception passes by this call and the element is not
        // closed here.
        writer.writeEndElement();
    }
    
    /**
     * Appends a new default-built child for a known element name and returns the entry so the
     * caller can fill it in. For example, createChild("text:tab") adds ("text:tab", new
     * TextTabRefElement()) to the end of children, and createChild("_TEXT") adds an empty text
     * run. Names at 0 to 3 and names not in the table throw before anything is added.
     */
    public final NamedElement createChild(java.lang.String name) {
        NamedElement namedElement;
        // Unlike the reading constructor, the name is looked up exactly as given, with no prefix
        // joined on, so the caller must pass the prefixed form, such as "draw:frame" and not
        // "frame".
        switch (KNOWN_ELEMENTS.indexOf(name)) {
            // Each case pairs the same name and class as the reading constructor's case of that
            // index, built with the no-argument constructor instead of a reader, so a created
            // child is written by the same writeTo case as one read from a document.
            case 4:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "s"), new TextSpaceCount()));
                break;
            }
            case 5:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "tab"), new TextTabRefElement()));
                break;
            }
            case 6:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "line-break"), new LineBreak()));
                break;
            }
            case 7:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "soft-page-break"), new SoftPageBreak()));
                break;
            }
            case 8:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "span"), new SpanElement()));
                break;
            }
            case 9:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "a"), new Hyperlink2()));
                break;
            }
            case 10:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "bookmark"), new IndexNameSource()));
                break;
            }
            case 11:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "bookmark-start"), new TableOfContentsTitle()));
                break;
            }
            case 12:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "bookmark-end"), new IndexTitle2()));
                break;
            }
            case 13:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "reference-mark"), new ReferenceMark2()));
                break;
            }
            case 14:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "reference-mark-start"), new SourceName()));
                break;
            }
            case 15:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "reference-mark-end"), new ReferenceMarkEnd()));
                break;
            }
            case 16:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "note"), new Note()));
                break;
            }
            case 17:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "ruby"), new RubyElement2()));
                break;
            }
            // The stored name keeps the "office" prefix here as it does when reading, so writeTo
            // case 18 finds it under index 18 again.
            case 18:
            {
                namedElement = (new NamedElement(StringExtensions.concat("office:", "annotation"), new ShapeElement()));
                break;
            }
            case 19:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "change-marks"), new ChangeMark()));
                break;
            }
            // The drawing entries from 20 to 37 are created empty with the same classes the reader
            // uses, for example "draw:circle" at 26 with a new CircleElement.
            case 20:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "rect"), new RectangleElement()));
                break;
            }
            case 21:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "line"), new Line()));
                break;
            }
            case 22:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "polyline"), new PolylineElement()));
                break;
            }
            case 23:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "polygon"), new PolygonElement()));
                break;
            }
            case 24:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "regular-polygon"), new OdfShape()));
                break;
            }
            case 25:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "path"), new PathElement()));
                break;
            }
            case 26:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "circle"), new CircleElement()));
                break;
            }
            case 27:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "ellipse"), new ShapeElement4()));
                break;
            }
            case 28:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "g"), new GroupShape3()));
                break;
            }
            case 29:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "page-thumbnail"), new PageThumbnailElement()));
                break;
            }
            case 30:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "frame"), new DrawShape()));
                break;
            }
            case 31:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "measure"), new LineShape()));
                break;
            }
            case 32:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "caption"), new OdfCaption()));
                break;
            }
            case 33:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "connector"), new ConnectorElement()));
                break;
            }
            case 34:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "control"), new ShapeElement5()));
                break;
            }
            // "dr3d:scene" must be passed with its dr3d prefix; "draw:scene" is not in the table
            // and would throw.
            case 35:
            {
                namedElement = (new NamedElement(StringExtensions.concat("dr3d:", "scene"), new Scene3d()));
                break;
            }
            case 36:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "custom-shape"), new CustomShapeElement()));
                break;
            }
            case 37:
            {
                namedElement = (new NamedElement(StringExtensions.concat("draw:", "a"), new FrameElement()));
                break;
            }
            case 38:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "date"), new DateVariable()));
                break;
            }
            case 39:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "time"), new TimeField3()));
                break;
            }
            case 40:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "page-number"), new PageNumberElement()));
                break;
            }
            case 41:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "page-continuation"), new PageContinuationElement()));
                break;
            }
            case 42:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-firstname"), new FixedTextBlock()));
                break;
            }
            case 43:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-lastname"), new FixedTextPart()));
                break;
            }
            case 44:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-initials"), new FixedTextRun()));
                break;
            }
            case 45:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-title"), new FixedPageField()));
                break;
            }
            case 46:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-position"), new FixedTextUnit()));
                break;
            }
            case 47:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-email"), new FixedTextValue()));
                break;
            }
            case 48:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-phone-private"), new FixedTextSegment()));
                break;
            }
            case 49:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-fax"), new FixedTextSpan()));
                break;
            }
            case 50:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-company"), new FixedTextNode()));
                break;
            }
            case 51:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-phone-work"), new FixedTextToken()));
                break;
            }
            case 52:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-street"), new FixedTextField2()));
                break;
            }
            case 53:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-city"), new FixedTextField()));
                break;
            }
            case 54:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-postal-code"), new FixedTextCell()));
                break;
            }
            case 55:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-country"), new FixedTextItem()));
                break;
            }
            case 56:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sender-state-or-province"), new FixedTextMark()));
                break;
            }
            case 57:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "author-name"), new IndexEntryPageNumberVariant()));
                break;
            }
            case 58:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "author-initials"), new AuthorInitialsElement()));
                break;
            }
            case 59:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "chapter"), new ChapterElement()));
                break;
            }
            case 60:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "file-name"), new FileNameElement()));
                break;
            }
            case 61:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "template-name"), new TextDisplay2()));
                break;
            }
            // A created sheet name starts as the empty String, the same value the reader stores
            // for a self-closing <text:sheet-name/>, and writeTo case 62 passes it to
            // writeStringElement.
            case 62:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sheet-name"), StringExtensions.EMPTY));
                break;
            }
            case 63:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "variable-set"), new CellValueStyle()));
                break;
            }
            case 64:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "variable-get"), new FieldDataStyle()));
                break;
            }
            case 65:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "variable-input"), new UserDefinedField()));
                break;
            }
            case 66:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "user-field-get"), new TextSequenceRef()));
                break;
            }
            case 67:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "user-field-input"), new SequenceDeclaration2()));
                break;
            }
            case 68:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sequence"), new SequenceDeclaration()));
                break;
            }
            case 69:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "expression"), new ExpressionElement()));
                break;
            }
            case 70:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "text-input"), new TextDescription()));
                break;
            }
            case 71:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "initial-creator"), new InitialCreatorElement()));
                break;
            }
            case 72:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "creation-date"), new DateField()));
                break;
            }
            case 73:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "creation-time"), new TimeField()));
                break;
            }
            case 74:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "description"), new OdfFixedField()));
                break;
            }
            case 75:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "user-defined"), new ValueField()));
                break;
            }
            case 76:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "print-time"), new PrintTimeElement()));
                break;
            }
            case 77:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "print-date"), new PrintDateElement()));
                break;
            }
            case 78:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "printed-by"), new PrintedByElement()));
                break;
            }
            case 79:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "title"), new FixedBooleanField()));
                break;
            }
            case 80:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "subject"), new TextFixedElement()));
                break;
            }
            case 81:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "keywords"), new KeywordsElement()));
                break;
            }
            case 82:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "editing-cycles"), new OdfFixedValue()));
                break;
            }
            case 83:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "editing-duration"), new EditingDurationElement()));
                break;
            }
            case 84:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "modification-time"), new TimeField2()));
                break;
            }
            case 85:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "modification-date"), new DateField2()));
                break;
            }
            case 86:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "creator"), new FixedField()));
                break;
            }
            case 87:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "page-count"), new PageCountElement()));
                break;
            }
            case 88:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "paragraph-count"), new NumberLetterFormat()));
                break;
            }
            case 89:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "word-count"), new NumberFormatStyle()));
                break;
            }
            case 90:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "character-count"), new CharacterCountElement()));
                break;
            }
            case 91:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "table-count"), new NumberFormatElement()));
                break;
            }
            case 92:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "image-count"), new NumberStyle4()));
                break;
            }
            case 93:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "object-count"), new NumberStyle5()));
                break;
            }
            case 94:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "database-display"), new DatabaseTable()));
                break;
            }
            case 95:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "database-next"), new DatabaseQuery2()));
                break;
            }
            case 96:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "database-row-select"), new DatabaseRowRange()));
                break;
            }
            case 97:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "database-row-number"), new NumberedTableSource()));
                break;
            }
            case 98:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "database-name"), new TableSource3()));
                break;
            }
            case 99:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "page-variable-set"), new IndexPageSettings()));
                break;
            }
            case 100:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "page-variable-get"), new NumberFormat()));
                break;
            }
            case 101:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "placeholder"), new PlaceholderShape()));
                break;
            }
            case 102:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "conditional-text"), new TextCondition()));
                break;
            }
            case 103:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "hidden-text"), new HiddenTextElement()));
                break;
            }
            case 104:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "reference-ref"), new TextReferenceProperties()));
                break;
            }
            case 105:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "bookmark-ref"), new ReferenceMark()));
                break;
            }
            case 106:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "note-ref"), new ReferenceMark3()));
                break;
            }
            case 107:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "sequence-ref"), new ReferenceField()));
                break;
            }
            case 108:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "script"), new ScriptElement2()));
                break;
            }
            case 109:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "execute-macro"), new ExecuteMacroElement()));
                break;
            }
            case 110:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "hidden-paragraph"), new HiddenParagraphElement()));
                break;
            }
            case 111:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "dde-connection"), new TextConnection()));
                break;
            }
            case 112:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "measure"), new KindText()));
                break;
            }
            case 113:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "table-formula"), new TextFormulaElement()));
                break;
            }
            case 114:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "toc-mark-start"), new IdOutlineReference()));
                break;
            }
            case 115:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "toc-mark-end"), new IdReference()));
                break;
            }
            case 116:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "toc-mark"), new StringOutlineReference()));
                break;
            }
            case 117:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "user-index-mark-start"), new IndexMarkNamed()));
                break;
            }
            case 118:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "user-index-mark-end"), new IndexMarkStart()));
                break;
            }
            case 119:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "user-index-mark"), new IndexMark()));
                break;
            }
            case 120:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-start"), new BibliographyEntry()));
                break;
            }
            case 121:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-end"), new IndexEntryBookmark()));
                break;
            }
            case 122:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark"), new IndexEntry()));
                break;
            }
            case 123:
            {
                namedElement = (new NamedElement(StringExtensions.concat("text:", "bibliography-mark"), new BibliographyEntry2()));
                break;
            }
            // The presentation entries at 124 to 126 are created with the presentation prefix, the
            // same names the reader stores for header, footer and date-time.
            case 124:
            {
                namedElement = (new NamedElement(StringExtensions.concat("presentation:", "header"), new HeaderNode()));
                break;
            }
            case 125:
            {
                namedElement = (new NamedElement(StringExtensions.concat("presentation:", "footer"), new FooterNode()));
                break;
            }
            case 126:
            {
                namedElement = (new NamedElement(StringExtensions.concat("presentation:", "date-time"), new DateTimeNode()));
                break;
            }
            // The only way to get a "_TEXT" entry other than by reading; its value starts as the
            // empty string, and because writeTo hands it to writeString, a run left empty adds no
            // characters to the output.
            case 127:
            {
                namedElement = (new NamedElement("_TEXT", StringExtensions.EMPTY));
                break;
            }
            // Names at 0 to 3, such as "text:style-name", also land here, because those are
            // attributes held in the fields and not children. The message is "Wrong element: "
            // followed by the name, and children is left unchanged.
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
            }
        }
        // New entries always go to the end, so creation order is output order in writeTo; to put a
        // child elsewhere the caller has to reorder the list returned by getChildren.
        children.addItem(namedElement);
        return namedElement;
    }
    
    /**
     * Returns the text:style-name value, or null when the attribute was absent on input and has
     * not been set since.
     */
    public final java.lang.String getStyleName() {
        return styleName;
    }
    
    /**
     * Null makes writeTo leave text:style-name out; any other string, the empty string included,
     * is written as the attribute value.
     */
    public final void setStyleName(java.lang.String value) {
        styleName = value;
    }
    
    /**
     * Null unless the source tag had a text:id attribute; the value is written back by writeTo
     * unchanged.
     */
    public final java.lang.String getId() {
        return id;
    }
    
    /**
     * Returns the live list, not a copy: entries added, removed or reordered by the caller are
     * what writeTo emits. Each entry added this way must use a KNOWN_ELEMENTS name and a value of
     * the type writeTo casts to for that name, or writeTo either leaves it out or throws.
     */
    public final List<NamedElement> getChildren() {
        return children;
    }
}

/*
 * Holds the mixed children of one ODF text-content element as an ordered list of name and value
 * pairs, and writes them back out in the same order. The reading constructor walks an XmlReader
 * from the container's start tag to its matching end tag. Each recognised child element goes to
 * its own reader class, which consumes it; text and whitespace nodes are kept as strings under
 * "_TEXT"; every other element is skipped. ELEMENT_NAMES serves both directions: its index for a
 * qualified name picks the branch when reading, and its index for the stored name picks the cast
 * and the output call in writeTo. The list keeps document order, so writeTo reproduces the input's
 * interleaving of text and elements.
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
 * Extends ElementReader, which supplies writeStringElement, used here for the sheet-name child.
 * writeTo overrides the base method so the caller chooses the prefix and name this content is
 * written under, while each child's own prefix and name stay fixed by the table.
 */
public class OdfTextContent extends ElementReader {
    /**
     * Children in document order. Each entry's name is one of the strings in ELEMENT_NAMES. Its
     * value is the object the reading constructor built for that name, or a String for
     * "text:sheet-name" and "_TEXT". Only the reading constructor adds entries, so within this
     * class each value's type matches what writeTo casts it to. The list is never null after
     * either constructor, because both call init first.
     */
    private List<NamedElement> nodes;

    /**
     * Gives each qualified child name a fixed position: "text:s" is 0, "text:span" is 4,
     * "presentation:date-time" is 122, and the pseudo-name "_TEXT" is 123, the last of 124
     * entries. Both switch statements use these positions as case labels, so the order here and
     * the case numbers in the constructor and in writeTo must change together. Inserting a name in
     * the middle would shift every later index and send children to the wrong reader and the wrong
     * cast. "_TEXT" has no colon, so no key built as prefix, colon, local name can ever match it.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("text:s", "text:tab", "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark", "text:bookmark-start", "text:bookmark-end", "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end", "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect", "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number", "text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials", "text:sender-title", "text:sender-position", "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company", "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code", "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter", "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set", "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input", "text:sequence", "text:expression", "text:text-input", "text:initial-creator", "text:creation-date", "text:creation-time", "text:description", "text:user-defined", "text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator", "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count", "text:image-count", "text:object-count", "text:database-display", "text:database-next", "text:database-row-select", "text:database-row-number", "text:database-name", "text:page-variable-set", "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script", "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header", "presentation:footer", "presentation:date-time", "_TEXT");

    /**
     * Reads the element the reader currently stands on, which must be the container's start tag,
     * because its local name is captured to find the end. On return the reader stands on the
     * container's end tag. It stays on the start tag if the container is self-closing, and it is
     * at end of input if no matching end tag turned up before read() returned false.
     */
    public OdfTextContent(XmlReader reader) {
        // Runs before the empty check so that a self-closing container still yields an empty,
        // non-null list rather than a null field.
        init();

        // A self-closing container has no children and no end tag. Entering the loop would keep
        // reading past it into the parent's following nodes while waiting for an end tag that
        // never comes, so the method returns with the reader left on the start tag.
        if (reader.isEmptyElement())
            return;

        // Only the local name is kept, so the end test in the loop ignores the prefix. For
        // "<text:p>", name is "p", and the loop stops at the first end tag whose local name is
        // "p". Children passed over by skip() are consumed whole, so their end tags never reach
        // that test.
        String name = reader.getLocalName();
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipReading = false;
        // node types: 1 = element, 15 = end element, 3/13/14 = text and whitespace
        while ((skipReading && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getLocalName(), name))) {
            // Cleared at the top of every pass, so only the pass right after a skip() avoids the
            // read. Every other pass reads first, including the pass after a handled child.
            skipReading = false;
            // Start tags are dispatched by qualified name. Every branch of the switch ends in
            // continue, so the text check further down only ever sees non-element nodes.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The key is the prefix as written in the input, then ":", then the local name, so
                // matching goes by the literal prefix and not the namespace URI. "<text:span>"
                // gives "text:span" and index 4. The same element written as "<t:span>" gives
                // "t:span", finds no entry and falls to the default branch. An element with no
                // prefix gives a key such as ":span", which also matches nothing.
                switch (ELEMENT_NAMES.indexOf(StringExtensions.concat(reader.getPrefix(), ":", reader.getLocalName()))) {
                    case 0: {
                        // Each handled child is built by passing the shared reader to that child's
                        // constructor, which consumes the child from the current position. The
                        // continue then returns to the loop condition, which calls read() because
                        // skipReading is false. So a child's reader has to leave the stream on the
                        // child's last node; stopping one node further would lose the next
                        // sibling.
                        TextSpaceCount e = new TextSpaceCount(reader);
                        // The stored name is the same string as the table entry at this case's
                        // index, here "text:s" at 0. writeTo looks that string up again to choose
                        // its cast and output call, so a stored name that differed from the table
                        // entry would not reach this child's branch on output.
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "s"), e));
                        continue;
                    }
                    case 1: {
                        TextTabRefElement e = new TextTabRefElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "tab"), e));
                        continue;
                    }
                    case 2: {
                        LineBreak e = new LineBreak(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "line-break"), e));
                        continue;
                    }
                    case 3: {
                        SoftPageBreak e = new SoftPageBreak(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "soft-page-break"), e));
                        continue;
                    }
                    case 4: {
                        // Whatever SpanElement's constructor consumes from inside the span never
                        // comes back to this loop, so text within the span is not added here as a
                        // separate "_TEXT" entry. It travels with the span object and is written
                        // by that object's writeTo.
                        SpanElement e = new SpanElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "span"), e));
                        continue;
                    }
                    case 5: {
                        // "text:a" at index 5 and "draw:a" at index 33 share the local name "a".
                        // Only the prefix in the key tells them apart, so each gets its own reader
                        // class and its own branch on output.
                        Hyperlink2 e = new Hyperlink2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "a"), e));
                        continue;
                    }
                    case 6: {
                        // Indexes 6 to 8 are the three bookmark names, each read by a different
                        // class. writeTo casts index 6 back to IndexNameSource, 7 to
                        // TableOfContentsTitle and 8 to IndexTitle2, so the class chosen here and
                        // the cast there must name the same type.
                        IndexNameSource e = new IndexNameSource(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark"), e));
                        continue;
                    }
                    case 7: {
                        TableOfContentsTitle e = new TableOfContentsTitle(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark-start"), e));
                        continue;
                    }
                    case 8: {
                        IndexTitle2 e = new IndexTitle2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark-end"), e));
                        continue;
                    }
                    case 9: {
                        ReferenceMark2 e = new ReferenceMark2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "reference-mark"), e));
                        continue;
                    }
                    case 10: {
                        SourceName e = new SourceName(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "reference-mark-start"), e));
                        continue;
                    }
                    case 11: {
                        ReferenceMarkEnd e = new ReferenceMarkEnd(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "reference-mark-end"), e));
                        continue;
                    }
                    case 12: {
                        // The note child is built and stored like every other handled element; the
                        // note's nested content is consumed by Note's constructor and is not seen
                        // by this loop.
                        Note e = new Note(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "note"), e));
                        continue;
                    }
                    case 13: {
                        // Index 13 is the last of the first run of text-prefixed children (0 to
                        // 13) before the office-prefixed entry at 14.
                        RubyElement2 e = new RubyElement2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "ruby"), e));
                        continue;
                    }
                    case 14: {
                        // The only office-prefixed entry. The prefix lives in the stored name
                        // "office:annotation", and writeTo passes "office" explicitly for index
                        // 14. An annotation written in the input under another prefix would not
                        // match and would be skipped.
                        ShapeElement e = new ShapeElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("office:", "annotation"), e));
                        continue;
                    }
                    case 15: {
                        ChangeMark e = new ChangeMark(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "change-marks"), e));
                        continue;
                    }
                    case 16: {
                        // Indexes 16 to 33 are drawing children. All but index 31 use the draw
                        // prefix. Index 15 before them, "text:change-marks", is still
                        // text-prefixed.
                        RectangleElement e = new RectangleElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "rect"), e));
                        continue;
                    }
                    case 17: {
                        Line e = new Line(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "line"), e));
                        continue;
                    }
                    case 18: {
                        PolylineElement e = new PolylineElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "polyline"), e));
                        continue;
                    }
                    case 19: {
                        PolygonElement e = new PolygonElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "polygon"), e));
                        continue;
                    }
                    case 20: {
                        OdfShape e = new OdfShape(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "regular-polygon"), e));
                        continue;
                    }
                    case 21: {
                        PathElement e = new PathElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "path"), e));
                        continue;
                    }
                    case 22: {
                        CircleElement e = new CircleElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "circle"), e));
                        continue;
                    }
                    case 23: {
                        ShapeElement4 e = new ShapeElement4(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "ellipse"), e));
                        continue;
                    }
                    case 24: {
                        GroupShape3 e = new GroupShape3(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "g"), e));
                        continue;
                    }
                    case 25: {
                        PageThumbnailElement e = new PageThumbnailElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "page-thumbnail"), e));
                        continue;
                    }
                    case 26: {
                        // "draw:frame" at index 26 is read by DrawShape, while the class named
                        // FrameElement handles "draw:a" at index 33. writeTo follows the same
                        // pairing, so the two must not be swapped in only one switch.
                        DrawShape e = new DrawShape(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "frame"), e));
                        continue;
                    }
                    case 27: {
                        LineShape e = new LineShape(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "measure"), e));
                        continue;
                    }
                    case 28: {
                        OdfCaption e = new OdfCaption(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "caption"), e));
                        continue;
                    }
                    case 29: {
                        ConnectorElement e = new ConnectorElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "connector"), e));
                        continue;
                    }
                    case 30: {
                        ShapeElement5 e = new ShapeElement5(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "control"), e));
                        continue;
                    }
                    case 31: {
                        // The one dr3d-prefixed entry. Its key "dr3d:scene" has to match the
                        // input's prefix exactly, and writeTo passes "dr3d" for index 31.
                        Scene3d e = new Scene3d(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("dr3d:", "scene"), e));
                        continue;
                    }
                    case 32: {
                        CustomShapeElement e = new CustomShapeElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "custom-shape"), e));
                        continue;
                    }
                    case 33: {
                        // Closes the drawing group. With "text:a" at index 5, this is the second
                        // entry whose local name is "a", told apart only by the "draw" prefix in
                        // the key.
                        FrameElement e = new FrameElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("draw:", "a"), e));
                        continue;
                    }
                    case 34: {
                        // Indexes 34 to 119 are text-prefixed field and mark children. Each
                        // follows the same build, store and continue pattern as above, and writeTo
                        // has a matching cast for each of these indexes.
                        DateVariable e = new DateVariable(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "date"), e));
                        continue;
                    }
                    case 35: {
                        TimeField3 e = new TimeField3(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "time"), e));
                        continue;
                    }
                    case 36: {
                        PageNumberElement e = new PageNumberElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "page-number"), e));
                        continue;
                    }
                    case 37: {
                        PageContinuationElement e = new PageContinuationElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "page-continuation"), e));
                        continue;
                    }
                    case 38: {
                        // Indexes 38 to 52 are the fifteen sender-prefixed names, from firstname
                        // to state-or-province, each read by its own class. writeTo casts cases 38
                        // to 52 back to these same classes, so a class changed in one switch must
                        // change in the other.
                        FixedTextBlock e = new FixedTextBlock(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-firstname"), e));
                        continue;
                    }
                    case 39: {
                        FixedTextPart e = new FixedTextPart(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-lastname"), e));
                        continue;
                    }
                    case 40: {
                        FixedTextRun e = new FixedTextRun(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-initials"), e));
                        continue;
                    }
                    case 41: {
                        FixedPageField e = new FixedPageField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-title"), e));
                        continue;
                    }
                    case 42: {
                        FixedTextUnit e = new FixedTextUnit(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-position"), e));
                        continue;
                    }
                    case 43: {
                        FixedTextValue e = new FixedTextValue(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-email"), e));
                        continue;
                    }
                    case 44: {
                        FixedTextSegment e = new FixedTextSegment(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-phone-private"), e));
                        continue;
                    }
                    case 45: {
                        FixedTextSpan e = new FixedTextSpan(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-fax"), e));
                        continue;
                    }
                    case 46: {
                        FixedTextNode e = new FixedTextNode(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-company"), e));
                        continue;
                    }
                    case 47: {
                        FixedTextToken e = new FixedTextToken(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-phone-work"), e));
                        continue;
                    }
                    case 48: {
                        FixedTextField2 e = new FixedTextField2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-street"), e));
                        continue;
                    }
                    case 49: {
                        FixedTextField e = new FixedTextField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-city"), e));
                        continue;
                    }
                    case 50: {
                        FixedTextCell e = new FixedTextCell(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-postal-code"), e));
                        continue;
                    }
                    case 51: {
                        FixedTextItem e = new FixedTextItem(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-country"), e));
                        continue;
                    }
                    case 52: {
                        FixedTextMark e = new FixedTextMark(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sender-state-or-province"), e));
                        continue;
                    }
                    case 53: {
                        // Indexes 53 and 54 are the two author names. They are built like the
                        // sender group and are written back with the "text" prefix and the same
                        // local names.
                        IndexEntryPageNumberVariant e = new IndexEntryPageNumberVariant(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "author-name"), e));
                        continue;
                    }
                    case 54: {
                        AuthorInitialsElement e = new AuthorInitialsElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "author-initials"), e));
                        continue;
                    }
                    case 55: {
                        ChapterElement e = new ChapterElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "chapter"), e));
                        continue;
                    }
                    case 56: {
                        FileNameElement e = new FileNameElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "file-name"), e));
                        continue;
                    }
                    case 57: {
                        // Index 57, "text:template-name", is the last entry before the one child
                        // that is kept as a plain String instead of an object.
                        TextDisplay2 e = new TextDisplay2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "template-name"), e));
                        continue;
                    }
                    case 58: {
                        // Moves one node past the start tag and keeps that node's value as a plain
                        // String. No object is built for this child. An empty element has no node to
                        // read and gives "".
                        String e = StringExtensions.EMPTY;
                        // For "<text:sheet-name>Sheet1</text:sheet-name>", the read moves to the
                        // text node and e becomes "Sheet1". The loop's next read then lands on the
                        // child's end tag. That node is neither an element nor text, and its local
                        // name "sheet-name" ends the loop only if the container has the same local
                        // name, so the following pass carries on with the next sibling.
                        if (!reader.isEmptyElement()) {
                            reader.read();
                            e = reader.getValue();
                        }
                        // The value is stored as a String, unlike every other handled element.
                        // writeTo therefore casts index 58 back to String and writes it with
                        // writeStringElement rather than calling a child's writeTo.
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sheet-name"), e));
                        continue;
                    }
                    case 59: {
                        // Indexes 59 to 63 are the variable and user-field names. Each is built by
                        // a distinct class, and writeTo casts each index back to exactly that
                        // class.
                        CellValueStyle e = new CellValueStyle(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "variable-set"), e));
                        continue;
                    }
                    case 60: {
                        FieldDataStyle e = new FieldDataStyle(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "variable-get"), e));
                        continue;
                    }
                    case 61: {
                        UserDefinedField e = new UserDefinedField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "variable-input"), e));
                        continue;
                    }
                    case 62: {
                        TextSequenceRef e = new TextSequenceRef(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "user-field-get"), e));
                        continue;
                    }
                    case 63: {
                        SequenceDeclaration2 e = new SequenceDeclaration2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "user-field-input"), e));
                        continue;
                    }
                    case 64: {
                        SequenceDeclaration e = new SequenceDeclaration(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sequence"), e));
                        continue;
                    }
                    case 65: {
                        ExpressionElement e = new ExpressionElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "expression"), e));
                        continue;
                    }
                    case 66: {
                        TextDescription e = new TextDescription(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "text-input"), e));
                        continue;
                    }
                    case 67: {
                        InitialCreatorElement e = new InitialCreatorElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "initial-creator"), e));
                        continue;
                    }
                    case 68: {
                        // Indexes 67 to 82 are the creator, date, time, description and other
                        // document fields. Several share a shape of name, such as DateField at 68
                        // and DateField2 at 81, so the exact class per index must be kept in step
                        // with the writeTo cast.
                        DateField e = new DateField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "creation-date"), e));
                        continue;
                    }
                    case 69: {
                        TimeField e = new TimeField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "creation-time"), e));
                        continue;
                    }
                    case 70: {
                        OdfFixedField e = new OdfFixedField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "description"), e));
                        continue;
                    }
                    case 71: {
                        ValueField e = new ValueField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "user-defined"), e));
                        continue;
                    }
                    case 72: {
                        PrintTimeElement e = new PrintTimeElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "print-time"), e));
                        continue;
                    }
                    case 73: {
                        PrintDateElement e = new PrintDateElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "print-date"), e));
                        continue;
                    }
                    case 74: {
                        PrintedByElement e = new PrintedByElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "printed-by"), e));
                        continue;
                    }
                    case 75: {
                        FixedBooleanField e = new FixedBooleanField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "title"), e));
                        continue;
                    }
                    case 76: {
                        TextFixedElement e = new TextFixedElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "subject"), e));
                        continue;
                    }
                    case 77: {
                        KeywordsElement e = new KeywordsElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "keywords"), e));
                        continue;
                    }
                    case 78: {
                        OdfFixedValue e = new OdfFixedValue(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "editing-cycles"), e));
                        continue;
                    }
                    case 79: {
                        EditingDurationElement e = new EditingDurationElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "editing-duration"), e));
                        continue;
                    }
                    case 80: {
                        TimeField2 e = new TimeField2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "modification-time"), e));
                        continue;
                    }
                    case 81: {
                        DateField2 e = new DateField2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "modification-date"), e));
                        continue;
                    }
                    case 82: {
                        FixedField e = new FixedField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "creator"), e));
                        continue;
                    }
                    case 83: {
                        // Indexes 83 to 89 are the seven count names, from page-count to
                        // object-count. Each is read by its own class and written back under the
                        // same "text" local name.
                        PageCountElement e = new PageCountElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "page-count"), e));
                        continue;
                    }
                    case 84: {
                        NumberLetterFormat e = new NumberLetterFormat(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "paragraph-count"), e));
                        continue;
                    }
                    case 85: {
                        NumberFormatStyle e = new NumberFormatStyle(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "word-count"), e));
                        continue;
                    }
                    case 86: {
                        CharacterCountElement e = new CharacterCountElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "character-count"), e));
                        continue;
                    }
                    case 87: {
                        NumberFormatElement e = new NumberFormatElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "table-count"), e));
                        continue;
                    }
                    case 88: {
                        NumberStyle4 e = new NumberStyle4(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "image-count"), e));
                        continue;
                    }
                    case 89: {
                        NumberStyle5 e = new NumberStyle5(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "object-count"), e));
                        continue;
                    }
                    case 90: {
                        // Indexes 90 to 94 are the five database names, from database-display to
                        // database-name. They follow the same pattern and pairing with writeTo.
                        DatabaseTable e = new DatabaseTable(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "database-display"), e));
                        continue;
                    }
                    case 91: {
                        DatabaseQuery2 e = new DatabaseQuery2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "database-next"), e));
                        continue;
                    }
                    case 92: {
                        DatabaseRowRange e = new DatabaseRowRange(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "database-row-select"), e));
                        continue;
                    }
                    case 93: {
                        NumberedTableSource e = new NumberedTableSource(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "database-row-number"), e));
                        continue;
                    }
                    case 94: {
                        TableSource3 e = new TableSource3(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "database-name"), e));
                        continue;
                    }
                    case 95: {
                        // Indexes 95 and 96 are the page-variable set and get names, each mapped
                        // to a separate reader class.
                        IndexPageSettings e = new IndexPageSettings(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "page-variable-set"), e));
                        continue;
                    }
                    case 96: {
                        NumberFormat e = new NumberFormat(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "page-variable-get"), e));
                        continue;
                    }
                    case 97: {
                        // Indexes 97 to 99 are placeholder, conditional-text and hidden-text.
                        // Their nested content, if any, is consumed by the child's constructor
                        // rather than by this loop.
                        PlaceholderShape e = new PlaceholderShape(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "placeholder"), e));
                        continue;
                    }
                    case 98: {
                        TextCondition e = new TextCondition(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "conditional-text"), e));
                        continue;
                    }
                    case 99: {
                        HiddenTextElement e = new HiddenTextElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "hidden-text"), e));
                        continue;
                    }
                    case 100: {
                        // Indexes 100 to 103 are the four reference names: reference-ref,
                        // bookmark-ref, note-ref and sequence-ref. The class per index here must
                        // match the cast in writeTo.
                        TextReferenceProperties e = new TextReferenceProperties(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "reference-ref"), e));
                        continue;
                    }
                    case 101: {
                        ReferenceMark e = new ReferenceMark(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "bookmark-ref"), e));
                        continue;
                    }
                    case 102: {
                        ReferenceMark3 e = new ReferenceMark3(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "note-ref"), e));
                        continue;
                    }
                    case 103: {
                        ReferenceField e = new ReferenceField(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "sequence-ref"), e));
                        continue;
                    }
                    case 104: {
                        // Indexes 104 to 109 are script, execute-macro, hidden-paragraph,
                        // dde-connection, measure and table-formula. "text:measure" at 108 is
                        // separate from "draw:measure" at 27 because the key includes the prefix.
                        ScriptElement2 e = new ScriptElement2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "script"), e));
                        continue;
                    }
                    case 105: {
                        ExecuteMacroElement e = new ExecuteMacroElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "execute-macro"), e));
                        continue;
                    }
                    case 106: {
                        HiddenParagraphElement e = new HiddenParagraphElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "hidden-paragraph"), e));
                        continue;
                    }
                    case 107: {
                        TextConnection e = new TextConnection(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "dde-connection"), e));
                        continue;
                    }
                    case 108: {
                        KindText e = new KindText(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "measure"), e));
                        continue;
                    }
                    case 109: {
                        TextFormulaElement e = new TextFormulaElement(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "table-formula"), e));
                        continue;
                    }
                    case 110: {
                        // Indexes 110 to 119 are the index marks: three toc, three user-index,
                        // three alphabetical-index and one bibliography mark. Start, end and plain
                        // forms of each are separate names with separate reader classes.
                        IdOutlineReference e = new IdOutlineReference(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "toc-mark-start"), e));
                        continue;
                    }
                    case 111: {
                        IdReference e = new IdReference(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "toc-mark-end"), e));
                        continue;
                    }
                    case 112: {
                        StringOutlineReference e = new StringOutlineReference(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "toc-mark"), e));
                        continue;
                    }
                    case 113: {
                        IndexMarkNamed e = new IndexMarkNamed(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "user-index-mark-start"), e));
                        continue;
                    }
                    case 114: {
                        IndexMarkStart e = new IndexMarkStart(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "user-index-mark-end"), e));
                        continue;
                    }
                    case 115: {
                        IndexMark e = new IndexMark(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "user-index-mark"), e));
                        continue;
                    }
                    case 116: {
                        BibliographyEntry e = new BibliographyEntry(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-start"), e));
                        continue;
                    }
                    case 117: {
                        IndexEntryBookmark e = new IndexEntryBookmark(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-end"), e));
                        continue;
                    }
                    case 118: {
                        IndexEntry e = new IndexEntry(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark"), e));
                        continue;
                    }
                    case 119: {
                        BibliographyEntry2 e = new BibliographyEntry2(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("text:", "bibliography-mark"), e));
                        continue;
                    }
                    case 120: {
                        // Indexes 120 to 122 are the presentation-prefixed header, footer and
                        // date-time children. They are the last element names in the table before
                        // "_TEXT".
                        HeaderNode e = new HeaderNode(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("presentation:", "header"), e));
                        continue;
                    }
                    case 121: {
                        FooterNode e = new FooterNode(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("presentation:", "footer"), e));
                        continue;
                    }
                    case 122: {
                        DateTimeNode e = new DateTimeNode(reader);
                        nodes.addItem(new NamedElement(StringExtensions.concat("presentation:", "date-time"), e));
                        continue;
                    }
                    // Any element whose key has no branch here, including an unlisted name or an
                    // unlisted prefix, is passed over with skip(). skip() consumes the element
                    // with all its descendants and leaves the reader on the node after it. Setting
                    // skipReading makes the next pass test that node instead of reading past it.
                    // Without this, a sibling right after an unknown element, or the container's
                    // own end tag, would be missed.
                    default:
                        reader.skip();
                        skipReading = true;
                        continue;
                }
            }

            // Text, Whitespace and SignificantWhitespace nodes are kept as they are, in order,
            // between the element entries. Other node kinds that reach this point, such as the end
            // tag after a sheet-name child, comments, processing instructions or CDATA sections,
            // add nothing. For "<text:p>Hello<text:s/>world</text:p>" the list ends up as "_TEXT"
            // "Hello", then "text:s" with a TextSpaceCount, then "_TEXT" "world", and the loop
            // stops on "</text:p>".
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                String e = reader.getValue();
                // The pseudo-name "_TEXT" is table index 123, which only writeTo has a branch for.
                // On output it becomes plain text through writeText, not an element.
                nodes.addItem(new NamedElement("_TEXT", e));
            }
        }
    }

    /**
     * Starts with no children. Since nodes is private and only the reading constructor adds to it,
     * an object made this way writes nothing between its opening call and writeEndElement.
     */
    public OdfTextContent() {
        init();
    }

    /**
     * Shared by both constructors so the list exists before anything is read or written. Calling
     * it again would replace the list and discard any children already read.
     */
    private void init() {
        nodes = new List<NamedElement>();
    }

    /**
     * Writes this content under the prefix and name the caller passes: one opening call, each
     * child in stored order, then writeEndElement. The children's own prefixes and names are not
     * taken from the arguments; each comes from the literals in its branch, which equal the two
     * halves of its table entry.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // The null third argument is passed as is. This call comes before any child output and
        // pairs with writeEndElement at the end, so every child lands between the two calls.
        writer.writeAttribute(prefix, name, null);
        // A raw Iterator is used, so each entry is cast to NamedElement below. The finally block
        // that follows runs whatever happens inside the loop.
        Iterator iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                // Each entry is the pair the reading constructor built. getName gives the
                // qualified name it was stored under, and getValue the object or String stored
                // with it.
                NamedElement childElement = (NamedElement) iterator.next();
                String childElementName = childElement.getName();
                // The stored name is looked up in the same table that chose the reader, so the
                // index matches the branch the constructor used. An entry stored as "text:span"
                // gives 4 and is written by SpanElement's writeTo with "text" and "span". There is
                // no default branch, so an entry whose index has no case here writes nothing and
                // the loop moves on.
                switch (ELEMENT_NAMES.indexOf(childElementName)) {
                    case 0:
                        // Each cast names the exact class the constructor built for the same
                        // index. A value of another class under this name would throw
                        // ClassCastException here and stop the output partway.
                        TextSpaceCount t0 = (TextSpaceCount) childElement.getValue();
                        t0.writeTo("text", writer, "s");
                        break;
                    case 1:
                        TextTabRefElement t1 = (TextTabRefElement) childElement.getValue();
                        t1.writeTo("text", writer, "tab");
                        break;
                    case 2:
                        LineBreak t2 = (LineBreak) childElement.getValue();
                        t2.writeTo("text", writer, "line-break");
                        break;
                    case 3:
                        SoftPageBreak t3 = (SoftPageBreak) childElement.getValue();
                        t3.writeTo("text", writer, "soft-page-break");
                        break;
                    case 4:
                        SpanElement t4 = (SpanElement) childElement.getValue();
                        t4.writeTo("text", writer, "span");
                        break;
                    case 5:
                        Hyperlink2 t5 = (Hyperlink2) childElement.getValue();
                        t5.writeTo("text", writer, "a");
                        break;
                    case 6:
                        IndexNameSource t6 = (IndexNameSource) childElement.getValue();
                        t6.writeTo("text", writer, "bookmark");
                        break;
                    case 7:
                        TableOfContentsTitle t7 = (TableOfContentsTitle) childElement.getValue();
                        t7.writeTo("text", writer, "bookmark-start");
                        break;
                    case 8:
                        IndexTitle2 t8 = (IndexTitle2) childElement.getValue();
                        t8.writeTo("text", writer, "bookmark-end");
                        break;
                    case 9:
                        ReferenceMark2 t9 = (ReferenceMark2) childElement.getValue();
                        t9.writeTo("text", writer, "reference-mark");
                        break;
                    case 10:
                        SourceName t10 = (SourceName) childElement.getValue();
                        t10.writeTo("text", writer, "reference-mark-start");
                        break;
                    case 11:
                        ReferenceMarkEnd t11 = (ReferenceMarkEnd) childElement.getValue();
                        t11.writeTo("text", writer, "reference-mark-end");
                        break;
                    case 12:
                        Note t12 = (Note) childElement.getValue();
                        t12.writeTo("text", writer, "note");
                        break;
                    case 13:
                        RubyElement2 t13 = (RubyElement2) childElement.getValue();
                        t13.writeTo("text", writer, "ruby");
                        break;
                    case 14:
                        // Index 14 is written with the "office" prefix, mirroring the key
                        // "office:annotation" under which it was read.
                        ShapeElement t14 = (ShapeElement) childElement.getValue();
                        t14.writeTo("office", writer, "annotation");
                        break;
                    case 15:
                        ChangeMark t15 = (ChangeMark) childElement.getValue();
                        t15.writeTo("text", writer, "change-marks");
                        break;
                    case 16:
                        // Indexes 16 to 33 write drawing children with the "draw" prefix, except
                        // index 31, which uses "dr3d".
                        RectangleElement t16 = (RectangleElement) childElement.getValue();
                        t16.writeTo("draw", writer, "rect");
                        break;
                    case 17:
                        Line t17 = (Line) childElement.getValue();
                        t17.writeTo("draw", writer, "line");
                        break;
                    case 18:
                        PolylineElement t18 = (PolylineElement) childElement.getValue();
                        t18.writeTo("draw", writer, "polyline");
                        break;
                    case 19:
                        PolygonElement t19 = (PolygonElement) childElement.getValue();
                        t19.writeTo("draw", writer, "polygon");
                        break;
                    case 20:
                        OdfShape t20 = (OdfShape) childElement.getValue();
                        t20.writeTo("draw", writer, "regular-polygon");
                        break;
                    case 21:
                        PathElement t21 = (PathElement) childElement.getValue();
                        t21.writeTo("draw", writer, "path");
                        break;
                    case 22:
                        CircleElement t22 = (CircleElement) childElement.getValue();
                        t22.writeTo("draw", writer, "circle");
                        break;
                    case 23:
                        ShapeElement4 t23 = (ShapeElement4) childElement.getValue();
                        t23.writeTo("draw", writer, "ellipse");
                        break;
                    case 24:
                        GroupShape3 t24 = (GroupShape3) childElement.getValue();
                        t24.writeTo("draw", writer, "g");
                        break;
                    case 25:
                        PageThumbnailElement t25 = (PageThumbnailElement) childElement.getValue();
                        t25.writeTo("draw", writer, "page-thumbnail");
                        break;
                    case 26:
                        DrawShape t26 = (DrawShape) childElement.getValue();
                        t26.writeTo("draw", writer, "frame");
                        break;
                    case 27:
                        LineShape t27 = (LineShape) childElement.getValue();
                        t27.writeTo("draw", writer, "measure");
                        break;
                    case 28:
                        OdfCaption t28 = (OdfCaption) childElement.getValue();
                        t28.writeTo("draw", writer, "caption");
                        break;
                    case 29:
                        ConnectorElement t29 = (ConnectorElement) childElement.getValue();
                        t29.writeTo("draw", writer, "connector");
                        break;
                    case 30:
                        ShapeElement5 t30 = (ShapeElement5) childElement.getValue();
                        t30.writeTo("draw", writer, "control");
                        break;
                    case 31:
                        // The one branch that writes with the "dr3d" prefix, matching the key
                        // "dr3d:scene" it was read under.
                        Scene3d t31 = (Scene3d) childElement.getValue();
                        t31.writeTo("dr3d", writer, "scene");
                        break;
                    case 32:
                        CustomShapeElement t32 = (CustomShapeElement) childElement.getValue();
                        t32.writeTo("draw", writer, "custom-shape");
                        break;
                    case 33:
                        // Written as "draw" and "a", which keeps it apart from index 5, written as
                        // "text" and "a".
                        FrameElement t33 = (FrameElement) childElement.getValue();
                        t33.writeTo("draw", writer, "a");
                        break;
                    case 34:
                        // Indexes 34 to 119 all write with the "text" prefix, each casting to the
                        // class its reading branch built.
                        DateVariable t34 = (DateVariable) childElement.getValue();
                        t34.writeTo("text", writer, "date");
                        break;
                    case 35:
                        TimeField3 t35 = (TimeField3) childElement.getValue();
                        t35.writeTo("text", writer, "time");
                        break;
                    case 36:
                        PageNumberElement t36 = (PageNumberElement) childElement.getValue();
                        t36.writeTo("text", writer, "page-number");
                        break;
                    case 37:
                        PageContinuationElement t37 = (PageContinuationElement) childElement.getValue();
                        t37.writeTo("text", writer, "page-continuation");
                        break;
                    case 38:
                        // The fifteen sender branches, 38 to 52, cast to the same classes used
                        // when reading. Reordering either switch alone would cast a value to the
                        // wrong class.
                        FixedTextBlock t38 = (FixedTextBlock) childElement.getValue();
                        t38.writeTo("text", writer, "sender-firstname");
                        break;
                    case 39:
                        FixedTextPart t39 = (FixedTextPart) childElement.getValue();
                        t39.writeTo("text", writer, "sender-lastname");
                        break;
                    case 40:
                        FixedTextRun t40 = (FixedTextRun) childElement.getValue();
                        t40.writeTo("text", writer, "sender-initials");
                        break;
                    case 41:
                        FixedPageField t41 = (FixedPageField) childElement.getValue();
                        t41.writeTo("text", writer, "sender-title");
                        break;
                    case 42:
                        FixedTextUnit t42 = (FixedTextUnit) childElement.getValue();
                        t42.writeTo("text", writer, "sender-position");
                        break;
                    case 43:
                        FixedTextValue t43 = (FixedTextValue) childElement.getValue();
                        t43.writeTo("text", writer, "sender-email");
                        break;
                    case 44:
                        FixedTextSegment t44 = (FixedTextSegment) childElement.getValue();
                        t44.writeTo("text", writer, "sender-phone-private");
                        break;
                    case 45:
                        FixedTextSpan t45 = (FixedTextSpan) childElement.getValue();
                        t45.writeTo("text", writer, "sender-fax");
                        break;
                    case 46:
                        FixedTextNode t46 = (FixedTextNode) childElement.getValue();
                        t46.writeTo("text", writer, "sender-company");
                        break;
                    case 47:
                        FixedTextToken t47 = (FixedTextToken) childElement.getValue();
                        t47.writeTo("text", writer, "sender-phone-work");
                        break;
                    case 48:
                        FixedTextField2 t48 = (FixedTextField2) childElement.getValue();
                        t48.writeTo("text", writer, "sender-street");
                        break;
                    case 49:
                        FixedTextField t49 = (FixedTextField) childElement.getValue();
                        t49.writeTo("text", writer, "sender-city");
                        break;
                    case 50:
                        FixedTextCell t50 = (FixedTextCell) childElement.getValue();
                        t50.writeTo("text", writer, "sender-postal-code");
                        break;
                    case 51:
                        FixedTextItem t51 = (FixedTextItem) childElement.getValue();
                        t51.writeTo("text", writer, "sender-country");
                        break;
                    case 52:
                        FixedTextMark t52 = (FixedTextMark) childElement.getValue();
                        t52.writeTo("text", writer, "sender-state-or-province");
                        break;
                    case 53:
                        // Indexes 53 and 54 write the author-name and author-initials children
                        // with the "text" prefix.
                        IndexEntryPageNumberVariant t53 = (IndexEntryPageNumberVariant) childElement.getValue();
                        t53.writeTo("text", writer, "author-name");
                        break;
                    case 54:
                        AuthorInitialsElement t54 = (AuthorInitialsElement) childElement.getValue();
                        t54.writeTo("text", writer, "author-initials");
                        break;
                    case 55:
                        ChapterElement t55 = (ChapterElement) childElement.getValue();
                        t55.writeTo("text", writer, "chapter");
                        break;
                    case 56:
                        FileNameElement t56 = (FileNameElement) childElement.getValue();
                        t56.writeTo("text", writer, "file-name");
                        break;
                    case 57:
                        TextDisplay2 t57 = (TextDisplay2) childElement.getValue();
                        t57.writeTo("text", writer, "template-name");
                        break;
                    case 58:
                        // Index 58 holds the String kept by the constructor. writeStringElement,
                        // inherited from ElementReader, writes it under "text" and "sheet-name",
                        // with false passed as its last argument.
                        String t58 = (String) childElement.getValue();
                        writeStringElement("text", writer, "sheet-name", t58, false);
                        break;
                    case 59:
                        // From index 59 on, every branch again calls a child object's writeTo, as
                        // before index 58.
                        CellValueStyle t59 = (CellValueStyle) childElement.getValue();
                        t59.writeTo("text", writer, "variable-set");
                        break;
                    case 60:
                        FieldDataStyle t60 = (FieldDataStyle) childElement.getValue();
                        t60.writeTo("text", writer, "variable-get");
                        break;
                    case 61:
                        UserDefinedField t61 = (UserDefinedField) childElement.getValue();
                        t61.writeTo("text", writer, "variable-input");
                        break;
                    case 62:
                        TextSequenceRef t62 = (TextSequenceRef) childElement.getValue();
                        t62.writeTo("text", writer, "user-field-get");
                        break;
                    case 63:
                        SequenceDeclaration2 t63 = (SequenceDeclaration2) childElement.getValue();
                        t63.writeTo("text", writer, "user-field-input");
                        break;
                    case 64:
                        SequenceDeclaration t64 = (SequenceDeclaration) childElement.getValue();
                        t64.writeTo("text", writer, "sequence");
                        break;
                    case 65:
                        ExpressionElement t65 = (ExpressionElement) childElement.getValue();
                        t65.writeTo("text", writer, "expression");
                        break;
                    case 66:
                        TextDescription t66 = (TextDescription) childElement.getValue();
                        t66.writeTo("text", writer, "text-input");
                        break;
                    case 67:
                        InitialCreatorElement t67 = (InitialCreatorElement) childElement.getValue();
                        t67.writeTo("text", writer, "initial-creator");
                        break;
                    case 68:
                        // Indexes 68, 69, 80 and 81 use the classes DateField, TimeField,
                        // TimeField2 and DateField2 respectively. The cast has to name the same
                        // one the reading branch built for that index.
                        DateField t68 = (DateField) childElement.getValue();
                        t68.writeTo("text", writer, "creation-date");
                        break;
                    case 69:
                        TimeField t69 = (TimeField) childElement.getValue();
                        t69.writeTo("text", writer, "creation-time");
                        break;
                    case 70:
                        OdfFixedField t70 = (OdfFixedField) childElement.getValue();
                        t70.writeTo("text", writer, "description");
                        break;
                    case 71:
                        ValueField t71 = (ValueField) childElement.getValue();
                        t71.writeTo("text", writer, "user-defined");
                        break;
                    case 72:
                        PrintTimeElement t72 = (PrintTimeElement) childElement.getValue();
                        t72.writeTo("text", writer, "print-time");
                        break;
                    case 73:
                        PrintDateElement t73 = (PrintDateElement) childElement.getValue();
                        t73.writeTo("text", writer, "print-date");
                        break;
                    case 74:
                        PrintedByElement t74 = (PrintedByElement) childElement.getValue();
                        t74.writeTo("text", writer, "printed-by");
                        break;
                    case 75:
                        FixedBooleanField t75 = (FixedBooleanField) childElement.getValue();
                        t75.writeTo("text", writer, "title");
                        break;
                    case 76:
                        TextFixedElement t76 = (TextFixedElement) childElement.getValue();
                        t76.writeTo("text", writer, "subject");
                        break;
                    case 77:
                        KeywordsElement t77 = (KeywordsElement) childElement.getValue();
                        t77.writeTo("text", writer, "keywords");
                        break;
                    case 78:
                        OdfFixedValue t78 = (OdfFixedValue) childElement.getValue();
                        t78.writeTo("text", writer, "editing-cycles");
                        break;
                    case 79:
                        EditingDurationElement t79 = (EditingDurationElement) childElement.getValue();
                        t79.writeTo("text", writer, "editing-duration");
                        break;
                    case 80:
                        TimeField2 t80 = (TimeField2) childElement.getValue();
                        t80.writeTo("text", writer, "modification-time");
                        break;
                    case 81:
                        DateField2 t81 = (DateField2) childElement.getValue();
                        t81.writeTo("text", writer, "modification-date");
                        break;
                    case 82:
                        FixedField t82 = (FixedField) childElement.getValue();
                        t82.writeTo("text", writer, "creator");
                        break;
                    case 83:
                        // The seven count branches, 83 to 89, each write under the same local name
                        // they were read from.
                        PageCountElement t83 = (PageCountElement) childElement.getValue();
                        t83.writeTo("text", writer, "page-count");
                        break;
                    case 84:
                        NumberLetterFormat t84 = (NumberLetterFormat) childElement.getValue();
                        t84.writeTo("text", writer, "paragraph-count");
                        break;
                    case 85:
                        NumberFormatStyle t85 = (NumberFormatStyle) childElement.getValue();
                        t85.writeTo("text", writer, "word-count");
                        break;
                    case 86:
                        CharacterCountElement t86 = (CharacterCountElement) childElement.getValue();
                        t86.writeTo("text", writer, "character-count");
                        break;
                    case 87:
                        NumberFormatElement t87 = (NumberFormatElement) childElement.getValue();
                        t87.writeTo("text", writer, "table-count");
                        break;
                    case 88:
                        NumberStyle4 t88 = (NumberStyle4) childElement.getValue();
                        t88.writeTo("text", writer, "image-count");
                        break;
                    case 89:
                        NumberStyle5 t89 = (NumberStyle5) childElement.getValue();
                        t89.writeTo("text", writer, "object-count");
                        break;
                    case 90:
                        // The five database branches, 90 to 94, cast to the classes named in their
                        // reading branches.
                        DatabaseTable t90 = (DatabaseTable) childElement.getValue();
                        t90.writeTo("text", writer, "database-display");
                        break;
                    case 91:
                        DatabaseQuery2 t91 = (DatabaseQuery2) childElement.getValue();
                        t91.writeTo("text", writer, "database-next");
                        break;
                    case 92:
                        DatabaseRowRange t92 = (DatabaseRowRange) childElement.getValue();
                        t92.writeTo("text", writer, "database-row-select");
                        break;
                    case 93:
                        NumberedTableSource t93 = (NumberedTableSource) childElement.getValue();
                        t93.writeTo("text", writer, "database-row-number");
                        break;
                    case 94:
                        TableSource3 t94 = (TableSource3) childElement.getValue();
                        t94.writeTo("text", writer, "database-name");
                        break;
                    case 95:
                        // Indexes 95 and 96 are the page-variable set and get children.
                        IndexPageSettings t95 = (IndexPageSettings) childElement.getValue();
                        t95.writeTo("text", writer, "page-variable-set");
                        break;
                    case 96:
                        NumberFormat t96 = (NumberFormat) childElement.getValue();
                        t96.writeTo("text", writer, "page-variable-get");
                        break;
                    case 97:
                        PlaceholderShape t97 = (PlaceholderShape) childElement.getValue();
                        t97.writeTo("text", writer, "placeholder");
                        break;
                    case 98:
                        TextCondition t98 = (TextCondition) childElement.getValue();
                        t98.writeTo("text", writer, "conditional-text");
                        break;
                    case 99:
                        HiddenTextElement t99 = (HiddenTextElement) childElement.getValue();
                        t99.writeTo("text", writer, "hidden-text");
                        break;
                    case 100:
                        // The reference branches, 100 to 103, write reference-ref, bookmark-ref,
                        // note-ref and sequence-ref.
                        TextReferenceProperties t100 = (TextReferenceProperties) childElement.getValue();
                        t100.writeTo("text", writer, "reference-ref");
                        break;
                    case 101:
                        ReferenceMark t101 = (ReferenceMark) childElement.getValue();
                        t101.writeTo("text", writer, "bookmark-ref");
                        break;
                    case 102:
                        ReferenceMark3 t102 = (ReferenceMark3) childElement.getValue();
                        t102.writeTo("text", writer, "note-ref");
                        break;
                    case 103:
                        ReferenceField t103 = (ReferenceField) childElement.getValue();
                        t103.writeTo("text", writer, "sequence-ref");
                        break;
                    case 104:
                        // Index 108 writes "text" and "measure", separate from index 27, which
                        // writes "draw" and "measure".
                        ScriptElement2 t104 = (ScriptElement2) childElement.getValue();
                        t104.writeTo("text", writer, "script");
                        break;
                    case 105:
                        ExecuteMacroElement t105 = (ExecuteMacroElement) childElement.getValue();
                        t105.writeTo("text", writer, "execute-macro");
                        break;
                    case 106:
                        HiddenParagraphElement t106 = (HiddenParagraphElement) childElement.getValue();
                        t106.writeTo("text", writer, "hidden-paragraph");
                        break;
                    case 107:
                        TextConnection t107 = (TextConnection) childElement.getValue();
                        t107.writeTo("text", writer, "dde-connection");
                        break;
                    case 108:
                        KindText t108 = (KindText) childElement.getValue();
                        t108.writeTo("text", writer, "measure");
                        break;
                    case 109:
                        TextFormulaElement t109 = (TextFormulaElement) childElement.getValue();
                        t109.writeTo("text", writer, "table-formula");
                        break;
                    case 110:
                        // Indexes 110 to 119 write the toc, user-index, alphabetical-index and
                        // bibliography marks in the start, end and plain forms they were read as.
                        IdOutlineReference t110 = (IdOutlineReference) childElement.getValue();
                        t110.writeTo("text", writer, "toc-mark-start");
                        break;
                    case 111:
                        IdReference t111 = (IdReference) childElement.getValue();
                        t111.writeTo("text", writer, "toc-mark-end");
                        break;
                    case 112:
                        StringOutlineReference t112 = (StringOutlineReference) childElement.getValue();
                        t112.writeTo("text", writer, "toc-mark");
                        break;
                    case 113:
                        IndexMarkNamed t113 = (IndexMarkNamed) childElement.getValue();
                        t113.writeTo("text", writer, "user-index-mark-start");
                        break;
                    case 114:
                        IndexMarkStart t114 = (IndexMarkStart) childElement.getValue();
                        t114.writeTo("text", writer, "user-index-mark-end");
                        break;
                    case 115:
                        IndexMark t115 = (IndexMark) childElement.getValue();
                        t115.writeTo("text", writer, "user-index-mark");
                        break;
                    case 116:
                        BibliographyEntry t116 = (BibliographyEntry) childElement.getValue();
                        t116.writeTo("text", writer, "alphabetical-index-mark-start");
                        break;
                    case 117:
                        IndexEntryBookmark t117 = (IndexEntryBookmark) childElement.getValue();
                        t117.writeTo("text", writer, "alphabetical-index-mark-end");
                        break;
                    case 118:
                        IndexEntry t118 = (IndexEntry) childElement.getValue();
                        t118.writeTo("text", writer, "alphabetical-index-mark");
                        break;
                    case 119:
                        BibliographyEntry2 t119 = (BibliographyEntry2) childElement.getValue();
                        t119.writeTo("text", writer, "bibliography-mark");
                        break;
                    case 120:
                        // Indexes 120 to 122 write with the "presentation" prefix, the last
                        // element branches before the text entry.
                        HeaderNode t120 = (HeaderNode) childElement.getValue();
                        t120.writeTo("presentation", writer, "header");
                        break;
                    case 121:
                        FooterNode t121 = (FooterNode) childElement.getValue();
                        t121.writeTo("presentation", writer, "footer");
                        break;
                    case 122:
                        DateTimeNode t122 = (DateTimeNode) childElement.getValue();
                        t122.writeTo("presentation", writer, "date-time");
                        break;
                    case 123:
                        // "_TEXT" entries carry the original text or whitespace and are written
                        // with writeText in place between the elements that surrounded them in the
                        // input. For the example read above, "Hello", the text:s child and "world"
                        // come back out in that order.
                        String t123 = (String) childElement.getValue();
                        writer.writeText(t123);
                        break;
                }
            }
        } finally {
            // Runs even when a child's writeTo throws, and disposes the iterator only if it
            // implements IDisposable. The check is needed because the iterator is only known here
            // as a java.util.Iterator.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Comes after the finally block, so it runs only when every child was written without an
        // exception. If a child throws, the opening call above is left without its end.
        writer.writeEndElement();
    }
}

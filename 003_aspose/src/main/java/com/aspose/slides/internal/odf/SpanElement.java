/*
 * Parses one XML element with mixed content into an ordered tree and writes that tree back out.
 * The reading constructor stores two attributes in styleName and classNames. It then walks the
 * child nodes: each recognized element becomes a NamedElement holding its parsed object, and each
 * text or whitespace node becomes a NamedElement named _TEXT holding the string. writeTo replays
 * the attributes and then the children in list order, and createChild appends an empty child for
 * code that builds the tree by hand. All three dispatch on a name's position in KNOWN_NAMES, so
 * their case numbers must agree with that table and with each other.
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
 * Holds the parsed state of one element: two optional attribute strings and the children list.
 * Each child pairs a qualified name such as text:tab with a value whose type depends on that name.
 * Table positions 2 to 124 hold an element object, except position 60, which holds a String. The
 * _TEXT entry at position 125 also holds a String. writeTo casts each value back to the type its
 * name implies, so a child whose value has a mismatched type fails with a ClassCastException when
 * written.
 */
public class SpanElement extends ElementReader {

    /**
     * Builds the object from a reader that must stand on this element's start tag. Attributes are
     * read first, while the reader is still on that tag. Then, unless the element is empty, child
     * nodes are consumed up to the matching end tag. On return the reader stands on that end tag
     * or at the end of input, or, for an empty element, still on the start tag.
     */
    public SpanElement(XmlReader reader) {
        // Creates the children list before any parsing. Every branch of the loop appends to it,
        // and the early return for an empty element still needs a non-null list for getChildren
        // and writeTo.
        initFields();
        // Attribute names are matched against the same KNOWN_NAMES table as elements, but only
        // positions 0 and 1 are accepted. An attribute whose name happens to equal an element
        // entry, such as text:span at position 6, still falls to the default branch and returns
        // false, leaving that attribute to readAttributes.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String uri, String value) {
                // For example, text:style-name gives index 0 and text:class-names gives index 1.
                // Each value is stored as the raw string without any parsing, so writeTo can pass
                // it back to the writer unchanged.
                switch (KNOWN_NAMES.indexOf(uri)) {
                    case 0:
                        styleName = value;
                        break;
                    case 1:
                        classNames = value;
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // A self-closing element has no children and no end tag, so reading on would run into the
        // nodes that follow it. Returning here leaves children empty and keeps the attributes
        // already read.
        if (reader.isEmpty()) {
            return;
        }
        // shouldSkipRead is true only on the pass right after an unknown element has been skipped
        // with skipElement. It is cleared at the top of each pass, so every other pass advances
        // with read().
        boolean shouldSkipRead = false;
        // The element's name is captured before the reader moves, because the loop needs it to
        // recognize this element's own end tag among the nodes that follow.
        String tagName = reader.getName();
        // After a skipped element the reader already stands on the next node, unless the input is exhausted
        while ((shouldSkipRead && !reader.isEof()) || reader.read()) {
            shouldSkipRead = false;
            // The loop ends on an end tag with the same name as this element. A nested element
            // with that name, such as a span inside a span, does not end it early. Case 6 hands
            // the reader to a new SpanElement, which consumes the inner content through the inner
            // end tag before control returns here.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), tagName)) {
                break;
            }
            // Only start tags are dispatched by name. The lookup key joins the reader's prefix and
            // name with a colon, the same form as the KNOWN_NAMES entries, so the match depends on
            // the prefix as written in the document.
            if (reader.getNodeType() == XmlNodeType.Element) /* Element */ {
                // The case number is the key's position in KNOWN_NAMES, for example 2 for text:s
                // and 6 for text:span. Positions 0 and 1 are attribute names and have no case
                // here, so an element carrying one of those names goes to the default branch and
                // is skipped.
                switch (KNOWN_NAMES.indexOf(StringExtensions.concat(reader.getPrefix(), ":", reader.getName()))) {
                    // Each known case follows one pattern. The child type's reader constructor
                    // parses the element from the current position, and the result is stored under
                    // a name rebuilt from constant parts. The rebuilt name, text:s here, is
                    // exactly the table entry for this position, which lets writeTo find the same
                    // case again from child.getName().
                    case 2:
                    {
                        TextSpaceCount value = new TextSpaceCount(reader);
                        // Joining text: and s gives text:s, the string at position 2. If the
                        // prefix or local name here were changed without changing KNOWN_NAMES,
                        // writeTo would no longer recognize the stored child and would write
                        // nothing for it.
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "s"), value);
                        // Appending keeps children in document order, which is the order writeTo
                        // reproduces. Text nodes go into the same list, so text runs and elements
                        // stay interleaved exactly as they were read.
                        children.addItem(child);
                        break;
                    }
                    // As in every case, the value object is constructed before it is wrapped and
                    // appended. If its constructor throws, nothing is added for this element, and
                    // the exception leaves this constructor too, with the reader wherever the
                    // failure left it.
                    case 3:
                    {
                        TextTabRefElement value = new TextTabRefElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "tab"), value);
                        children.addItem(child);
                        break;
                    }
                    // The line break here and the soft page break in case 5 are separate element
                    // children, not characters inside neighbouring _TEXT strings. Their place
                    // between text runs is kept by list order alone.
                    case 4:
                    {
                        LineBreak value = new LineBreak(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "line-break"), value);
                        children.addItem(child);
                        break;
                    }
                    case 5:
                    {
                        SoftPageBreak value = new SoftPageBreak(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "soft-page-break"), value);
                        children.addItem(child);
                        break;
                    }
                    // A nested element of this same class recurses into this constructor with the
                    // same reader. The inner call reads its own attributes and children and stops
                    // on its end tag, so the outer loop's next read() continues with the node
                    // after the nested element. Each level of nesting adds one call to the stack,
                    // and no depth limit is applied here.
                    case 6:
                    {
                        SpanElement value = new SpanElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "span"), value);
                        children.addItem(child);
                        break;
                    }
                    // text:a is stored as Hyperlink2 under the text prefix. The same local name
                    // under the draw prefix is a different entry, position 35, with its own type,
                    // so only the prefix tells the two apart.
                    case 7:
                    {
                        Hyperlink2 value = new Hyperlink2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "a"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 8, 9 and 10 store text:bookmark, text:bookmark-start and
                    // text:bookmark-end as three different types. A start and its matching end are
                    // kept as separate, unlinked children, and nothing here pairs or checks them.
                    case 8:
                    {
                        IndexNameSource value = new IndexNameSource(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "bookmark"), value);
                        children.addItem(child);
                        break;
                    }
                    case 9:
                    {
                        TableOfContentsTitle value = new TableOfContentsTitle(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "bookmark-start"), value);
                        children.addItem(child);
                        break;
                    }
                    case 10:
                    {
                        IndexTitle2 value = new IndexTitle2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "bookmark-end"), value);
                        children.addItem(child);
                        break;
                    }
                    case 11:
                    {
                        ReferenceMark2 value = new ReferenceMark2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "reference-mark"), value);
                        children.addItem(child);
                        break;
                    }
                    // The reference-mark start and end at 12 and 13 are handled like the bookmark
                    // pair. They become two independent children, and whatever lies between them
                    // in the document stays as ordinary siblings in this list.
                    case 12:
                    {
                        SourceName value = new SourceName(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "reference-mark-start"), value);
                        children.addItem(child);
                        break;
                    }
                    case 13:
                    {
                        ReferenceMarkEnd value = new ReferenceMarkEnd(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "reference-mark-end"), value);
                        children.addItem(child);
                        break;
                    }
                    // Every case hands over the reader itself, so the child's constructor decides
                    // how far to read. This loop resumes from wherever that constructor leaves the
                    // reader.
                    case 14:
                    {
                        Note value = new Note(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "note"), value);
                        children.addItem(child);
                        break;
                    }
                    case 15:
                    {
                        RubyElement2 value = new RubyElement2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "ruby"), value);
                        children.addItem(child);
                        break;
                    }
                    case 16:
                    {
                        ShapeElement value = new ShapeElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("office:", "annotation"), value);
                        children.addItem(child);
                        break;
                    }
                    // Position 16 is the only entry under the office prefix. Its child name is
                    // built as office:annotation, and writeTo passes office as the prefix when
                    // writing it back.
                    case 17:
                    {
                        ChangeMark value = new ChangeMark(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "change-marks"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 18 to 35 are entries under the draw prefix, apart from dr3d:scene
                    // at 33. Each is stored, and later written, with that same prefix.
                    case 18:
                    {
                        RectangleElement value = new RectangleElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "rect"), value);
                        children.addItem(child);
                        break;
                    }
                    case 19:
                    {
                        Line value = new Line(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "line"), value);
                        children.addItem(child);
                        break;
                    }
                    case 20:
                    {
                        PolylineElement value = new PolylineElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "polyline"), value);
                        children.addItem(child);
                        break;
                    }
                    case 21:
                    {
                        PolygonElement value = new PolygonElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "polygon"), value);
                        children.addItem(child);
                        break;
                    }
                    case 22:
                    {
                        OdfShape value = new OdfShape(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "regular-polygon"), value);
                        children.addItem(child);
                        break;
                    }
                    case 23:
                    {
                        PathElement value = new PathElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "path"), value);
                        children.addItem(child);
                        break;
                    }
                    case 24:
                    {
                        CircleElement value = new CircleElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "circle"), value);
                        children.addItem(child);
                        break;
                    }
                    case 25:
                    {
                        ShapeElement4 value = new ShapeElement4(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "ellipse"), value);
                        children.addItem(child);
                        break;
                    }
                    case 26:
                    {
                        GroupShape3 value = new GroupShape3(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "g"), value);
                        children.addItem(child);
                        break;
                    }
                    case 27:
                    {
                        PageThumbnailElement value = new PageThumbnailElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "page-thumbnail"), value);
                        children.addItem(child);
                        break;
                    }
                    case 28:
                    {
                        DrawShape value = new DrawShape(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "frame"), value);
                        children.addItem(child);
                        break;
                    }
                    // draw:measure here and text:measure at position 110 share a local name but
                    // are separate table entries with separate types, LineShape and KindText. A
                    // change to either case must keep its own prefix.
                    case 29:
                    {
                        LineShape value = new LineShape(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "measure"), value);
                        children.addItem(child);
                        break;
                    }
                    case 30:
                    {
                        OdfCaption value = new OdfCaption(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "caption"), value);
                        children.addItem(child);
                        break;
                    }
                    case 31:
                    {
                        ConnectorElement value = new ConnectorElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "connector"), value);
                        children.addItem(child);
                        break;
                    }
                    case 32:
                    {
                        ShapeElement5 value = new ShapeElement5(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "control"), value);
                        children.addItem(child);
                        break;
                    }
                    // Position 33 uses the dr3d prefix. writeTo passes dr3d for it, so both prefix
                    // strings must agree with the table entry dr3d:scene.
                    case 33:
                    {
                        Scene3d value = new Scene3d(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("dr3d:", "scene"), value);
                        children.addItem(child);
                        break;
                    }
                    case 34:
                    {
                        CustomShapeElement value = new CustomShapeElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "custom-shape"), value);
                        children.addItem(child);
                        break;
                    }
                    case 35:
                    {
                        FrameElement value = new FrameElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("draw:", "a"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 36 to 121 are all text-prefixed entries, and the presentation
                    // prefix is used only from 122 to 124. The case bodies differ only in the type
                    // constructed and the local name, except position 60, which stores a String.
                    case 36:
                    {
                        DateVariable value = new DateVariable(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "date"), value);
                        children.addItem(child);
                        break;
                    }
                    // text:date and text:time at 36 and 37 are read into DateVariable and
                    // TimeField3. The creation, print and modification date and time names at
                    // 70–71, 74–75 and 82–83 have types of their own, so changing one of these
                    // cases does not affect the others.
                    case 37:
                    {
                        TimeField3 value = new TimeField3(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "time"), value);
                        children.addItem(child);
                        break;
                    }
                    case 38:
                    {
                        PageNumberElement value = new PageNumberElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "page-number"), value);
                        children.addItem(child);
                        break;
                    }
                    case 39:
                    {
                        PageContinuationElement value = new PageContinuationElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "page-continuation"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 40 to 54 each map one text:sender- name to its own type. They
                    // appear in the same order in KNOWN_NAMES, in writeTo and in createChild, and
                    // an entry inserted among them would shift every later position.
                    case 40:
                    {
                        FixedTextBlock value = new FixedTextBlock(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-firstname"), value);
                        children.addItem(child);
                        break;
                    }
                    case 41:
                    {
                        FixedTextPart value = new FixedTextPart(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-lastname"), value);
                        children.addItem(child);
                        break;
                    }
                    case 42:
                    {
                        FixedTextRun value = new FixedTextRun(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-initials"), value);
                        children.addItem(child);
                        break;
                    }
                    case 43:
                    {
                        FixedPageField value = new FixedPageField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-title"), value);
                        children.addItem(child);
                        break;
                    }
                    case 44:
                    {
                        FixedTextUnit value = new FixedTextUnit(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-position"), value);
                        children.addItem(child);
                        break;
                    }
                    case 45:
                    {
                        FixedTextValue value = new FixedTextValue(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-email"), value);
                        children.addItem(child);
                        break;
                    }
                    case 46:
                    {
                        FixedTextSegment value = new FixedTextSegment(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-phone-private"), value);
                        children.addItem(child);
                        break;
                    }
                    case 47:
                    {
                        FixedTextSpan value = new FixedTextSpan(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-fax"), value);
                        children.addItem(child);
                        break;
                    }
                    case 48:
                    {
                        FixedTextNode value = new FixedTextNode(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-company"), value);
                        children.addItem(child);
                        break;
                    }
                    case 49:
                    {
                        FixedTextToken value = new FixedTextToken(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-phone-work"), value);
                        children.addItem(child);
                        break;
                    }
                    case 50:
                    {
                        FixedTextField2 value = new FixedTextField2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-street"), value);
                        children.addItem(child);
                        break;
                    }
                    case 51:
                    {
                        FixedTextField value = new FixedTextField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-city"), value);
                        children.addItem(child);
                        break;
                    }
                    case 52:
                    {
                        FixedTextCell value = new FixedTextCell(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-postal-code"), value);
                        children.addItem(child);
                        break;
                    }
                    case 53:
                    {
                        FixedTextItem value = new FixedTextItem(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-country"), value);
                        children.addItem(child);
                        break;
                    }
                    case 54:
                    {
                        FixedTextMark value = new FixedTextMark(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sender-state-or-province"), value);
                        children.addItem(child);
                        break;
                    }
                    case 55:
                    {
                        IndexEntryPageNumberVariant value = new IndexEntryPageNumberVariant(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "author-name"), value);
                        children.addItem(child);
                        break;
                    }
                    case 56:
                    {
                        IndexEntryPageNumberVariant2 value = new IndexEntryPageNumberVariant2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "author-initials"), value);
                        children.addItem(child);
                        break;
                    }
                    case 57:
                    {
                        ChapterElement value = new ChapterElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "chapter"), value);
                        children.addItem(child);
                        break;
                    }
                    case 58:
                    {
                        FileNameElement value = new FileNameElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "file-name"), value);
                        children.addItem(child);
                        break;
                    }
                    case 59:
                    {
                        TextDisplay2 value = new TextDisplay2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "template-name"), value);
                        children.addItem(child);
                        break;
                    }
                    case 60:
                    {
                        // The sheet name is kept as a bare String, not as an element object. The
                        // single read moves onto the node that carries the text, and that node's
                        // value is stored. writeTo and createChild treat index 60 as a String to
                        // match. An empty element has no node to read and gives "".
                        String value = StringExtensions.EMPTY;
                        if (!reader.isEmptyElement()) {
                            // After this single read the reader stands on the inner node, not on
                            // the end tag. The loop's next read() therefore reaches the end tag of
                            // text:sheet-name, an EndElement whose name differs from tagName,
                            // which matches no branch and is passed over.
                            reader.read();
                            value = reader.getValue();
                        }
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sheet-name"), value);
                        children.addItem(child);
                        break;
                    }
                    case 61:
                    {
                        CellValueStyle value = new CellValueStyle(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "variable-set"), value);
                        children.addItem(child);
                        break;
                    }
                    case 62:
                    {
                        FieldDataStyle value = new FieldDataStyle(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "variable-get"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 61 to 65 cover variable-set, variable-get, variable-input,
                    // user-field-get and user-field-input, each stored under its own type. The
                    // reading, writing and creating switches list them in the same order.
                    case 63:
                    {
                        UserDefinedField value = new UserDefinedField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "variable-input"), value);
                        children.addItem(child);
                        break;
                    }
                    case 64:
                    {
                        TextSequenceRef value = new TextSequenceRef(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "user-field-get"), value);
                        children.addItem(child);
                        break;
                    }
                    case 65:
                    {
                        SequenceDeclaration2 value = new SequenceDeclaration2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "user-field-input"), value);
                        children.addItem(child);
                        break;
                    }
                    case 66:
                    {
                        SequenceDeclaration value = new SequenceDeclaration(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sequence"), value);
                        children.addItem(child);
                        break;
                    }
                    case 67:
                    {
                        ExpressionElement value = new ExpressionElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "expression"), value);
                        children.addItem(child);
                        break;
                    }
                    case 68:
                    {
                        TextDescription value = new TextDescription(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "text-input"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 69 to 85, from text:initial-creator to text:page-count, each get a
                    // type of their own. As with every case, the object's constructor reads its
                    // own content before this loop resumes.
                    case 69:
                    {
                        InitialCreatorElement value = new InitialCreatorElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "initial-creator"), value);
                        children.addItem(child);
                        break;
                    }
                    case 70:
                    {
                        DateField value = new DateField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "creation-date"), value);
                        children.addItem(child);
                        break;
                    }
                    case 71:
                    {
                        TimeField value = new TimeField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "creation-time"), value);
                        children.addItem(child);
                        break;
                    }
                    case 72:
                    {
                        OdfFixedField value = new OdfFixedField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "description"), value);
                        children.addItem(child);
                        break;
                    }
                    case 73:
                    {
                        ValueField value = new ValueField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "user-defined"), value);
                        children.addItem(child);
                        break;
                    }
                    case 74:
                    {
                        PrintTimeElement value = new PrintTimeElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "print-time"), value);
                        children.addItem(child);
                        break;
                    }
                    case 75:
                    {
                        PrintDateElement value = new PrintDateElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "print-date"), value);
                        children.addItem(child);
                        break;
                    }
                    case 76:
                    {
                        PrintedByElement value = new PrintedByElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "printed-by"), value);
                        children.addItem(child);
                        break;
                    }
                    case 77:
                    {
                        FixedBooleanField value = new FixedBooleanField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "title"), value);
                        children.addItem(child);
                        break;
                    }
                    case 78:
                    {
                        TextFixedElement value = new TextFixedElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "subject"), value);
                        children.addItem(child);
                        break;
                    }
                    case 79:
                    {
                        KeywordsElement value = new KeywordsElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "keywords"), value);
                        children.addItem(child);
                        break;
                    }
                    case 80:
                    {
                        OdfFixedValue value = new OdfFixedValue(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "editing-cycles"), value);
                        children.addItem(child);
                        break;
                    }
                    case 81:
                    {
                        EditingDurationElement value = new EditingDurationElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "editing-duration"), value);
                        children.addItem(child);
                        break;
                    }
                    case 82:
                    {
                        TimeField2 value = new TimeField2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "modification-time"), value);
                        children.addItem(child);
                        break;
                    }
                    case 83:
                    {
                        DateField2 value = new DateField2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "modification-date"), value);
                        children.addItem(child);
                        break;
                    }
                    case 84:
                    {
                        FixedField value = new FixedField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "creator"), value);
                        children.addItem(child);
                        break;
                    }
                    case 85:
                    {
                        PageCountElement value = new PageCountElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "page-count"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 86 to 91 are the remaining count names, paragraph-count to
                    // object-count. Each case stores exactly one child per element met, so two
                    // such elements in a row give two children.
                    case 86:
                    {
                        NumberLetterFormat value = new NumberLetterFormat(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "paragraph-count"), value);
                        children.addItem(child);
                        break;
                    }
                    case 87:
                    {
                        NumberFormatStyle value = new NumberFormatStyle(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "word-count"), value);
                        children.addItem(child);
                        break;
                    }
                    case 88:
                    {
                        CharacterCountElement value = new CharacterCountElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "character-count"), value);
                        children.addItem(child);
                        break;
                    }
                    case 89:
                    {
                        NumberFormatElement value = new NumberFormatElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "table-count"), value);
                        children.addItem(child);
                        break;
                    }
                    case 90:
                    {
                        NumberStyle4 value = new NumberStyle4(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "image-count"), value);
                        children.addItem(child);
                        break;
                    }
                    case 91:
                    {
                        NumberStyle5 value = new NumberStyle5(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "object-count"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 92 to 96 cover the text:database- names, each with its own type.
                    // The class constructed here is the one writeTo casts back to, so both places
                    // must name the same class.
                    case 92:
                    {
                        DatabaseTable value = new DatabaseTable(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "database-display"), value);
                        children.addItem(child);
                        break;
                    }
                    case 93:
                    {
                        DatabaseQuery2 value = new DatabaseQuery2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "database-next"), value);
                        children.addItem(child);
                        break;
                    }
                    case 94:
                    {
                        DatabaseRowRange value = new DatabaseRowRange(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "database-row-select"), value);
                        children.addItem(child);
                        break;
                    }
                    case 95:
                    {
                        NumberedTableSource value = new NumberedTableSource(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "database-row-number"), value);
                        children.addItem(child);
                        break;
                    }
                    case 96:
                    {
                        TableSource3 value = new TableSource3(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "database-name"), value);
                        children.addItem(child);
                        break;
                    }
                    // The page-variable pair at 97 and 98 uses two unrelated types,
                    // IndexPageSettings and NumberFormat. writeTo casts back to these same two
                    // classes, so renaming one must touch all three switches.
                    case 97:
                    {
                        IndexPageSettings value = new IndexPageSettings(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "page-variable-set"), value);
                        children.addItem(child);
                        break;
                    }
                    case 98:
                    {
                        NumberFormat value = new NumberFormat(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "page-variable-get"), value);
                        children.addItem(child);
                        break;
                    }
                    case 99:
                    {
                        PlaceholderShape value = new PlaceholderShape(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "placeholder"), value);
                        children.addItem(child);
                        break;
                    }
                    case 100:
                    {
                        TextCondition value = new TextCondition(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "conditional-text"), value);
                        children.addItem(child);
                        break;
                    }
                    case 101:
                    {
                        HiddenTextElement value = new HiddenTextElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "hidden-text"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 102 to 105 are the reference names reference-ref, bookmark-ref,
                    // note-ref and sequence-ref, each read into a separate type. The targets they
                    // name are not looked up or checked here.
                    case 102:
                    {
                        TextReferenceProperties value = new TextReferenceProperties(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "reference-ref"), value);
                        children.addItem(child);
                        break;
                    }
                    case 103:
                    {
                        ReferenceMark value = new ReferenceMark(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "bookmark-ref"), value);
                        children.addItem(child);
                        break;
                    }
                    case 104:
                    {
                        ReferenceMark3 value = new ReferenceMark3(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "note-ref"), value);
                        children.addItem(child);
                        break;
                    }
                    case 105:
                    {
                        ReferenceField value = new ReferenceField(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "sequence-ref"), value);
                        children.addItem(child);
                        break;
                    }
                    // Script and execute-macro content at 106 and 107 is only parsed into its
                    // object and kept for output. Nothing in this class runs or interprets it.
                    case 106:
                    {
                        ScriptElement2 value = new ScriptElement2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "script"), value);
                        children.addItem(child);
                        break;
                    }
                    case 107:
                    {
                        ExecuteMacroElement value = new ExecuteMacroElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "execute-macro"), value);
                        children.addItem(child);
                        break;
                    }
                    case 108:
                    {
                        HiddenParagraphElement value = new HiddenParagraphElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "hidden-paragraph"), value);
                        children.addItem(child);
                        break;
                    }
                    case 109:
                    {
                        TextConnection value = new TextConnection(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "dde-connection"), value);
                        children.addItem(child);
                        break;
                    }
                    case 110:
                    {
                        KindText value = new KindText(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "measure"), value);
                        children.addItem(child);
                        break;
                    }
                    case 111:
                    {
                        TextFormulaElement value = new TextFormulaElement(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "table-formula"), value);
                        children.addItem(child);
                        break;
                    }
                    // Positions 112 to 120 hold the toc-mark, user-index-mark and
                    // alphabetical-index-mark groups, each with a start, an end and a plain form.
                    // All nine are stored as separate children, and no pairing between a start and
                    // its end is checked while reading.
                    case 112:
                    {
                        IdOutlineReference value = new IdOutlineReference(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "toc-mark-start"), value);
                        children.addItem(child);
                        break;
                    }
                    case 113:
                    {
                        IdReference value = new IdReference(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "toc-mark-end"), value);
                        children.addItem(child);
                        break;
                    }
                    case 114:
                    {
                        StringOutlineReference value = new StringOutlineReference(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "toc-mark"), value);
                        children.addItem(child);
                        break;
                    }
                    case 115:
                    {
                        IndexMarkNamed value = new IndexMarkNamed(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "user-index-mark-start"), value);
                        children.addItem(child);
                        break;
                    }
                    case 116:
                    {
                        IndexMarkStart value = new IndexMarkStart(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "user-index-mark-end"), value);
                        children.addItem(child);
                        break;
                    }
                    case 117:
                    {
                        IndexMark value = new IndexMark(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "user-index-mark"), value);
                        children.addItem(child);
                        break;
                    }
                    case 118:
                    {
                        BibliographyEntry value = new BibliographyEntry(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-start"), value);
                        children.addItem(child);
                        break;
                    }
                    case 119:
                    {
                        IndexEntryBookmark value = new IndexEntryBookmark(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-end"), value);
                        children.addItem(child);
                        break;
                    }
                    case 120:
                    {
                        IndexEntry value = new IndexEntry(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark"), value);
                        children.addItem(child);
                        break;
                    }
                    // bibliography-mark at 121 is the last text-prefixed element entry. The three
                    // presentation entries follow it in the table and in all three switches.
                    case 121:
                    {
                        BibliographyEntry2 value = new BibliographyEntry2(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("text:", "bibliography-mark"), value);
                        children.addItem(child);
                        break;
                    }
                    // The last three element entries, positions 122 to 124, use the presentation
                    // prefix. writeTo passes presentation for them, and createChild builds their
                    // names the same way.
                    case 122:
                    {
                        HeaderNode value = new HeaderNode(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("presentation:", "header"), value);
                        children.addItem(child);
                        break;
                    }
                    case 123:
                    {
                        FooterNode value = new FooterNode(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("presentation:", "footer"), value);
                        children.addItem(child);
                        break;
                    }
                    case 124:
                    {
                        DateTimeNode value = new DateTimeNode(reader);
                        NamedElement child = new NamedElement(StringExtensions.concat("presentation:", "date-time"), value);
                        children.addItem(child);
                        break;
                    }
                    // Any element not in the table, or named like positions 0 and 1, is skipped
                    // together with its whole subtree. It leaves no trace in children and is
                    // therefore absent when writeTo writes the element back.
                    default:
                        reader.skipElement();
                        shouldSkipRead = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) /*Text || Whitespace || SignificantWhitespace*/ {
                // Text, Whitespace and SignificantWhitespace nodes are all kept verbatim, so
                // whitespace between inline children survives a read and write cycle. Other node
                // kinds, such as comments and processing instructions, match no branch and are
                // dropped.
                String childValue = reader.getValue();
                // Each text node becomes its own _TEXT child, the name at position 125, which
                // writeTo writes with writeText. Adjacent text nodes stay as separate entries and
                // are not merged.
                children.addItem(new NamedElement("_TEXT", childValue));
            }
        }
    }

    /**
     * Creates an instance with no attributes and no children, for building content in code.
     * styleName can be filled through setStyleName, but classNames has no setter here and stays
     * null, so writeTo omits that attribute.
     */
    public SpanElement() {
        initFields();
    }

    /**
     * Shared by both constructors, so children is never null once an instance exists.
     */
    private void initFields() {
        children = new List<NamedElement>();
    }

    /**
     * Writes this element under the prefix and local name supplied by the caller rather than a
     * fixed name, then its two optional attributes, then every child in list order, and finally
     * ends the element. A parent writes a nested instance with prefix text and name span, as case
     * 6 below shows. The attributes must come before any child is written, because an XML writer
     * needs attributes ahead of child content.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // This call is paired with the endElement call at the end of the method. Everything
        // written between the two belongs to this element.
        writer.writeAttribute(prefix, elementName, null);
        // A null style name means the attribute was absent when read, or was never set, and then
        // nothing is written. An empty string is not null and is still passed to the writer.
        if (styleName != null) {
            writer.writeUriAttribute("text:style-name", styleName);
        }
        // classNames is set only by the reading constructor, so an instance built with the default
        // constructor never writes this attribute.
        if (classNames != null) {
            writer.writeUriAttribute("text:class-names", classNames);
        }
        // The loop walks the live children list, so a child added through getChildren or
        // createChild before this call appears in the output at its list position.
        Iterator<NamedElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement child = iterator.next();
                // The lookup uses the child's stored name, so each case must use the same position
                // as the reading constructor and createChild. For example, a child named text:tab
                // gives 3, is cast to TextTabRefElement and written with prefix text and name tab.
                // A child whose value is of another type would throw ClassCastException at the
                // cast.
                switch (KNOWN_NAMES.indexOf(child.getName())) {
                    // For element children the prefix is passed without its colon and the local
                    // name separately, the two halves of the stored name text:s.
                    case 2:
                        ((TextSpaceCount) child.getValue()).writeTo("text", writer, "s");
                        break;
                    case 3:
                        ((TextTabRefElement) child.getValue()).writeTo("text", writer, "tab");
                        break;
                    case 4:
                        ((LineBreak) child.getValue()).writeTo("text", writer, "line-break");
                        break;
                    case 5:
                        ((SoftPageBreak) child.getValue()).writeTo("text", writer, "soft-page-break");
                        break;
                    // A nested span calls this same method recursively, so its whole subtree is
                    // written, depth first, before the next sibling.
                    case 6:
                        ((SpanElement) child.getValue()).writeTo("text", writer, "span");
                        break;
                    // text:a is written with prefix text and name a, while position 35 writes draw
                    // and a. The prefix passed is what keeps the two apart on output.
                    case 7:
                        ((Hyperlink2) child.getValue()).writeTo("text", writer, "a");
                        break;
                    case 8:
                        ((IndexNameSource) child.getValue()).writeTo("text", writer, "bookmark");
                        break;
                    case 9:
                        ((TableOfContentsTitle) child.getValue()).writeTo("text", writer, "bookmark-start");
                        break;
                    case 10:
                        ((IndexTitle2) child.getValue()).writeTo("text", writer, "bookmark-end");
                        break;
                    case 11:
                        ((ReferenceMark2) child.getValue()).writeTo("text", writer, "reference-mark");
                        break;
                    case 12:
                        ((SourceName) child.getValue()).writeTo("text", writer, "reference-mark-start");
                        break;
                    case 13:
                        ((ReferenceMarkEnd) child.getValue()).writeTo("text", writer, "reference-mark-end");
                        break;
                    case 14:
                        ((Note) child.getValue()).writeTo("text", writer, "note");
                        break;
                    case 15:
                        ((RubyElement2) child.getValue()).writeTo("text", writer, "ruby");
                        break;
                    // The annotation entry is written with the office prefix, matching the
                    // office:annotation name it was stored under when read.
                    case 16:
                        ((ShapeElement) child.getValue()).writeTo("office", writer, "annotation");
                        break;
                    case 17:
                        ((ChangeMark) child.getValue()).writeTo("text", writer, "change-marks");
                        break;
                    case 18:
                        ((RectangleElement) child.getValue()).writeTo("draw", writer, "rect");
                        break;
                    case 19:
                        ((Line) child.getValue()).writeTo("draw", writer, "line");
                        break;
                    case 20:
                        ((PolylineElement) child.getValue()).writeTo("draw", writer, "polyline");
                        break;
                    case 21:
                        ((PolygonElement) child.getValue()).writeTo("draw", writer, "polygon");
                        break;
                    case 22:
                        ((OdfShape) child.getValue()).writeTo("draw", writer, "regular-polygon");
                        break;
                    case 23:
                        ((PathElement) child.getValue()).writeTo("draw", writer, "path");
                        break;
                    case 24:
                        ((CircleElement) child.getValue()).writeTo("draw", writer, "circle");
                        break;
                    case 25:
                        ((ShapeElement4) child.getValue()).writeTo("draw", writer, "ellipse");
                        break;
                    case 26:
                        ((GroupShape3) child.getValue()).writeTo("draw", writer, "g");
                        break;
                    case 27:
                        ((PageThumbnailElement) child.getValue()).writeTo("draw", writer, "page-thumbnail");
                        break;
                    case 28:
                        ((DrawShape) child.getValue()).writeTo("draw", writer, "frame");
                        break;
                    case 29:
                        ((LineShape) child.getValue()).writeTo("draw", writer, "measure");
                        break;
                    case 30:
                        ((OdfCaption) child.getValue()).writeTo("draw", writer, "caption");
                        break;
                    case 31:
                        ((ConnectorElement) child.getValue()).writeTo("draw", writer, "connector");
                        break;
                    case 32:
                        ((ShapeElement5) child.getValue()).writeTo("draw", writer, "control");
                        break;
                    case 33:
                        ((Scene3d) child.getValue()).writeTo("dr3d", writer, "scene");
                        break;
                    case 34:
                        ((CustomShapeElement) child.getValue()).writeTo("draw", writer, "custom-shape");
                        break;
                    case 35:
                        ((FrameElement) child.getValue()).writeTo("draw", writer, "a");
                        break;
                    // From here to case 121 every element is written with the text prefix. Only
                    // the cast and the local name differ between cases, apart from case 60.
                    case 36:
                        ((DateVariable) child.getValue()).writeTo("text", writer, "date");
                        break;
                    case 37:
                        ((TimeField3) child.getValue()).writeTo("text", writer, "time");
                        break;
                    case 38:
                        ((PageNumberElement) child.getValue()).writeTo("text", writer, "page-number");
                        break;
                    case 39:
                        ((PageContinuationElement) child.getValue()).writeTo("text", writer, "page-continuation");
                        break;
                    case 40:
                        ((FixedTextBlock) child.getValue()).writeTo("text", writer, "sender-firstname");
                        break;
                    case 41:
                        ((FixedTextPart) child.getValue()).writeTo("text", writer, "sender-lastname");
                        break;
                    case 42:
                        ((FixedTextRun) child.getValue()).writeTo("text", writer, "sender-initials");
                        break;
                    case 43:
                        ((FixedPageField) child.getValue()).writeTo("text", writer, "sender-title");
                        break;
                    case 44:
                        ((FixedTextUnit) child.getValue()).writeTo("text", writer, "sender-position");
                        break;
                    case 45:
                        ((FixedTextValue) child.getValue()).writeTo("text", writer, "sender-email");
                        break;
                    case 46:
                        ((FixedTextSegment) child.getValue()).writeTo("text", writer, "sender-phone-private");
                        break;
                    case 47:
                        ((FixedTextSpan) child.getValue()).writeTo("text", writer, "sender-fax");
                        break;
                    case 48:
                        ((FixedTextNode) child.getValue()).writeTo("text", writer, "sender-company");
                        break;
                    case 49:
                        ((FixedTextToken) child.getValue()).writeTo("text", writer, "sender-phone-work");
                        break;
                    case 50:
                        ((FixedTextField2) child.getValue()).writeTo("text", writer, "sender-street");
                        break;
                    case 51:
                        ((FixedTextField) child.getValue()).writeTo("text", writer, "sender-city");
                        break;
                    case 52:
                        ((FixedTextCell) child.getValue()).writeTo("text", writer, "sender-postal-code");
                        break;
                    case 53:
                        ((FixedTextItem) child.getValue()).writeTo("text", writer, "sender-country");
                        break;
                    case 54:
                        ((FixedTextMark) child.getValue()).writeTo("text", writer, "sender-state-or-province");
                        break;
                    case 55:
                        ((IndexEntryPageNumberVariant) child.getValue()).writeTo("text", writer, "author-name");
                        break;
                    case 56:
                        ((IndexEntryPageNumberVariant2) child.getValue()).writeTo("text", writer, "author-initials");
                        break;
                    case 57:
                        ((ChapterElement) child.getValue()).writeTo("text", writer, "chapter");
                        break;
                    case 58:
                        ((FileNameElement) child.getValue()).writeTo("text", writer, "file-name");
                        break;
                    case 59:
                        ((TextDisplay2) child.getValue()).writeTo("text", writer, "template-name");
                        break;
                    // Position 60 holds a String, not an element object, so it goes through
                    // writeStringElement with the stored value. The cast needs a String, and both
                    // paths that create this child satisfy it: createChild stores an empty string
                    // and the reading constructor stores the node's value.
                    case 60:
                        writeStringElement("text", writer, "sheet-name", (String) child.getValue(), false);
                        break;
                    case 61:
                        ((CellValueStyle) child.getValue()).writeTo("text", writer, "variable-set");
                        break;
                    case 62:
                        ((FieldDataStyle) child.getValue()).writeTo("text", writer, "variable-get");
                        break;
                    case 63:
                        ((UserDefinedField) child.getValue()).writeTo("text", writer, "variable-input");
                        break;
                    case 64:
                        ((TextSequenceRef) child.getValue()).writeTo("text", writer, "user-field-get");
                        break;
                    case 65:
                        ((SequenceDeclaration2) child.getValue()).writeTo("text", writer, "user-field-input");
                        break;
                    case 66:
                        ((SequenceDeclaration) child.getValue()).writeTo("text", writer, "sequence");
                        break;
                    case 67:
                        ((ExpressionElement) child.getValue()).writeTo("text", writer, "expression");
                        break;
                    case 68:
                        ((TextDescription) child.getValue()).writeTo("text", writer, "text-input");
                        break;
                    case 69:
                        ((InitialCreatorElement) child.getValue()).writeTo("text", writer, "initial-creator");
                        break;
                    case 70:
                        ((DateField) child.getValue()).writeTo("text", writer, "creation-date");
                        break;
                    case 71:
                        ((TimeField) child.getValue()).writeTo("text", writer, "creation-time");
                        break;
                    case 72:
                        ((OdfFixedField) child.getValue()).writeTo("text", writer, "description");
                        break;
                    case 73:
                        ((ValueField) child.getValue()).writeTo("text", writer, "user-defined");
                        break;
                    case 74:
                        ((PrintTimeElement) child.getValue()).writeTo("text", writer, "print-time");
                        break;
                    case 75:
                        ((PrintDateElement) child.getValue()).writeTo("text", writer, "print-date");
                        break;
                    case 76:
                        ((PrintedByElement) child.getValue()).writeTo("text", writer, "printed-by");
                        break;
                    case 77:
                        ((FixedBooleanField) child.getValue()).writeTo("text", writer, "title");
                        break;
                    case 78:
                        ((TextFixedElement) child.getValue()).writeTo("text", writer, "subject");
                        break;
                    case 79:
                        ((KeywordsElement) child.getValue()).writeTo("text", writer, "keywords");
                        break;
                    case 80:
                        ((OdfFixedValue) child.getValue()).writeTo("text", writer, "editing-cycles");
                        break;
                    case 81:
                        ((EditingDurationElement) child.getValue()).writeTo("text", writer, "editing-duration");
                        break;
                    case 82:
                        ((TimeField2) child.getValue()).writeTo("text", writer, "modification-time");
                        break;
                    case 83:
                        ((DateField2) child.getValue()).writeTo("text", writer, "modification-date");
                        break;
                    case 84:
                        ((FixedField) child.getValue()).writeTo("text", writer, "creator");
                        break;
                    case 85:
                        ((PageCountElement) child.getValue()).writeTo("text", writer, "page-count");
                        break;
                    case 86:
                        ((NumberLetterFormat) child.getValue()).writeTo("text", writer, "paragraph-count");
                        break;
                    case 87:
                        ((NumberFormatStyle) child.getValue()).writeTo("text", writer, "word-count");
                        break;
                    case 88:
                        ((CharacterCountElement) child.getValue()).writeTo("text", writer, "character-count");
                        break;
                    case 89:
                        ((NumberFormatElement) child.getValue()).writeTo("text", writer, "table-count");
                        break;
                    case 90:
                        ((NumberStyle4) child.getValue()).writeTo("text", writer, "image-count");
                        break;
                    case 91:
                        ((NumberStyle5) child.getValue()).writeTo("text", writer, "object-count");
                        break;
                    case 92:
                        ((DatabaseTable) child.getValue()).writeTo("text", writer, "database-display");
                        break;
                    case 93:
                        ((DatabaseQuery2) child.getValue()).writeTo("text", writer, "database-next");
                        break;
                    case 94:
                        ((DatabaseRowRange) child.getValue()).writeTo("text", writer, "database-row-select");
                        break;
                    case 95:
                        ((NumberedTableSource) child.getValue()).writeTo("text", writer, "database-row-number");
                        break;
                    case 96:
                        ((TableSource3) child.getValue()).writeTo("text", writer, "database-name");
                        break;
                    case 97:
                        ((IndexPageSettings) child.getValue()).writeTo("text", writer, "page-variable-set");
                        break;
                    case 98:
                        ((NumberFormat) child.getValue()).writeTo("text", writer, "page-variable-get");
                        break;
                    case 99:
                        ((PlaceholderShape) child.getValue()).writeTo("text", writer, "placeholder");
                        break;
                    case 100:
                        ((TextCondition) child.getValue()).writeTo("text", writer, "conditional-text");
                        break;
                    case 101:
                        ((HiddenTextElement) child.getValue()).writeTo("text", writer, "hidden-text");
                        break;
                    case 102:
                        ((TextReferenceProperties) child.getValue()).writeTo("text", writer, "reference-ref");
                        break;
                    case 103:
                        ((ReferenceMark) child.getValue()).writeTo("text", writer, "bookmark-ref");
                        break;
                    case 104:
                        ((ReferenceMark3) child.getValue()).writeTo("text", writer, "note-ref");
                        break;
                    case 105:
                        ((ReferenceField) child.getValue()).writeTo("text", writer, "sequence-ref");
                        break;
                    case 106:
                        ((ScriptElement2) child.getValue()).writeTo("text", writer, "script");
                        break;
                    case 107:
                        ((ExecuteMacroElement) child.getValue()).writeTo("text", writer, "execute-macro");
                        break;
                    case 108:
                        ((HiddenParagraphElement) child.getValue()).writeTo("text", writer, "hidden-paragraph");
                        break;
                    case 109:
                        ((TextConnection) child.getValue()).writeTo("text", writer, "dde-connection");
                        break;
                    // text:measure here is distinct from draw:measure at position 29. Both write
                    // the local name measure, but under different prefixes and from different
                    // types.
                    case 110:
                        ((KindText) child.getValue()).writeTo("text", writer, "measure");
                        break;
                    case 111:
                        ((TextFormulaElement) child.getValue()).writeTo("text", writer, "table-formula");
                        break;
                    case 112:
                        ((IdOutlineReference) child.getValue()).writeTo("text", writer, "toc-mark-start");
                        break;
                    case 113:
                        ((IdReference) child.getValue()).writeTo("text", writer, "toc-mark-end");
                        break;
                    case 114:
                        ((StringOutlineReference) child.getValue()).writeTo("text", writer, "toc-mark");
                        break;
                    case 115:
                        ((IndexMarkNamed) child.getValue()).writeTo("text", writer, "user-index-mark-start");
                        break;
                    case 116:
                        ((IndexMarkStart) child.getValue()).writeTo("text", writer, "user-index-mark-end");
                        break;
                    case 117:
                        ((IndexMark) child.getValue()).writeTo("text", writer, "user-index-mark");
                        break;
                    case 118:
                        ((BibliographyEntry) child.getValue()).writeTo("text", writer, "alphabetical-index-mark-start");
                        break;
                    case 119:
                        ((IndexEntryBookmark) child.getValue()).writeTo("text", writer, "alphabetical-index-mark-end");
                        break;
                    case 120:
                        ((IndexEntry) child.getValue()).writeTo("text", writer, "alphabetical-index-mark");
                        break;
                    case 121:
                        ((BibliographyEntry2) child.getValue()).writeTo("text", writer, "bibliography-mark");
                        break;
                    // The three presentation entries are written with prefix presentation,
                    // matching the names they were stored under.
                    case 122:
                        ((HeaderNode) child.getValue()).writeTo("presentation", writer, "header");
                        break;
                    case 123:
                        ((FooterNode) child.getValue()).writeTo("presentation", writer, "footer");
                        break;
                    case 124:
                        ((DateTimeNode) child.getValue()).writeTo("presentation", writer, "date-time");
                        break;
                    // Text children are written as character content with writeText at their list
                    // position between element children. This rebuilds the mixed content in the
                    // order it was read.
                    case 125:
                        writer.writeText((String) child.getValue());
                        break;
                    // Any other name writes nothing, including the attribute names at positions 0
                    // and 1 and names not in the table at all. Such a child can only come from
                    // code adding to the list returned by getChildren, since the constructor and
                    // createChild never store one.
                    default:
                        break;
                }
            }
        } finally {
            // The finally block runs even when a child's writeTo throws. It disposes the iterator
            // only when ValueConverter reports it as disposable. endElement lies outside the
            // finally, so it is not reached when a child throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start of the method, after all children. It runs once
        // per successful call, whatever the number of children, including none.
        writer.endElement();
    }

    /**
     * Appends a new, empty child chosen by its qualified name and returns it so the caller can
     * fill it in. The name must be the full table entry, prefix and colon included. For example,
     * createChild("text:tab") finds position 3, creates a TextTabRefElement with its no-argument
     * constructor, stores it under text:tab and adds it at the end of children. Names at positions
     * 0 and 1, and any name outside the table, throw, and nothing is added.
     */
    public final NamedElement createChild(String name) {
        NamedElement result;
        // As in the other two switches, the case number is the position in KNOWN_NAMES. Each case
        // here must build the same name and value type that the reading constructor builds for
        // that position, because writeTo casts by position.
        switch (KNOWN_NAMES.indexOf(name)) {
            // Every element case uses the type's no-argument constructor, so the new child has
            // that type's defaults and no content. Its name is built exactly as in the reading
            // constructor.
            case 2:
                result = new NamedElement(StringExtensions.concat("text:", "s"), new TextSpaceCount());
                break;
            case 3:
                result = new NamedElement(StringExtensions.concat("text:", "tab"), new TextTabRefElement());
                break;
            case 4:
                result = new NamedElement(StringExtensions.concat("text:", "line-break"), new LineBreak());
                break;
            case 5:
                result = new NamedElement(StringExtensions.concat("text:", "soft-page-break"), new SoftPageBreak());
                break;
            // A nested span made here starts empty through the no-argument constructor. It can be
            // filled by taking it from the returned child's getValue and calling createChild on it
            // in turn.
            case 6:
                result = new NamedElement(StringExtensions.concat("text:", "span"), new SpanElement());
                break;
            case 7:
                result = new NamedElement(StringExtensions.concat("text:", "a"), new Hyperlink2());
                break;
            case 8:
                result = new NamedElement(StringExtensions.concat("text:", "bookmark"), new IndexNameSource());
                break;
            case 9:
                result = new NamedElement(StringExtensions.concat("text:", "bookmark-start"), new TableOfContentsTitle());
                break;
            case 10:
                result = new NamedElement(StringExtensions.concat("text:", "bookmark-end"), new IndexTitle2());
                break;
            case 11:
                result = new NamedElement(StringExtensions.concat("text:", "reference-mark"), new ReferenceMark2());
                break;
            case 12:
                result = new NamedElement(StringExtensions.concat("text:", "reference-mark-start"), new SourceName());
                break;
            case 13:
                result = new NamedElement(StringExtensions.concat("text:", "reference-mark-end"), new ReferenceMarkEnd());
                break;
            case 14:
                result = new NamedElement(StringExtensions.concat("text:", "note"), new Note());
                break;
            case 15:
                result = new NamedElement(StringExtensions.concat("text:", "ruby"), new RubyElement2());
                break;
            // office:annotation is created with the office prefix, so writeTo finds position 16
            // for it and writes it with prefix office.
            case 16:
                result = new NamedElement(StringExtensions.concat("office:", "annotation"), new ShapeElement());
                break;
            case 17:
                result = new NamedElement(StringExtensions.concat("text:", "change-marks"), new ChangeMark());
                break;
            case 18:
                result = new NamedElement(StringExtensions.concat("draw:", "rect"), new RectangleElement());
                break;
            case 19:
                result = new NamedElement(StringExtensions.concat("draw:", "line"), new Line());
                break;
            case 20:
                result = new NamedElement(StringExtensions.concat("draw:", "polyline"), new PolylineElement());
                break;
            case 21:
                result = new NamedElement(StringExtensions.concat("draw:", "polygon"), new PolygonElement());
                break;
            case 22:
                result = new NamedElement(StringExtensions.concat("draw:", "regular-polygon"), new OdfShape());
                break;
            case 23:
                result = new NamedElement(StringExtensions.concat("draw:", "path"), new PathElement());
                break;
            case 24:
                result = new NamedElement(StringExtensions.concat("draw:", "circle"), new CircleElement());
                break;
            case 25:
                result = new NamedElement(StringExtensions.concat("draw:", "ellipse"), new ShapeElement4());
                break;
            case 26:
                result = new NamedElement(StringExtensions.concat("draw:", "g"), new GroupShape3());
                break;
            case 27:
                result = new NamedElement(StringExtensions.concat("draw:", "page-thumbnail"), new PageThumbnailElement());
                break;
            case 28:
                result = new NamedElement(StringExtensions.concat("draw:", "frame"), new DrawShape());
                break;
            case 29:
                result = new NamedElement(StringExtensions.concat("draw:", "measure"), new LineShape());
                break;
            case 30:
                result = new NamedElement(StringExtensions.concat("draw:", "caption"), new OdfCaption());
                break;
            case 31:
                result = new NamedElement(StringExtensions.concat("draw:", "connector"), new ConnectorElement());
                break;
            case 32:
                result = new NamedElement(StringExtensions.concat("draw:", "control"), new ShapeElement5());
                break;
            case 33:
                result = new NamedElement(StringExtensions.concat("dr3d:", "scene"), new Scene3d());
                break;
            case 34:
                result = new NamedElement(StringExtensions.concat("draw:", "custom-shape"), new CustomShapeElement());
                break;
            case 35:
                result = new NamedElement(StringExtensions.concat("draw:", "a"), new FrameElement());
                break;
            case 36:
                result = new NamedElement(StringExtensions.concat("text:", "date"), new DateVariable());
                break;
            case 37:
                result = new NamedElement(StringExtensions.concat("text:", "time"), new TimeField3());
                break;
            case 38:
                result = new NamedElement(StringExtensions.concat("text:", "page-number"), new PageNumberElement());
                break;
            case 39:
                result = new NamedElement(StringExtensions.concat("text:", "page-continuation"), new PageContinuationElement());
                break;
            case 40:
                result = new NamedElement(StringExtensions.concat("text:", "sender-firstname"), new FixedTextBlock());
                break;
            case 41:
                result = new NamedElement(StringExtensions.concat("text:", "sender-lastname"), new FixedTextPart());
                break;
            case 42:
                result = new NamedElement(StringExtensions.concat("text:", "sender-initials"), new FixedTextRun());
                break;
            case 43:
                result = new NamedElement(StringExtensions.concat("text:", "sender-title"), new FixedPageField());
                break;
            case 44:
                result = new NamedElement(StringExtensions.concat("text:", "sender-position"), new FixedTextUnit());
                break;
            case 45:
                result = new NamedElement(StringExtensions.concat("text:", "sender-email"), new FixedTextValue());
                break;
            case 46:
                result = new NamedElement(StringExtensions.concat("text:", "sender-phone-private"), new FixedTextSegment());
                break;
            case 47:
                result = new NamedElement(StringExtensions.concat("text:", "sender-fax"), new FixedTextSpan());
                break;
            case 48:
                result = new NamedElement(StringExtensions.concat("text:", "sender-company"), new FixedTextNode());
                break;
            case 49:
                result = new NamedElement(StringExtensions.concat("text:", "sender-phone-work"), new FixedTextToken());
                break;
            case 50:
                result = new NamedElement(StringExtensions.concat("text:", "sender-street"), new FixedTextField2());
                break;
            case 51:
                result = new NamedElement(StringExtensions.concat("text:", "sender-city"), new FixedTextField());
                break;
            case 52:
                result = new NamedElement(StringExtensions.concat("text:", "sender-postal-code"), new FixedTextCell());
                break;
            case 53:
                result = new NamedElement(StringExtensions.concat("text:", "sender-country"), new FixedTextItem());
                break;
            case 54:
                result = new NamedElement(StringExtensions.concat("text:", "sender-state-or-province"), new FixedTextMark());
                break;
            case 55:
                result = new NamedElement(StringExtensions.concat("text:", "author-name"), new IndexEntryPageNumberVariant());
                break;
            case 56:
                result = new NamedElement(StringExtensions.concat("text:", "author-initials"), new IndexEntryPageNumberVariant2());
                break;
            case 57:
                result = new NamedElement(StringExtensions.concat("text:", "chapter"), new ChapterElement());
                break;
            case 58:
                result = new NamedElement(StringExtensions.concat("text:", "file-name"), new FileNameElement());
                break;
            case 59:
                result = new NamedElement(StringExtensions.concat("text:", "template-name"), new TextDisplay2());
                break;
            // The sheet-name child starts as an empty string rather than null. writeTo's String
            // cast and its writeStringElement call therefore get a value even if the caller never
            // replaces it.
            case 60:
                result = new NamedElement(StringExtensions.concat("text:", "sheet-name"), StringExtensions.EMPTY);
                break;
            case 61:
                result = new NamedElement(StringExtensions.concat("text:", "variable-set"), new CellValueStyle());
                break;
            case 62:
                result = new NamedElement(StringExtensions.concat("text:", "variable-get"), new FieldDataStyle());
                break;
            case 63:
                result = new NamedElement(StringExtensions.concat("text:", "variable-input"), new UserDefinedField());
                break;
            case 64:
                result = new NamedElement(StringExtensions.concat("text:", "user-field-get"), new TextSequenceRef());
                break;
            case 65:
                result = new NamedElement(StringExtensions.concat("text:", "user-field-input"), new SequenceDeclaration2());
                break;
            case 66:
                result = new NamedElement(StringExtensions.concat("text:", "sequence"), new SequenceDeclaration());
                break;
            case 67:
                result = new NamedElement(StringExtensions.concat("text:", "expression"), new ExpressionElement());
                break;
            case 68:
                result = new NamedElement(StringExtensions.concat("text:", "text-input"), new TextDescription());
                break;
            case 69:
                result = new NamedElement(StringExtensions.concat("text:", "initial-creator"), new InitialCreatorElement());
                break;
            case 70:
                result = new NamedElement(StringExtensions.concat("text:", "creation-date"), new DateField());
                break;
            case 71:
                result = new NamedElement(StringExtensions.concat("text:", "creation-time"), new TimeField());
                break;
            case 72:
                result = new NamedElement(StringExtensions.concat("text:", "description"), new OdfFixedField());
                break;
            case 73:
                result = new NamedElement(StringExtensions.concat("text:", "user-defined"), new ValueField());
                break;
            case 74:
                result = new NamedElement(StringExtensions.concat("text:", "print-time"), new PrintTimeElement());
                break;
            case 75:
                result = new NamedElement(StringExtensions.concat("text:", "print-date"), new PrintDateElement());
                break;
            case 76:
                result = new NamedElement(StringExtensions.concat("text:", "printed-by"), new PrintedByElement());
                break;
            case 77:
                result = new NamedElement(StringExtensions.concat("text:", "title"), new FixedBooleanField());
                break;
            case 78:
                result = new NamedElement(StringExtensions.concat("text:", "subject"), new TextFixedElement());
                break;
            case 79:
                result = new NamedElement(StringExtensions.concat("text:", "keywords"), new KeywordsElement());
                break;
            case 80:
                result = new NamedElement(StringExtensions.concat("text:", "editing-cycles"), new OdfFixedValue());
                break;
            case 81:
                result = new NamedElement(StringExtensions.concat("text:", "editing-duration"), new EditingDurationElement());
                break;
            case 82:
                result = new NamedElement(StringExtensions.concat("text:", "modification-time"), new TimeField2());
                break;
            case 83:
                result = new NamedElement(StringExtensions.concat("text:", "modification-date"), new DateField2());
                break;
            case 84:
                result = new NamedElement(StringExtensions.concat("text:", "creator"), new FixedField());
                break;
            case 85:
                result = new NamedElement(StringExtensions.concat("text:", "page-count"), new PageCountElement());
                break;
            case 86:
                result = new NamedElement(StringExtensions.concat("text:", "paragraph-count"), new NumberLetterFormat());
                break;
            case 87:
                result = new NamedElement(StringExtensions.concat("text:", "word-count"), new NumberFormatStyle());
                break;
            case 88:
                result = new NamedElement(StringExtensions.concat("text:", "character-count"), new CharacterCountElement());
                break;
            case 89:
                result = new NamedElement(StringExtensions.concat("text:", "table-count"), new NumberFormatElement());
                break;
            case 90:
                result = new NamedElement(StringExtensions.concat("text:", "image-count"), new NumberStyle4());
                break;
            case 91:
                result = new NamedElement(StringExtensions.concat("text:", "object-count"), new NumberStyle5());
                break;
            case 92:
                result = new NamedElement(StringExtensions.concat("text:", "database-display"), new DatabaseTable());
                break;
            case 93:
                result = new NamedElement(StringExtensions.concat("text:", "database-next"), new DatabaseQuery2());
                break;
            case 94:
                result = new NamedElement(StringExtensions.concat("text:", "database-row-select"), new DatabaseRowRange());
                break;
            case 95:
                result = new NamedElement(StringExtensions.concat("text:", "database-row-number"), new NumberedTableSource());
                break;
            case 96:
                result = new NamedElement(StringExtensions.concat("text:", "database-name"), new TableSource3());
                break;
            case 97:
                result = new NamedElement(StringExtensions.concat("text:", "page-variable-set"), new IndexPageSettings());
                break;
            case 98:
                result = new NamedElement(StringExtensions.concat("text:", "page-variable-get"), new NumberFormat());
                break;
            case 99:
                result = new NamedElement(StringExtensions.concat("text:", "placeholder"), new PlaceholderShape());
                break;
            case 100:
                result = new NamedElement(StringExtensions.concat("text:", "conditional-text"), new TextCondition());
                break;
            case 101:
                result = new NamedElement(StringExtensions.concat("text:", "hidden-text"), new HiddenTextElement());
                break;
            case 102:
                result = new NamedElement(StringExtensions.concat("text:", "reference-ref"), new TextReferenceProperties());
                break;
            case 103:
                result = new NamedElement(StringExtensions.concat("text:", "bookmark-ref"), new ReferenceMark());
                break;
            case 104:
                result = new NamedElement(StringExtensions.concat("text:", "note-ref"), new ReferenceMark3());
                break;
            case 105:
                result = new NamedElement(StringExtensions.concat("text:", "sequence-ref"), new ReferenceField());
                break;
            case 106:
                result = new NamedElement(StringExtensions.concat("text:", "script"), new ScriptElement2());
                break;
            case 107:
                result = new NamedElement(StringExtensions.concat("text:", "execute-macro"), new ExecuteMacroElement());
                break;
            case 108:
                result = new NamedElement(StringExtensions.concat("text:", "hidden-paragraph"), new HiddenParagraphElement());
                break;
            case 109:
                result = new NamedElement(StringExtensions.concat("text:", "dde-connection"), new TextConnection());
                break;
            case 110:
                result = new NamedElement(StringExtensions.concat("text:", "measure"), new KindText());
                break;
            case 111:
                result = new NamedElement(StringExtensions.concat("text:", "table-formula"), new TextFormulaElement());
                break;
            case 112:
                result = new NamedElement(StringExtensions.concat("text:", "toc-mark-start"), new IdOutlineReference());
                break;
            case 113:
                result = new NamedElement(StringExtensions.concat("text:", "toc-mark-end"), new IdReference());
                break;
            case 114:
                result = new NamedElement(StringExtensions.concat("text:", "toc-mark"), new StringOutlineReference());
                break;
            case 115:
                result = new NamedElement(StringExtensions.concat("text:", "user-index-mark-start"), new IndexMarkNamed());
                break;
            case 116:
                result = new NamedElement(StringExtensions.concat("text:", "user-index-mark-end"), new IndexMarkStart());
                break;
            case 117:
                result = new NamedElement(StringExtensions.concat("text:", "user-index-mark"), new IndexMark());
                break;
            case 118:
                result = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-start"), new BibliographyEntry());
                break;
            case 119:
                result = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark-end"), new IndexEntryBookmark());
                break;
            case 120:
                result = new NamedElement(StringExtensions.concat("text:", "alphabetical-index-mark"), new IndexEntry());
                break;
            case 121:
                result = new NamedElement(StringExtensions.concat("text:", "bibliography-mark"), new BibliographyEntry2());
                break;
            case 122:
                result = new NamedElement(StringExtensions.concat("presentation:", "header"), new HeaderNode());
                break;
            case 123:
                result = new NamedElement(StringExtensions.concat("presentation:", "footer"), new FooterNode());
                break;
            case 124:
                result = new NamedElement(StringExtensions.concat("presentation:", "date-time"), new DateTimeNode());
                break;
            // createChild("_TEXT") adds a text child whose value is the empty string, which
            // writeTo passes to writeText.
            case 125:
                result = new NamedElement("_TEXT", StringExtensions.EMPTY);
                break;
            // The exception message carries the rejected name, for example Wrong element:
            // text:style-name for position 0. The throw happens before the append below, so a
            // failed call leaves children unchanged.
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        // Appending last means the new child is written after all existing ones. Placing it
        // anywhere else means editing the list returned by getChildren.
        children.addItem(result);
        return result;
    }

    /**
     * Returns the raw attribute value, or null when the element had no style-name attribute or the
     * instance was built empty and never set.
     */
    public final String getStyleName() {
        return styleName;
    }

    /**
     * Setting null removes the attribute from the next writeTo output. Any other value, including
     * an empty string, is passed to the writer as it is.
     */
    public final void setStyleName(String value) {
        styleName = value;
    }

    /**
     * Raw value of text:style-name, read at table position 0; null means the attribute is absent.
     */
    private String styleName;
    /**
     * Raw value of text:class-names, table position 1. There is no accessor here, so it only
     * passes from the reader to writeTo.
     */
    private String classNames;
    /**
     * Ordered mixed content: element children and _TEXT strings in document order. It is created
     * in initFields and never replaced, so a reference taken from getChildren stays valid.
     */
    private List<NamedElement> children;
    /**
     * Shared name table for all three dispatch switches, where a name's index is its case number.
     * Positions 0 and 1 are the two attribute names, 2 to 124 are the element names in switch
     * order, and 125 is the _TEXT marker for text children. Adding or removing an entry shifts
     * every later index, so this array and all three switches must change together. The same local
     * name can appear under two prefixes, such as text:a at 7 and draw:a at 35.
     */
    private static final NameIndex KNOWN_NAMES = new NameIndex(new String[]{"text:style-name", "text:class-names", "text:s", "text:tab", "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark", "text:bookmark-start", "text:bookmark-end", "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end", "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect", "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number", "text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials", "text:sender-title", "text:sender-position", "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company", "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code", "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter", "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set", "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input", "text:sequence", "text:expression", "text:text-input", "text:initial-creator", "text:creation-date", "text:creation-time", "text:description", "text:user-defined", "text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator", "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count", "text:image-count", "text:object-count", "text:database-display", "text:database-next", "text:database-row-select", "text:database-row-number", "text:database-name", "text:page-variable-set", "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script", "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header", "presentation:footer", "presentation:date-time", "_TEXT"});

    /**
     * Returns the list itself, not a copy, so changes to it change what writeTo writes. A child
     * added this way must pair a table name with a value of the type writeTo casts to. Otherwise
     * it is skipped on output or fails at the cast.
     */
    public final List<NamedElement> getChildren() {
        return children;
    }
}

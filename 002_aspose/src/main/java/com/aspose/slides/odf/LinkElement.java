/*
 * Reads a text:a hyperlink from an XmlReader into nine attribute strings, one optional
 * EventListeners and an ordered list of content items, and writes them back out. readElement
 * captures the element's local name and lets readAttributes fill the strings. It then turns each
 * text node into a "_TEXT" item and each child listed in ITEM_NAMES into an item built by
 * readItem; office:event-listeners goes to its own field and other children are skipped.
 * writeElement emits the set attributes, the listeners, then the items in stored order. The name
 * kept with each item chooses the class it is cast back to and the prefix and name it is written
 * under.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:a hyperlink inside a paragraph: its target (xlink:href, with the xlink type, actuate
 * and show settings and the target frame), its name and title, the styles of unvisited and
 * visited links, optional office:event-listeners, and the same mixed content as a text:p
 * paragraph (spans, fields, marks, frames, shapes and text runs) in document order.
 */
public class LinkElement extends ElementBase2
{
    // xlink:type
    private String type;
    // xlink:href
    private String href;
    // xlink:actuate
    private String actuate;
    // office:name
    private String name;
    // office:title
    private String title;
    // office:target-frame-name
    private String targetFrameName;
    // xlink:show
    private String show;
    // text:style-name
    private String styleName;
    // text:visited-style-name
    private String visitedStyleName;
    /**
     * Set only from an event-listeners child, and a second such child replaces the first. It is
     * kept apart from items, so writeElement puts it after the attributes and before every content
     * item, wherever it stood among the children when read.
     */
    private EventListeners eventListeners;
    // The content in document order: child elements under their qualified names, and text runs under "_TEXT".
    private List<StyleAttribute> items;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("event-listeners", "xlink:type",
            "xlink:href", "xlink:actuate", "office:name", "office:title", "office:target-frame-name",
            "xlink:show", "text:style-name", "text:visited-style-name");

    /**
     * The content elements, matched by qualified name (the usual prefix of the namespace and the
     * local name). The case numbers in readItem and writeElement depend on this order.
     */
    private static final StringSwitchMap ITEM_NAMES = new StringSwitchMap("text:s", "text:tab",
            "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark",
            "text:bookmark-start", "text:bookmark-end", "text:reference-mark", "text:reference-mark-start",
            "text:reference-mark-end", "text:note", "text:ruby", "office:annotation", "text:change-marks",
            "draw:rect", "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path",
            "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure",
            "draw:caption", "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a",
            "text:date", "text:time", "text:page-number", "text:page-continuation", "text:sender-firstname",
            "text:sender-lastname", "text:sender-initials", "text:sender-title", "text:sender-position",
            "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company",
            "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code",
            "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials",
            "text:chapter", "text:file-name", "text:template-name", "text:variable-set", "text:variable-get",
            "text:variable-input", "text:user-field-get", "text:user-field-input", "text:sequence",
            "text:expression", "text:text-input", "text:initial-creator", "text:creation-date",
            "text:creation-time", "text:description", "text:user-defined", "text:print-time",
            "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords",
            "text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date",
            "text:creator", "text:page-count", "text:paragraph-count", "text:word-count",
            "text:character-count", "text:table-count", "text:image-count", "text:object-count",
            "text:database-display", "text:database-next", "text:database-row-select",
            "text:database-row-number", "text:database-name", "text:page-variable-set",
            "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text",
            "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script",
            "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure",
            "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark",
            "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark",
            "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end",
            "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header",
            "presentation:footer", "presentation:date-time", "text:sheet-name");

    public LinkElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * An element built this way has only null attributes and no listeners. Once reset has created
     * the empty item list, it writes just the start and end tags.
     */
    public LinkElement()
    {
    }

    @Override
    protected void reset()
    {
        // Creates a new, empty list on each call. readElement appends to it and writeElement
        // iterates it with no null check, so this must have run before either. Calling it again
        // drops every item read so far but leaves the attribute strings and eventListeners as they
        // were.
        items = new List<StyleAttribute>();
    }

    /**
     * Empty, because readItem stores each child as soon as its constructor returns, so nothing has
     * to be wired up beforehand.
     */
    @Override
    protected void initCallbacks()
    {
    }

    /**
     * Empty, so nothing is checked after reading. A link with no href, no text or no children is
     * kept and written back as read.
     */
    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto the attributes; the loop below ends
        // on the first end tag with this local name. A nested text:a is read by its own
        // LinkElement, whose loop stops on that inner end tag. The outer loop then reads on past
        // it and does not take it for its own.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing <text:a .../> has no content and no end tag to wait for, so the item list
        // stays as reset left it.
        if (reader.isEmptyElement())
            return;
        // True only right after reader.skip(), which leaves the reader on the node after the
        // skipped child. The loop test then examines that node instead of reading past it. At end
        // of input it falls back to read, which ends the loop.
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            // Cleared at once, so only the node right after a skip is examined without a read.
            skip = false;
            // Text (3), whitespace (13) and significant whitespace (14) each become a "_TEXT" item.
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
            {
                // Each text node makes its own item, so text split by children keeps its place.
                // For example, "Go <text:s/>home" yields a "_TEXT" item "Go ", then a text:s item,
                // then a "_TEXT" item "home". Whitespace nodes are kept the same way, so spacing
                // between children is written back.
                items.addItem(StyleAttribute.ofString("_TEXT", reader.getValue()));
                // A text node has no children to pass over, so the next loop test simply reads on.
                continue;
            }
            // Comments, processing instructions and any other node that is not a start tag are
            // passed over and not kept.
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // Content children are looked up by qualified name; for example, <text:span> gives
            // "text:span", index 4. A negative index means the name is not listed. This lookup
            // comes first, so a name found in ITEM_NAMES is never tried against NAMES.
            int item = ITEM_NAMES.indexOf(getAttributeName(reader));
            if (item >= 0)
            {
                // readItem builds and stores the child. The continue then leads to a plain read,
                // so each child's reader has to leave the reader on the child's own last node for
                // the next sibling to be reached.
                readItem(reader, item);
                continue;
            }
            // Only NAMES index 0, event-listeners, is handled for elements. Entries 1 to 9 are
            // attribute names, and every other element falls to default.
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Matched by local name alone, so an event-listeners element under any prefix
                    // lands here, not only office:event-listeners.
                    eventListeners = new EventListeners(reader);
                    break;
                default:
                    // Passes over the whole unknown child with its subtree. Nothing of it is
                    // stored, so it is absent when the link is written.
                    reader.skip();
                    // Tells the next loop test not to read again, since skip has already moved the
                    // reader on.
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is visited once. Unlisted ones, such as xml:id or attributes of other
        // vocabularies, are dropped and not written back.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            // Matched by qualified name; for example, xlink:href gives index 2 and sets href.
            // Index 0 is the child name, so an attribute with that bare name falls to default like
            // any unknown one. A namespace declaration such as xmlns:xlink never gets here,
            // because the check above skips it.
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 1:
                    // Kept as the text read, with no default when it is missing. In that case the
                    // field stays null and writeElement leaves the attribute out.
                    type = reader.getValue();
                    break;
                case 2:
                    // Kept exactly as read; nothing here parses, resolves or checks the link
                    // target.
                    href = reader.getValue();
                    break;
                case 3:
                    // Stored the same way: the raw string, or null when the attribute is absent.
                    actuate = reader.getValue();
                    break;
                case 4:
                    // office:name and office:title are kept as separate strings, and writeElement
                    // puts them back in that order after xlink:actuate.
                    name = reader.getValue();
                    break;
                case 5:
                    title = reader.getValue();
                    break;
                case 6:
                    // The target frame name is stored without any check against frame names used
                    // elsewhere.
                    targetFrameName = reader.getValue();
                    break;
                case 7:
                    // Where xlink:show stands among the attributes in the document does not
                    // matter, because each value goes to its own field.
                    show = reader.getValue();
                    break;
                case 8:
                    // Style names stay plain strings, and this class does not look the styles up,
                    // so a name that matches no style is still written back.
                    styleName = reader.getValue();
                    break;
                case 9:
                    // Kept apart from styleName, so either can be set without the other.
                    visitedStyleName = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the child loop in readElement work from the element and not from an attribute.
        reader.moveToElement();
    }

    /**
     * Reads the content element at the reader, whose position in ITEM_NAMES is given, and
     * appends it.
     */
    private void readItem(XmlReader reader, int item)
    {
        // Each case builds the class paired with that key from the reader and appends it under the
        // same qualified name, the key writeElement switches on to cast it back. The pairs here
        // and in writeElement must match case for case, or the cast there throws
        // ClassCastException. A new entry needs a name in ITEM_NAMES, a case here and a case there
        // at the same index.
        switch (item)
        {
            // For example, text:s becomes a SpaceElement here and is cast back to SpaceElement in
            // writeElement's case 0, which writes it as text:s again.
            case 0:
                items.addItem(StyleAttribute.ofElement("text:s", new SpaceElement(reader)));
                break;
            // text:tab is kept as a TabElement at index 1, the same index writeElement uses to
            // cast it back.
            case 1:
                items.addItem(StyleAttribute.ofElement("text:tab", new TabElement(reader)));
                break;
            // text:line-break is kept as a TextGroupElement, and writeElement casts it back to
            // that class.
            case 2:
                items.addItem(StyleAttribute.ofElement("text:line-break", new TextGroupElement(reader)));
                break;
            // text:soft-page-break is kept as a SortKeys object, the class that writeElement's
            // case 3 casts it back to.
            case 3:
                items.addItem(StyleAttribute.ofElement("text:soft-page-break", new SortKeys(reader)));
                break;
            // A span holds its own nested content inside SpanElement but takes up a single item in
            // this list.
            case 4:
                items.addItem(StyleAttribute.ofElement("text:span", new SpanElement(reader)));
                break;
            // A nested link is read by a new LinkElement with its own attributes, listeners and
            // items. Links inside links therefore nest to any depth, and each level stops on its
            // own end tag.
            case 5:
                items.addItem(StyleAttribute.ofElement("text:a", new LinkElement(reader)));
                break;
            // text:bookmark, bookmark-start and bookmark-end are three keys with three separate
            // classes, so each mark is written back as the same kind it was read as.
            case 6:
                items.addItem(StyleAttribute.ofElement("text:bookmark", new NameHandler(reader)));
                break;
            case 7:
                items.addItem(StyleAttribute.ofElement("text:bookmark-start", new NamedRef(reader)));
                break;
            case 8:
                items.addItem(StyleAttribute.ofElement("text:bookmark-end", new NameContentHandler(reader)));
                break;
            // The reference-mark keys, cases 9 to 11, follow the same pattern as the bookmarks,
            // with one class per key.
            case 9:
                items.addItem(StyleAttribute.ofElement("text:reference-mark", new NameField(reader)));
                break;
            case 10:
                items.addItem(StyleAttribute.ofElement("text:reference-mark-start", new NameRefField(reader)));
                break;
            case 11:
                items.addItem(StyleAttribute.ofElement("text:reference-mark-end", new NameValueField(reader)));
                break;
            case 12:
                items.addItem(StyleAttribute.ofElement("text:note", new NoteElement(reader)));
                break;
            case 13:
                items.addItem(StyleAttribute.ofElement("text:ruby", new RubyElement(reader)));
                break;
            // Stored under office:annotation, so writeElement puts it back under the office prefix
            // rather than text.
            case 14:
                items.addItem(StyleAttribute.ofElement("office:annotation", new Annotation2(reader)));
                break;
            case 15:
                items.addItem(StyleAttribute.ofElement("text:change-marks", new ChangeRef(reader)));
                break;
            // Cases 16 to 33 cover drawing content: shapes, group, frame, control, dr3d:scene,
            // custom shape and draw:a. Each is kept as its own object at the place where it was
            // read among the text.
            case 16:
                items.addItem(StyleAttribute.ofElement("draw:rect", new ShapeElement3(reader)));
                break;
            // draw:line is read as LineShape, which extends DrawShape3; draw:measure at case 27
            // uses DrawShape3 directly.
            case 17:
                items.addItem(StyleAttribute.ofElement("draw:line", new LineShape(reader)));
                break;
            case 18:
                items.addItem(StyleAttribute.ofElement("draw:polyline", new Polyline(reader)));
                break;
            case 19:
                items.addItem(StyleAttribute.ofElement("draw:polygon", new OdfPolyShape(reader)));
                break;
            case 20:
                items.addItem(StyleAttribute.ofElement("draw:regular-polygon", new CustomShape(reader)));
                break;
            case 21:
                items.addItem(StyleAttribute.ofElement("draw:path", new PathElement(reader)));
                break;
            case 22:
                items.addItem(StyleAttribute.ofElement("draw:circle", new CircleShape(reader)));
                break;
            case 23:
                items.addItem(StyleAttribute.ofElement("draw:ellipse", new DrawShape2(reader)));
                break;
            case 24:
                items.addItem(StyleAttribute.ofElement("draw:g", new GroupShape3(reader)));
                break;
            case 25:
                items.addItem(StyleAttribute.ofElement("draw:page-thumbnail", new ShapeAttributes(reader)));
                break;
            // draw:frame is kept as DrawFrame3, while draw:custom-shape and draw:a, below, use
            // DrawFrame2 and DrawFrame.
            case 26:
                items.addItem(StyleAttribute.ofElement("draw:frame", new DrawFrame3(reader)));
                break;
            case 27:
                items.addItem(StyleAttribute.ofElement("draw:measure", new DrawShape3(reader)));
                break;
            case 28:
                items.addItem(StyleAttribute.ofElement("draw:caption", new CaptionShape(reader)));
                break;
            case 29:
                items.addItem(StyleAttribute.ofElement("draw:connector", new ShapeElement2(reader)));
                break;
            case 30:
                items.addItem(StyleAttribute.ofElement("draw:control", new ControlElement(reader)));
                break;
            // The one dr3d key in the list; writeElement restores the dr3d prefix for it.
            case 31:
                items.addItem(StyleAttribute.ofElement("dr3d:scene", new Scene3D2(reader)));
                break;
            case 32:
                items.addItem(StyleAttribute.ofElement("draw:custom-shape", new DrawFrame2(reader)));
                break;
            // draw:a is read as DrawFrame and is kept apart from the text:a of case 5, which
            // recurses into this class.
            case 33:
                items.addItem(StyleAttribute.ofElement("draw:a", new DrawFrame(reader)));
                break;
            // Cases 34 to 118 are text fields, references and index marks. Each is read by its own
            // class and written back through it under the same name.
            case 34:
                items.addItem(StyleAttribute.ofElement("text:date", new DateElement2(reader)));
                break;
            case 35:
                items.addItem(StyleAttribute.ofElement("text:time", new TimeElement2(reader)));
                break;
            // text:page-number is kept as NumberFormatStyleExtended, while text:page-count at case
            // 82 uses NumberFormatStyle.
            case 36:
                items.addItem(StyleAttribute.ofElement("text:page-number", new NumberFormatStyleExtended(reader)));
                break;
            case 37:
                items.addItem(StyleAttribute.ofElement("text:page-continuation", new SelectPageElement(reader)));
                break;
            // The sender fields, cases 38 to 52, each have a class of their own, so the casts in
            // writeElement differ for each of them.
            case 38:
                items.addItem(StyleAttribute.ofElement("text:sender-firstname", new OdfFixedTextFieldB(reader)));
                break;
            case 39:
                items.addItem(StyleAttribute.ofElement("text:sender-lastname", new OdfFixedTextFieldD(reader)));
                break;
            case 40:
                items.addItem(StyleAttribute.ofElement("text:sender-initials", new OdfFixedTextFieldC(reader)));
                break;
            case 41:
                items.addItem(StyleAttribute.ofElement("text:sender-title", new FixedField(reader)));
                break;
            case 42:
                items.addItem(StyleAttribute.ofElement("text:sender-position", new FixedTextValue(reader)));
                break;
            case 43:
                items.addItem(StyleAttribute.ofElement("text:sender-email", new FixedTextItem(reader)));
                break;
            case 44:
                items.addItem(StyleAttribute.ofElement("text:sender-phone-private", new OdfFixedTextFieldE(reader)));
                break;
            case 45:
                items.addItem(StyleAttribute.ofElement("text:sender-fax", new OdfFixedTextFieldA(reader)));
                break;
            case 46:
                items.addItem(StyleAttribute.ofElement("text:sender-company", new FixedTextSpan(reader)));
                break;
            case 47:
                items.addItem(StyleAttribute.ofElement("text:sender-phone-work", new FixedTextField3(reader)));
                break;
            case 48:
                items.addItem(StyleAttribute.ofElement("text:sender-street", new FixedTextEntry(reader)));
                break;
            case 49:
                items.addItem(StyleAttribute.ofElement("text:sender-city", new FixedTextField2(reader)));
                break;
            case 50:
                items.addItem(StyleAttribute.ofElement("text:sender-postal-code", new FixedTextItem2(reader)));
                break;
            case 51:
                items.addItem(StyleAttribute.ofElement("text:sender-country", new FixedTextNote(reader)));
                break;
            case 52:
                items.addItem(StyleAttribute.ofElement("text:sender-state-or-province", new FixedTextNode(reader)));
                break;
            case 53:
                items.addItem(StyleAttribute.ofElement("text:author-name", new FixedTimeField(reader)));
                break;
            case 54:
                items.addItem(StyleAttribute.ofElement("text:author-initials", new FixedDateField(reader)));
                break;
            case 55:
                items.addItem(StyleAttribute.ofElement("text:chapter", new OutlineEntry(reader)));
                break;
            case 56:
                items.addItem(StyleAttribute.ofElement("text:file-name", new FileNameElement(reader)));
                break;
            case 57:
                items.addItem(StyleAttribute.ofElement("text:template-name", new IndexDisplay(reader)));
                break;
            // Cases 58 to 62 cover the variable and user-field keys, and each stores the class
            // named here.
            case 58:
                items.addItem(StyleAttribute.ofElement("text:variable-set", new CellValue3(reader)));
                break;
            case 59:
                items.addItem(StyleAttribute.ofElement("text:variable-get", new DataStyleReference2(reader)));
                break;
            case 60:
                items.addItem(StyleAttribute.ofElement("text:variable-input", new NamedValueField(reader)));
                break;
            case 61:
                items.addItem(StyleAttribute.ofElement("text:user-field-get", new DataStyleReference(reader)));
                break;
            case 62:
                items.addItem(StyleAttribute.ofElement("text:user-field-input", new IndexTemplate(reader)));
                break;
            case 63:
                items.addItem(StyleAttribute.ofElement("text:sequence", new SequenceField(reader)));
                break;
            case 64:
                items.addItem(StyleAttribute.ofElement("text:expression", new CellValue2(reader)));
                break;
            case 65:
                items.addItem(StyleAttribute.ofElement("text:text-input", new TextInputElement(reader)));
                break;
            case 66:
                items.addItem(StyleAttribute.ofElement("text:initial-creator", new TextFixedElement(reader)));
                break;
            case 67:
                items.addItem(StyleAttribute.ofElement("text:creation-date", new DateElement(reader)));
                break;
            case 68:
                items.addItem(StyleAttribute.ofElement("text:creation-time", new TimeElement(reader)));
                break;
            case 69:
                items.addItem(StyleAttribute.ofElement("text:description", new DescriptionElement(reader)));
                break;
            case 70:
                items.addItem(StyleAttribute.ofElement("text:user-defined", new DataStyleValue(reader)));
                break;
            case 71:
                items.addItem(StyleAttribute.ofElement("text:print-time", new DateField2(reader)));
                break;
            case 72:
                items.addItem(StyleAttribute.ofElement("text:print-date", new PrintDateElement(reader)));
                break;
            case 73:
                items.addItem(StyleAttribute.ofElement("text:printed-by", new FixedTextField(reader)));
                break;
            case 74:
                items.addItem(StyleAttribute.ofElement("text:title", new FixedTextElement(reader)));
                break;
            case 75:
                items.addItem(StyleAttribute.ofElement("text:subject", new FixedTextProperties(reader)));
                break;
            case 76:
                items.addItem(StyleAttribute.ofElement("text:keywords", new TextFixedAltElement(reader)));
                break;
            case 77:
                items.addItem(StyleAttribute.ofElement("text:editing-cycles", new FixedText(reader)));
                break;
            case 78:
                items.addItem(StyleAttribute.ofElement("text:editing-duration", new DataStyleDuration(reader)));
                break;
            case 79:
                items.addItem(StyleAttribute.ofElement("text:modification-time", new TimeField(reader)));
                break;
            case 80:
                items.addItem(StyleAttribute.ofElement("text:modification-date", new DateField(reader)));
                break;
            case 81:
                items.addItem(StyleAttribute.ofElement("text:creator", new CreatorElement(reader)));
                break;
            case 82:
                items.addItem(StyleAttribute.ofElement("text:page-count", new NumberFormatStyle(reader)));
                break;
            case 83:
                items.addItem(StyleAttribute.ofElement("text:paragraph-count", new ParagraphCountElement(reader)));
                break;
            case 84:
                items.addItem(StyleAttribute.ofElement("text:word-count", new NumberStyle7(reader)));
                break;
            case 85:
                items.addItem(StyleAttribute.ofElement("text:character-count", new NumberStyle4(reader)));
                break;
            case 86:
                items.addItem(StyleAttribute.ofElement("text:table-count", new TableCountElement(reader)));
                break;
            case 87:
                items.addItem(StyleAttribute.ofElement("text:image-count", new NumberStyle5(reader)));
                break;
            case 88:
                items.addItem(StyleAttribute.ofElement("text:object-count", new NumberStyle6(reader)));
                break;
            // Cases 89 to 93 cover the database fields, one class per key.
            case 89:
                items.addItem(StyleAttribute.ofElement("text:database-display", new DatabaseDisplayElement(reader)));
                break;
            case 90:
                items.addItem(StyleAttribute.ofElement("text:database-next", new DatabaseNextElement(reader)));
                break;
            case 91:
                items.addItem(StyleAttribute.ofElement("text:database-row-select", new DatabaseRowSelectElement(reader)));
                break;
            case 92:
                items.addItem(StyleAttribute.ofElement("text:database-row-number", new DatabaseRowNumberElement(reader)));
                break;
            case 93:
                items.addItem(StyleAttribute.ofElement("text:database-name", new DatabaseNameElement(reader)));
                break;
            case 94:
                items.addItem(StyleAttribute.ofElement("text:page-variable-set", new PageVariableSetElement(reader)));
                break;
            case 95:
                items.addItem(StyleAttribute.ofElement("text:page-variable-get", new PageVariableGetElement(reader)));
                break;
            case 96:
                items.addItem(StyleAttribute.ofElement("text:placeholder", new PlaceholderElement2(reader)));
                break;
            case 97:
                items.addItem(StyleAttribute.ofElement("text:conditional-text", new ConditionalValue(reader)));
                break;
            case 98:
                items.addItem(StyleAttribute.ofElement("text:hidden-text", new HiddenTextElement(reader)));
                break;
            case 99:
                items.addItem(StyleAttribute.ofElement("text:reference-ref", new ReferenceRefElement(reader)));
                break;
            // text:bookmark-ref is kept as ReferenceRef, while text:reference-ref at case 99 uses
            // ReferenceRefElement; the two are cast back separately.
            case 100:
                items.addItem(StyleAttribute.ofElement("text:bookmark-ref", new ReferenceRef(reader)));
                break;
            case 101:
                items.addItem(StyleAttribute.ofElement("text:note-ref", new ReferenceElement(reader)));
                break;
            case 102:
                items.addItem(StyleAttribute.ofElement("text:sequence-ref", new ReferenceField(reader)));
                break;
            case 103:
                items.addItem(StyleAttribute.ofElement("text:script", new ScriptElement(reader)));
                break;
            case 104:
                items.addItem(StyleAttribute.ofElement("text:execute-macro", new EventListeners2(reader)));
                break;
            case 105:
                items.addItem(StyleAttribute.ofElement("text:hidden-paragraph", new HiddenParagraphElement(reader)));
                break;
            case 106:
                items.addItem(StyleAttribute.ofElement("text:dde-connection", new DdeConnectionElement(reader)));
                break;
            case 107:
                items.addItem(StyleAttribute.ofElement("text:measure", new TextKindField(reader)));
                break;
            case 108:
                items.addItem(StyleAttribute.ofElement("text:table-formula", new TableFormulaElement(reader)));
                break;
            // Cases 109 to 118 cover the start, end and single index marks and the bibliography
            // mark, each with its own class.
            case 109:
                items.addItem(StyleAttribute.ofElement("text:toc-mark-start", new TextIdLevelElement(reader)));
                break;
            case 110:
                items.addItem(StyleAttribute.ofElement("text:toc-mark-end", new TextIdElement(reader)));
                break;
            case 111:
                items.addItem(StyleAttribute.ofElement("text:toc-mark", new StringValueLevelElement(reader)));
                break;
            case 112:
                items.addItem(StyleAttribute.ofElement("text:user-index-mark-start", new IndexMark2(reader)));
                break;
            case 113:
                items.addItem(StyleAttribute.ofElement("text:user-index-mark-end", new Heading(reader)));
                break;
            case 114:
                items.addItem(StyleAttribute.ofElement("text:user-index-mark", new IndexMark(reader)));
                break;
            case 115:
                items.addItem(StyleAttribute.ofElement("text:alphabetical-index-mark-start", new IndexEntryWithIdStrings(reader)));
                break;
            case 116:
                items.addItem(StyleAttribute.ofElement("text:alphabetical-index-mark-end", new IndexEntryIdElement(reader)));
                break;
            case 117:
                items.addItem(StyleAttribute.ofElement("text:alphabetical-index-mark", new IndexEntryStrings(reader)));
                break;
            case 118:
                items.addItem(StyleAttribute.ofElement("text:bibliography-mark", new BibliographyHandler(reader)));
                break;
            // Cases 119 to 121 keep presentation:header, footer and date-time under the
            // presentation prefix, which writeElement restores.
            case 119:
                items.addItem(StyleAttribute.ofElement("presentation:header", new IgnoredTextElement(reader)));
                break;
            case 120:
                items.addItem(StyleAttribute.ofElement("presentation:footer", new IgnoredElement(reader)));
                break;
            case 121:
                items.addItem(StyleAttribute.ofElement("presentation:date-time", new PassThroughElement(reader)));
                break;
            // text:sheet-name is the one content child kept as a plain string: the joined text
            // from readText. Its attributes are not read, so only its text is written back.
            case 122:
                items.addItem(StyleAttribute.ofString("text:sheet-name", readText(reader)));
                break;
            // Every index ITEM_NAMES can give, 0 to 122, has a case above, so this is not reached
            // from readElement.
            default:
                break;
        }
    }

    /**
     * Reads the text of a child element, joining the pieces split by other nodes.
     */
    private static String readText(XmlReader reader)
    {
        // readString takes the child's leading text and moves the reader on to the node that ended
        // it.
        String text = reader.readString();
        if (!reader.isEmptyElement())
        {
            // Each pass reads past the node that broke the text and appends the next run. The loop
            // stops as soon as the reader stands on an end tag, and the caller's next read moves
            // on from there.
            while (reader.getNodeType() != XmlNodeType.EndElement)
            {
                reader.read();
                // Runs are joined in order, so "ab" followed by "cd" gives "abcd".
                text = StringHelper.concat(text, reader.readString());
            }
        }
        return text;
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // The prefix and name come from the caller, e.g. ("text", writer, "a") from case 5 below
        // for a nested link, so this class never chooses its own tag name.
        writer.writeStartElement(prefix, name, null);
        // Attributes go out in this fixed order, not the order read. Only non-null fields are
        // written, so an attribute absent when read stays absent.
        if (this.type != null)
            writer.writeAttributeString("xlink:type", this.type);
        if (this.href != null)
            writer.writeAttributeString("xlink:href", this.href);
        if (this.actuate != null)
            writer.writeAttributeString("xlink:actuate", this.actuate);
        if (this.name != null)
            writer.writeAttributeString("office:name", this.name);
        if (this.title != null)
            writer.writeAttributeString("office:title", this.title);
        if (this.targetFrameName != null)
            writer.writeAttributeString("office:target-frame-name", this.targetFrameName);
        if (this.show != null)
            writer.writeAttributeString("xlink:show", this.show);
        if (this.styleName != null)
            writer.writeAttributeString("text:style-name", this.styleName);
        if (this.visitedStyleName != null)
            writer.writeAttributeString("text:visited-style-name", this.visitedStyleName);
        // Always written as office:event-listeners, whatever prefix it had when read.
        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", writer, "event-listeners");
        // Items go out in stored order, so text runs and children interleave as they did in the
        // document.
        for (StyleAttribute item : this.items)
        {
            // Text runs are tested before the switch. "_TEXT" is not in ITEM_NAMES, so it would
            // otherwise fall to default and be dropped.
            if ("_TEXT".equals(item.getName()))
            {
                // Uses writeString, not a raw write, so the writer escapes any markup characters
                // the text holds.
                writer.writeString((String) item.readValue());
                continue;
            }
            // Each key is split back into the prefix and local name it was read under; for
            // example, "text:span" is index 4, which writes prefix "text" and name "span". The
            // cast must name the class that readItem stored for that key.
            switch (ITEM_NAMES.indexOf(item.getName()))
            {
                // Keys with the text prefix go back under "text", so case 0 writes text:s.
                case 0:
                    ((SpaceElement) item.readValue()).writeElement("text", writer, "s");
                    break;
                case 1:
                    ((TabElement) item.readValue()).writeElement("text", writer, "tab");
                    break;
                case 2:
                    ((TextGroupElement) item.readValue()).writeElement("text", writer, "line-break");
                    break;
                case 3:
                    ((SortKeys) item.readValue()).writeElement("text", writer, "soft-page-break");
                    break;
                case 4:
                    ((SpanElement) item.readValue()).writeElement("text", writer, "span");
                    break;
                // A nested link writes its own tag, attributes, listeners and items through this
                // same method.
                case 5:
                    ((LinkElement) item.readValue()).writeElement("text", writer, "a");
                    break;
                case 6:
                    ((NameHandler) item.readValue()).writeElement("text", writer, "bookmark");
                    break;
                case 7:
                    ((NamedRef) item.readValue()).writeElement("text", writer, "bookmark-start");
                    break;
                case 8:
                    ((NameContentHandler) item.readValue()).writeElement("text", writer, "bookmark-end");
                    break;
                case 9:
                    ((NameField) item.readValue()).writeElement("text", writer, "reference-mark");
                    break;
                case 10:
                    ((NameRefField) item.readValue()).writeElement("text", writer, "reference-mark-start");
                    break;
                case 11:
                    ((NameValueField) item.readValue()).writeElement("text", writer, "reference-mark-end");
                    break;
                case 12:
                    ((NoteElement) item.readValue()).writeElement("text", writer, "note");
                    break;
                case 13:
                    ((RubyElement) item.readValue()).writeElement("text", writer, "ruby");
                    break;
                // Uses the office prefix, matching the office:annotation key.
                case 14:
                    ((Annotation2) item.readValue()).writeElement("office", writer, "annotation");
                    break;
                case 15:
                    ((ChangeRef) item.readValue()).writeElement("text", writer, "change-marks");
                    break;
                // Drawing keys 16 to 33 go back under "draw", apart from the dr3d scene.
                case 16:
                    ((ShapeElement3) item.readValue()).writeElement("draw", writer, "rect");
                    break;
                case 17:
                    ((LineShape) item.readValue()).writeElement("draw", writer, "line");
                    break;
                case 18:
                    ((Polyline) item.readValue()).writeElement("draw", writer, "polyline");
                    break;
                case 19:
                    ((OdfPolyShape) item.readValue()).writeElement("draw", writer, "polygon");
                    break;
                case 20:
                    ((CustomShape) item.readValue()).writeElement("draw", writer, "regular-polygon");
                    break;
                case 21:
                    ((PathElement) item.readValue()).writeElement("draw", writer, "path");
                    break;
                case 22:
                    ((CircleShape) item.readValue()).writeElement("draw", writer, "circle");
                    break;
                case 23:
                    ((DrawShape2) item.readValue()).writeElement("draw", writer, "ellipse");
                    break;
                case 24:
                    ((GroupShape3) item.readValue()).writeElement("draw", writer, "g");
                    break;
                case 25:
                    ((ShapeAttributes) item.readValue()).writeElement("draw", writer, "page-thumbnail");
                    break;
                case 26:
                    ((DrawFrame3) item.readValue()).writeElement("draw", writer, "frame");
                    break;
                case 27:
                    ((DrawShape3) item.readValue()).writeElement("draw", writer, "measure");
                    break;
                case 28:
                    ((CaptionShape) item.readValue()).writeElement("draw", writer, "caption");
                    break;
                case 29:
                    ((ShapeElement2) item.readValue()).writeElement("draw", writer, "connector");
                    break;
                case 30:
                    ((ControlElement) item.readValue()).writeElement("draw", writer, "control");
                    break;
                // The dr3d prefix, for the only three-dimensional key.
                case 31:
                    ((Scene3D2) item.readValue()).writeElement("dr3d", writer, "scene");
                    break;
                case 32:
                    ((DrawFrame2) item.readValue()).writeElement("draw", writer, "custom-shape");
                    break;
                // Written with name "a" under the draw prefix, so it stays distinct from the
                // text:a of case 5.
                case 33:
                    ((DrawFrame) item.readValue()).writeElement("draw", writer, "a");
                    break;
                // From case 34 up to case 118, every field and mark is written under the text
                // prefix.
                case 34:
                    ((DateElement2) item.readValue()).writeElement("text", writer, "date");
                    break;
                case 35:
                    ((TimeElement2) item.readValue()).writeElement("text", writer, "time");
                    break;
                case 36:
                    ((NumberFormatStyleExtended) item.readValue()).writeElement("text", writer, "page-number");
                    break;
                case 37:
                    ((SelectPageElement) item.readValue()).writeElement("text", writer, "page-continuation");
                    break;
                case 38:
                    ((OdfFixedTextFieldB) item.readValue()).writeElement("text", writer, "sender-firstname");
                    break;
                case 39:
                    ((OdfFixedTextFieldD) item.readValue()).writeElement("text", writer, "sender-lastname");
                    break;
                case 40:
                    ((OdfFixedTextFieldC) item.readValue()).writeElement("text", writer, "sender-initials");
                    break;
                case 41:
                    ((FixedField) item.readValue()).writeElement("text", writer, "sender-title");
                    break;
                case 42:
                    ((FixedTextValue) item.readValue()).writeElement("text", writer, "sender-position");
                    break;
                case 43:
                    ((FixedTextItem) item.readValue()).writeElement("text", writer, "sender-email");
                    break;
                case 44:
                    ((OdfFixedTextFieldE) item.readValue()).writeElement("text", writer, "sender-phone-private");
                    break;
                case 45:
                    ((OdfFixedTextFieldA) item.readValue()).writeElement("text", writer, "sender-fax");
                    break;
                case 46:
                    ((FixedTextSpan) item.readValue()).writeElement("text", writer, "sender-company");
                    break;
                case 47:
                    ((FixedTextField3) item.readValue()).writeElement("text", writer, "sender-phone-work");
                    break;
                case 48:
                    ((FixedTextEntry) item.readValue()).writeElement("text", writer, "sender-street");
                    break;
                case 49:
                    ((FixedTextField2) item.readValue()).writeElement("text", writer, "sender-city");
                    break;
                case 50:
                    ((FixedTextItem2) item.readValue()).writeElement("text", writer, "sender-postal-code");
                    break;
                case 51:
                    ((FixedTextNote) item.readValue()).writeElement("text", writer, "sender-country");
                    break;
                case 52:
                    ((FixedTextNode) item.readValue()).writeElement("text", writer, "sender-state-or-province");
                    break;
                case 53:
                    ((FixedTimeField) item.readValue()).writeElement("text", writer, "author-name");
                    break;
                case 54:
                    ((FixedDateField) item.readValue()).writeElement("text", writer, "author-initials");
                    break;
                case 55:
                    ((OutlineEntry) item.readValue()).writeElement("text", writer, "chapter");
                    break;
                case 56:
                    ((FileNameElement) item.readValue()).writeElement("text", writer, "file-name");
                    break;
                case 57:
                    ((IndexDisplay) item.readValue()).writeElement("text", writer, "template-name");
                    break;
                case 58:
                    ((CellValue3) item.readValue()).writeElement("text", writer, "variable-set");
                    break;
                case 59:
                    ((DataStyleReference2) item.readValue()).writeElement("text", writer, "variable-get");
                    break;
                case 60:
                    ((NamedValueField) item.readValue()).writeElement("text", writer, "variable-input");
                    break;
                case 61:
                    ((DataStyleReference) item.readValue()).writeElement("text", writer, "user-field-get");
                    break;
                case 62:
                    ((IndexTemplate) item.readValue()).writeElement("text", writer, "user-field-input");
                    break;
                case 63:
                    ((SequenceField) item.readValue()).writeElement("text", writer, "sequence");
                    break;
                case 64:
                    ((CellValue2) item.readValue()).writeElement("text", writer, "expression");
                    break;
                case 65:
                    ((TextInputElement) item.readValue()).writeElement("text", writer, "text-input");
                    break;
                case 66:
                    ((TextFixedElement) item.readValue()).writeElement("text", writer, "initial-creator");
                    break;
                case 67:
                    ((DateElement) item.readValue()).writeElement("text", writer, "creation-date");
                    break;
                case 68:
                    ((TimeElement) item.readValue()).writeElement("text", writer, "creation-time");
                    break;
                case 69:
                    ((DescriptionElement) item.readValue()).writeElement("text", writer, "description");
                    break;
                case 70:
                    ((DataStyleValue) item.readValue()).writeElement("text", writer, "user-defined");
                    break;
                case 71:
                    ((DateField2) item.readValue()).writeElement("text", writer, "print-time");
                    break;
                case 72:
                    ((PrintDateElement) item.readValue()).writeElement("text", writer, "print-date");
                    break;
                case 73:
                    ((FixedTextField) item.readValue()).writeElement("text", writer, "printed-by");
                    break;
                case 74:
                    ((FixedTextElement) item.readValue()).writeElement("text", writer, "title");
                    break;
                case 75:
                    ((FixedTextProperties) item.readValue()).writeElement("text", writer, "subject");
                    break;
                case 76:
                    ((TextFixedAltElement) item.readValue()).writeElement("text", writer, "keywords");
                    break;
                case 77:
                    ((FixedText) item.readValue()).writeElement("text", writer, "editing-cycles");
                    break;
                case 78:
                    ((DataStyleDuration) item.readValue()).writeElement("text", writer, "editing-duration");
                    break;
                case 79:
                    ((TimeField) item.readValue()).writeElement("text", writer, "modification-time");
                    break;
                case 80:
                    ((DateField) item.readValue()).writeElement("text", writer, "modification-date");
                    break;
                case 81:
                    ((CreatorElement) item.readValue()).writeElement("text", writer, "creator");
                    break;
                case 82:
                    ((NumberFormatStyle) item.readValue()).writeElement("text", writer, "page-count");
                    break;
                case 83:
                    ((ParagraphCountElement) item.readValue()).writeElement("text", writer, "paragraph-count");
                    break;
                case 84:
                    ((NumberStyle7) item.readValue()).writeElement("text", writer, "word-count");
                    break;
                case 85:
                    ((NumberStyle4) item.readValue()).writeElement("text", writer, "character-count");
                    break;
                case 86:
                    ((TableCountElement) item.readValue()).writeElement("text", writer, "table-count");
                    break;
                case 87:
                    ((NumberStyle5) item.readValue()).writeElement("text", writer, "image-count");
                    break;
                case 88:
                    ((NumberStyle6) item.readValue()).writeElement("text", writer, "object-count");
                    break;
                // The database fields, cases 89 to 93, are cast to the same classes that readItem
                // stored for them.
                case 89:
                    ((DatabaseDisplayElement) item.readValue()).writeElement("text", writer, "database-display");
                    break;
                case 90:
                    ((DatabaseNextElement) item.readValue()).writeElement("text", writer, "database-next");
                    break;
                case 91:
                    ((DatabaseRowSelectElement) item.readValue()).writeElement("text", writer, "database-row-select");
                    break;
                case 92:
                    ((DatabaseRowNumberElement) item.readValue()).writeElement("text", writer, "database-row-number");
                    break;
                case 93:
                    ((DatabaseNameElement) item.readValue()).writeElement("text", writer, "database-name");
                    break;
                case 94:
                    ((PageVariableSetElement) item.readValue()).writeElement("text", writer, "page-variable-set");
                    break;
                case 95:
                    ((PageVariableGetElement) item.readValue()).writeElement("text", writer, "page-variable-get");
                    break;
                case 96:
                    ((PlaceholderElement2) item.readValue()).writeElement("text", writer, "placeholder");
                    break;
                case 97:
                    ((ConditionalValue) item.readValue()).writeElement("text", writer, "conditional-text");
                    break;
                case 98:
                    ((HiddenTextElement) item.readValue()).writeElement("text", writer, "hidden-text");
                    break;
                case 99:
                    ((ReferenceRefElement) item.readValue()).writeElement("text", writer, "reference-ref");
                    break;
                case 100:
                    ((ReferenceRef) item.readValue()).writeElement("text", writer, "bookmark-ref");
                    break;
                case 101:
                    ((ReferenceElement) item.readValue()).writeElement("text", writer, "note-ref");
                    break;
                case 102:
                    ((ReferenceField) item.readValue()).writeElement("text", writer, "sequence-ref");
                    break;
                case 103:
                    ((ScriptElement) item.readValue()).writeElement("text", writer, "script");
                    break;
                case 104:
                    ((EventListeners2) item.readValue()).writeElement("text", writer, "execute-macro");
                    break;
                case 105:
                    ((HiddenParagraphElement) item.readValue()).writeElement("text", writer, "hidden-paragraph");
                    break;
                case 106:
                    ((DdeConnectionElement) item.readValue()).writeElement("text", writer, "dde-connection");
                    break;
                case 107:
                    ((TextKindField) item.readValue()).writeElement("text", writer, "measure");
                    break;
                case 108:
                    ((TableFormulaElement) item.readValue()).writeElement("text", writer, "table-formula");
                    break;
                case 109:
                    ((TextIdLevelElement) item.readValue()).writeElement("text", writer, "toc-mark-start");
                    break;
                case 110:
                    ((TextIdElement) item.readValue()).writeElement("text", writer, "toc-mark-end");
                    break;
                case 111:
                    ((StringValueLevelElement) item.readValue()).writeElement("text", writer, "toc-mark");
                    break;
                // The index-mark cases, 109 to 118, cast back to one class per key, as in
                // readItem.
                case 112:
                    ((IndexMark2) item.readValue()).writeElement("text", writer, "user-index-mark-start");
                    break;
                case 113:
                    ((Heading) item.readValue()).writeElement("text", writer, "user-index-mark-end");
                    break;
                case 114:
                    ((IndexMark) item.readValue()).writeElement("text", writer, "user-index-mark");
                    break;
                case 115:
                    ((IndexEntryWithIdStrings) item.readValue()).writeElement("text", writer, "alphabetical-index-mark-start");
                    break;
                case 116:
                    ((IndexEntryIdElement) item.readValue()).writeElement("text", writer, "alphabetical-index-mark-end");
                    break;
                case 117:
                    ((IndexEntryStrings) item.readValue()).writeElement("text", writer, "alphabetical-index-mark");
                    break;
                case 118:
                    ((BibliographyHandler) item.readValue()).writeElement("text", writer, "bibliography-mark");
                    break;
                // Cases 119 to 121 write under the presentation prefix that their keys carry.
                case 119:
                    ((IgnoredTextElement) item.readValue()).writeElement("presentation", writer, "header");
                    break;
                case 120:
                    ((IgnoredElement) item.readValue()).writeElement("presentation", writer, "footer");
                    break;
                case 121:
                    ((PassThroughElement) item.readValue()).writeElement("presentation", writer, "date-time");
                    break;
                case 122:
                    // The one string item besides "_TEXT". The text that readText gathered is
                    // handed to writeTextElement under the text prefix and the sheet-name name,
                    // with the false flag passed as it stands.
                    writeTextElement("text", writer, "sheet-name", (String) item.readValue(), false);
                    break;
                // Not reached by items this class stores, because every key besides "_TEXT" comes
                // from ITEM_NAMES and has a case.
                default:
                    break;
            }
        }
        // Closes the start tag written at the top after every item, so all content stays inside
        // the link.
        writer.writeEndElement();
    }
}

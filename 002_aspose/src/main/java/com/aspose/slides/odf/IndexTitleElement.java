/*
 * Holds a text:index-title element read from ODF XML and writes it back out. readElement first
 * stores the six known attributes as raw strings, then walks the children up to the matching end
 * tag. Each child whose name is in ITEM_NAMES is built by readItem into its own element object and
 * appended to items with that name; any other child is skipped and not kept. writeElement emits
 * the non-null attributes, then replays items in stored order, using each stored name to choose
 * the cast and the prefix and local name to write. The order of NAMES and ITEM_NAMES must match
 * the case numbers in readAttributes, readItem and writeElement.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:index-title section of an index body: its style, name, protection and id, and its
 * block content (headings, paragraphs, lists, tables, sections, indexes, shapes, change marks and
 * nested index titles) in document order.
 */
public class IndexTitleElement extends ElementBase2
{
    // text:style-name
    private String styleName;
    // text:name
    private String name;
    // text:protected
    private String protectedFlag;
    // text:protection-key
    private String protectionKey;
    // text:protection-key-digest-algorithm
    private String protectionKeyDigestAlgorithm;
    // xml:id
    private String xmlId;
    // The content in document order: child elements under their qualified names.
    private List<StyleAttribute> items;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("text:style-name", "text:name",
            "text:protected", "text:protection-key", "text:protection-key-digest-algorithm", "xml:id");

    /**
     * The content elements, matched by qualified name (the usual prefix of the namespace and the
     * local name). The case numbers in readItem and writeElement depend on this order.
     */
    private static final StringSwitchMap ITEM_NAMES = new StringSwitchMap("text:h", "text:p", "text:list",
            "text:numbered-paragraph", "table:table", "draw:a", "text:section", "text:soft-page-break",
            "text:table-of-content", "text:illustration-index", "text:table-index", "text:object-index",
            "text:user-index", "text:alphabetical-index", "text:bibliography", "draw:rect", "draw:line",
            "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle",
            "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption",
            "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "text:change",
            "text:change-start", "text:change-end", "text:index-title");

    public IndexTitleElement(XmlReader reader)
    {
        super(reader);
    }

    public IndexTitleElement()
    {
    }

    @Override
    protected void reset()
    {
        // items starts empty here, and readItem and writeElement use it without a null check, so
        // it must exist before either runs.
        items = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
    }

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
        // The name is captured before readAttributes moves the reader, because the loop below
        // compares every end tag against it to know when this element is finished.
        String localName = reader.getLocalName();
        // Attributes are read before the empty-element test, and readAttributes ends with
        // moveToElement, so isEmptyElement is asked of the element itself and not of its last
        // attribute.
        readAttributes(reader);
        // A self-closing element has no children or end tag, so the loop would otherwise read into
        // the parent's content.
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the reader already stands on the node after the skipped subtree, so
        // the loop must not call read() again; with skip true the condition tests only isEof and
        // keeps that position.
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            // Cleared at the start of every pass, so only the pass right after a skip avoids
            // read(); later passes advance normally.
            skip = false;
            // Text, whitespace, comments and end tags of inner elements are passed over here; only
            // element starts can become items.
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // The child is looked up with the same naming helper readAttributes uses, so a child
            // such as draw:frame is found at position 25 of ITEM_NAMES, and any name not listed
            // falls through to the skip below.
            int item = ITEM_NAMES.indexOf(getAttributeName(reader));
            if (item >= 0)
            {
                // The child object reads its own element from the reader; skip stays false, so the
                // next pass calls read() to move on from wherever that object left the reader.
                readItem(reader, item);
                continue;
            }
            // No child element is kept.
            reader.skip();
            // Anything not in ITEM_NAMES is dropped here, so writeElement cannot write it back.
            skip = true;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Visits each attribute once; moveToNextAttribute returns false after the last, which ends
        // the loop.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            // Attribute names are matched whole, prefix included, so an attribute in another
            // namespace with the same local name does not match. Attributes not in NAMES are
            // ignored and lost on write.
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // Values are kept as the raw strings from the document, with no parsing or
                    // checks, so writeElement reproduces them exactly.
                    styleName = reader.getValue();
                    break;
                case 1:
                    name = reader.getValue();
                    break;
                case 2:
                    protectedFlag = reader.getValue();
                    break;
                case 3:
                    protectionKey = reader.getValue();
                    break;
                case 4:
                    protectionKeyDigestAlgorithm = reader.getValue();
                    break;
                case 5:
                    xmlId = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node; readElement relies on
        // this for isEmptyElement and for reading the children.
        reader.moveToElement();
    }

    /**
     * Reads the content element at the reader, whose position in ITEM_NAMES is given, and
     * appends it.
     */
    private void readItem(XmlReader reader, int item)
    {
        // item is a position in ITEM_NAMES, so each case number here must name the same element as
        // that position and as the matching case in writeElement.
        switch (item)
        {
            case 0:
                // The qualified name is stored with each object because writeElement looks it up
                // again in ITEM_NAMES to choose the cast and the element name to write.
                items.addItem(StyleAttribute.ofElement("text:h", new HeadingElement(reader)));
                break;
            case 1:
                items.addItem(StyleAttribute.ofElement("text:p", new ParagraphElement(reader)));
                break;
            case 2:
                items.addItem(StyleAttribute.ofElement("text:list", new ListElement(reader)));
                break;
            case 3:
                // text:numbered-paragraph is read with ListLevelStyle2 and must be cast back to
                // that type in writeElement case 3.
                items.addItem(StyleAttribute.ofElement("text:numbered-paragraph", new ListLevelStyle2(reader)));
                break;
            case 4:
                items.addItem(StyleAttribute.ofElement("table:table", new TableElement2(reader)));
                break;
            case 5:
                items.addItem(StyleAttribute.ofElement("draw:a", new DrawFrame(reader)));
                break;
            case 6:
                items.addItem(StyleAttribute.ofElement("text:section", new SectionElement(reader)));
                break;
            case 7:
                // text:soft-page-break is read with SortKeys; writeElement case 7 casts back to
                // the same type.
                items.addItem(StyleAttribute.ofElement("text:soft-page-break", new SortKeys(reader)));
                break;
            case 8:
                items.addItem(StyleAttribute.ofElement("text:table-of-content", new TableOfContentElement(reader)));
                break;
            case 9:
                items.addItem(StyleAttribute.ofElement("text:illustration-index", new IllustrationIndexElement(reader)));
                break;
            case 10:
                items.addItem(StyleAttribute.ofElement("text:table-index", new TableIndexElement(reader)));
                break;
            case 11:
                items.addItem(StyleAttribute.ofElement("text:object-index", new AlphabeticalIndex2(reader)));
                break;
            case 12:
                items.addItem(StyleAttribute.ofElement("text:user-index", new UserIndexSource(reader)));
                break;
            case 13:
                items.addItem(StyleAttribute.ofElement("text:alphabetical-index", new AlphabeticalIndexSource(reader)));
                break;
            case 14:
                items.addItem(StyleAttribute.ofElement("text:bibliography", new BibliographyIndex(reader)));
                break;
            case 15:
                items.addItem(StyleAttribute.ofElement("draw:rect", new ShapeElement3(reader)));
                break;
            case 16:
                items.addItem(StyleAttribute.ofElement("draw:line", new LineShape(reader)));
                break;
            case 17:
                items.addItem(StyleAttribute.ofElement("draw:polyline", new Polyline(reader)));
                break;
            case 18:
                items.addItem(StyleAttribute.ofElement("draw:polygon", new OdfPolyShape(reader)));
                break;
            case 19:
                items.addItem(StyleAttribute.ofElement("draw:regular-polygon", new CustomShape(reader)));
                break;
            case 20:
                items.addItem(StyleAttribute.ofElement("draw:path", new PathElement(reader)));
                break;
            case 21:
                items.addItem(StyleAttribute.ofElement("draw:circle", new CircleShape(reader)));
                break;
            case 22:
                items.addItem(StyleAttribute.ofElement("draw:ellipse", new DrawShape2(reader)));
                break;
            case 23:
                items.addItem(StyleAttribute.ofElement("draw:g", new GroupShape3(reader)));
                break;
            case 24:
                items.addItem(StyleAttribute.ofElement("draw:page-thumbnail", new ShapeAttributes(reader)));
                break;
            case 25:
                items.addItem(StyleAttribute.ofElement("draw:frame", new DrawFrame3(reader)));
                break;
            case 26:
                items.addItem(StyleAttribute.ofElement("draw:measure", new DrawShape3(reader)));
                break;
            case 27:
                items.addItem(StyleAttribute.ofElement("draw:caption", new CaptionShape(reader)));
                break;
            case 28:
                items.addItem(StyleAttribute.ofElement("draw:connector", new ShapeElement2(reader)));
                break;
            case 29:
                items.addItem(StyleAttribute.ofElement("draw:control", new ControlElement(reader)));
                break;
            case 30:
                items.addItem(StyleAttribute.ofElement("dr3d:scene", new Scene3D2(reader)));
                break;
            case 31:
                items.addItem(StyleAttribute.ofElement("draw:custom-shape", new DrawFrame2(reader)));
                break;
            case 32:
                // The three change elements share ChangeRef, so only the name stored with the
                // item, for example text:change-start, tells writeElement which of the three to
                // write back.
                items.addItem(StyleAttribute.ofElement("text:change", new ChangeRef(reader)));
                break;
            case 33:
                items.addItem(StyleAttribute.ofElement("text:change-start", new ChangeRef(reader)));
                break;
            case 34:
                items.addItem(StyleAttribute.ofElement("text:change-end", new ChangeRef(reader)));
                break;
            case 35:
                // An index title can hold index titles, so reading recurses into a new
                // IndexTitleElement that consumes the nested element.
                items.addItem(StyleAttribute.ofElement("text:index-title", new IndexTitleElement(reader)));
                break;
            // readElement calls this only with positions found in ITEM_NAMES, all between 0 and
            // 35, so this branch is not reached from there.
            default:
                break;
        }
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // The prefix and name come from the caller, so the same object can be written under
        // whatever element name the parent asks for.
        writer.writeStartElement(prefix, name, null);
        // Each attribute is written only when it was present on input or set since, so an absent
        // attribute stays absent; all attributes must go out before the first child element.
        if (this.styleName != null)
            writer.writeAttributeString("text:style-name", this.styleName);
        if (this.name != null)
            writer.writeAttributeString("text:name", this.name);
        if (this.protectedFlag != null)
            writer.writeAttributeString("text:protected", this.protectedFlag);
        if (this.protectionKey != null)
            writer.writeAttributeString("text:protection-key", this.protectionKey);
        if (this.protectionKeyDigestAlgorithm != null)
            writer.writeAttributeString("text:protection-key-digest-algorithm", this.protectionKeyDigestAlgorithm);
        if (this.xmlId != null)
            writer.writeAttributeString("xml:id", this.xmlId);
        // items is in document order, so headings, paragraphs, shapes and change marks come out
        // interleaved as they were read.
        for (StyleAttribute item : this.items)
        {
            // The stored name maps back to its ITEM_NAMES position: an item stored as text:h gives
            // 0 and is written with prefix text and local name h.
            switch (ITEM_NAMES.indexOf(item.getName()))
            {
                case 0:
                    ((HeadingElement) item.readValue()).writeElement("text", writer, "h");
                    break;
                case 1:
                    ((ParagraphElement) item.readValue()).writeElement("text", writer, "p");
                    break;
                case 2:
                    ((ListElement) item.readValue()).writeElement("text", writer, "list");
                    break;
                case 3:
                    ((ListLevelStyle2) item.readValue()).writeElement("text", writer, "numbered-paragraph");
                    break;
                case 4:
                    ((TableElement2) item.readValue()).writeElement("table", writer, "table");
                    break;
                case 5:
                    ((DrawFrame) item.readValue()).writeElement("draw", writer, "a");
                    break;
                case 6:
                    ((SectionElement) item.readValue()).writeElement("text", writer, "section");
                    break;
                case 7:
                    ((SortKeys) item.readValue()).writeElement("text", writer, "soft-page-break");
                    break;
                case 8:
                    ((TableOfContentElement) item.readValue()).writeElement("text", writer, "table-of-content");
                    break;
                case 9:
                    ((IllustrationIndexElement) item.readValue()).writeElement("text", writer, "illustration-index");
                    break;
                case 10:
                    ((TableIndexElement) item.readValue()).writeElement("text", writer, "table-index");
                    break;
                case 11:
                    ((AlphabeticalIndex2) item.readValue()).writeElement("text", writer, "object-index");
                    break;
                case 12:
                    ((UserIndexSource) item.readValue()).writeElement("text", writer, "user-index");
                    break;
                case 13:
                    ((AlphabeticalIndexSource) item.readValue()).writeElement("text", writer, "alphabetical-index");
                    break;
                case 14:
                    ((BibliographyIndex) item.readValue()).writeElement("text", writer, "bibliography");
                    break;
                case 15:
                    ((ShapeElement3) item.readValue()).writeElement("draw", writer, "rect");
                    break;
                case 16:
                    ((LineShape) item.readValue()).writeElement("draw", writer, "line");
                    break;
                case 17:
                    ((Polyline) item.readValue()).writeElement("draw", writer, "polyline");
                    break;
                case 18:
                    ((OdfPolyShape) item.readValue()).writeElement("draw", writer, "polygon");
                    break;
                case 19:
                    ((CustomShape) item.readValue()).writeElement("draw", writer, "regular-polygon");
                    break;
                case 20:
                    ((PathElement) item.readValue()).writeElement("draw", writer, "path");
                    break;
                case 21:
                    ((CircleShape) item.readValue()).writeElement("draw", writer, "circle");
                    break;
                case 22:
                    ((DrawShape2) item.readValue()).writeElement("draw", writer, "ellipse");
                    break;
                case 23:
                    ((GroupShape3) item.readValue()).writeElement("draw", writer, "g");
                    break;
                case 24:
                    ((ShapeAttributes) item.readValue()).writeElement("draw", writer, "page-thumbnail");
                    break;
                case 25:
                    ((DrawFrame3) item.readValue()).writeElement("draw", writer, "frame");
                    break;
                case 26:
                    ((DrawShape3) item.readValue()).writeElement("draw", writer, "measure");
                    break;
                case 27:
                    ((CaptionShape) item.readValue()).writeElement("draw", writer, "caption");
                    break;
                case 28:
                    ((ShapeElement2) item.readValue()).writeElement("draw", writer, "connector");
                    break;
                case 29:
                    ((ControlElement) item.readValue()).writeElement("draw", writer, "control");
                    break;
                case 30:
                    ((Scene3D2) item.readValue()).writeElement("dr3d", writer, "scene");
                    break;
                case 31:
                    ((DrawFrame2) item.readValue()).writeElement("draw", writer, "custom-shape");
                    break;
                // Cases 32 to 34 cast to the same ChangeRef type and differ only in the local name
                // written: change, change-start or change-end.
                case 32:
                    ((ChangeRef) item.readValue()).writeElement("text", writer, "change");
                    break;
                case 33:
                    ((ChangeRef) item.readValue()).writeElement("text", writer, "change-start");
                    break;
                case 34:
                    ((ChangeRef) item.readValue()).writeElement("text", writer, "change-end");
                    break;
                // A nested index title writes itself through this same method, so the recursion
                // matches the reading in readItem case 35.
                case 35:
                    ((IndexTitleElement) item.readValue()).writeElement("text", writer, "index-title");
                    break;
                // An item whose stored name is not in ITEM_NAMES writes nothing.
                default:
                    break;
            }
        }
        // Closes the element opened at the top of this method; it must come after every child so
        // that the children end up nested inside it.
        writer.writeEndElement();
    }
}

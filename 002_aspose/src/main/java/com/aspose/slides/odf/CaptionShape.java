/*
 * Reads a draw:caption shape from an XmlReader into string fields, a few optional children and two
 * lists, and writes it back. readElement first takes the attributes through readAttributes, then
 * walks the children up to the matching end tag, handing each known one to its own reader class
 * and skipping the rest. Glue points collect in one list, while text:p and text:list go together
 * into a second list of named wrappers so that their mutual order survives. writeElement emits
 * only the attributes that were set, in a fixed order that need not match the input, followed by
 * the children under prefixes it chooses itself.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A draw:caption shape: its rectangle (svg:x, svg:y, svg:width, svg:height), the point the
 * caption line leads to (draw:caption-point-x, draw:caption-point-y), its corner radius and the
 * common drawing, table and text attributes; optional svg:title, svg:desc and
 * office:event-listeners, its glue points, and its text:p and text:list content in document order.
 */
public class CaptionShape extends ElementBase2
{
    // svg:x
    private String x;
    // svg:y
    private String y;
    // svg:width
    private String width;
    // svg:height
    private String height;
    // draw:caption-point-x
    private String captionPointX;
    // draw:caption-point-y
    private String captionPointY;
    // draw:corner-radius
    private String cornerRadius;
    // draw:z-index
    private String zIndex;
    // draw:id
    private String id;
    // draw:layer
    private String layer;
    // draw:style-name
    private String styleName;
    // draw:class-names
    private String classNames;
    // presentation:style-name
    private String presentationStyleName;
    // presentation:class-names
    private String presentationClassNames;
    // draw:transform
    private String transform;
    // draw:name
    private String drawName;
    // table:end-cell-address
    private String endCellAddress;
    // table:end-x
    private String endX;
    // table:end-y
    private String endY;
    // table:table-background
    private String tableBackground;
    // text:anchor-type
    private String anchorType;
    // text:anchor-page-number
    private String anchorPageNumber;
    // draw:text-style-name
    private String textStyleName;
    // draw:caption-id
    private String captionId;
    /**
     * Text of svg:title and of svg:desc below, each joined by readText; a later title or desc in
     * the same element replaces an earlier one.
     */
    private String title;
    private String desc;
    /**
     * A second event-listeners child replaces the first, as title and desc do.
     */
    private EventListeners eventListeners;
    /**
     * Glue points accumulate in reading order, duplicates included, and are written back in that
     * order.
     */
    private List<GluePoint> gluePoints;
    // The p, list children in document order, each under its element name.
    private List<StyleAttribute> children;

    /**
     * Indexes 0 to 5 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("title", "desc", "event-listeners",
            "glue-point", "p", "list", "svg:x", "svg:y", "svg:width", "svg:height", "draw:caption-point-x",
            "draw:caption-point-y", "draw:corner-radius", "draw:z-index", "draw:id", "draw:layer",
            "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names",
            "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
            "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name",
            "draw:caption-id");

    public CaptionShape(XmlReader reader)
    {
        super(reader);
    }

    public CaptionShape()
    {
    }

    @Override
    protected void reset()
    {
        // Both lists start empty here; readElement adds to them and writeElement iterates them
        // without a null check, so they have to exist before either runs.
        gluePoints = new List<GluePoint>();
        children = new List<StyleAttribute>();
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
        // Captured before readAttributes moves the reader onto the attributes; the loop below ends
        // only at an end tag bearing this local name.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so reading stops
        // after the attributes.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the next node; the loop
        // condition then tests that node instead of calling read() and stepping past it.
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // Child names are compared without their prefix, so for example a p element under any
            // prefix is read as a paragraph.
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    title = readText(reader);
                    break;
                case 1:
                    desc = readText(reader);
                    break;
                case 2:
                    eventListeners = new EventListeners(reader);
                    break;
                case 3:
                    // Each glue-point child adds one entry; none replaces another.
                    gluePoints.addItem(new GluePoint(reader));
                    break;
                case 4:
                    // Paragraphs and lists share one list, each wrapped with its element name, so
                    // writeElement can tell them apart and keep their order; for children p, list,
                    // p the list holds three entries in that order.
                    children.addItem(StyleAttribute.ofElement("p", new ParagraphElement(reader)));
                    break;
                case 5:
                    children.addItem(StyleAttribute.ofElement("list", new ListElement(reader)));
                    break;
                // Any other element, including one whose name matches an entry of NAMES past index
                // 5, is passed over whole with its subtree.
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            // The cases 6 to 29 line up with the attribute entries of NAMES; a name matching one
            // of the element entries 0 to 5 falls to default.
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 6:
                    x = reader.getValue();
                    break;
                case 7:
                    y = reader.getValue();
                    break;
                case 8:
                    width = reader.getValue();
                    break;
                case 9:
                    height = reader.getValue();
                    break;
                case 10:
                    captionPointX = reader.getValue();
                    break;
                case 11:
                    captionPointY = reader.getValue();
                    break;
                case 12:
                    cornerRadius = reader.getValue();
                    break;
                case 13:
                    zIndex = reader.getValue();
                    break;
                case 14:
                    id = reader.getValue();
                    break;
                case 15:
                    layer = reader.getValue();
                    break;
                case 16:
                    styleName = reader.getValue();
                    break;
                case 17:
                    classNames = reader.getValue();
                    break;
                case 18:
                    presentationStyleName = reader.getValue();
                    break;
                case 19:
                    presentationClassNames = reader.getValue();
                    break;
                case 20:
                    transform = reader.getValue();
                    break;
                case 21:
                    drawName = reader.getValue();
                    break;
                case 22:
                    endCellAddress = reader.getValue();
                    break;
                case 23:
                    endX = reader.getValue();
                    break;
                case 24:
                    endY = reader.getValue();
                    break;
                case 25:
                    tableBackground = reader.getValue();
                    break;
                case 26:
                    anchorType = reader.getValue();
                    break;
                case 27:
                    anchorPageNumber = reader.getValue();
                    break;
                case 28:
                    textStyleName = reader.getValue();
                    break;
                case 29:
                    captionId = reader.getValue();
                    break;
                // Unknown attributes are dropped, so they are not written back.
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // test and the child loop in readElement start from the element itself.
        reader.moveToElement();
    }

    /**
     * Reads the text of a child element, joining the pieces split by other nodes.
     */
    private static String readText(XmlReader reader)
    {
        // The first piece of text comes from readString; when another node interrupts the text,
        // the loop below steps past it and appends what follows, until the end tag is the current
        // node.
        String text = reader.readString();
        // A self-closing child has no end tag to look for, so the loop is passed over and the
        // first piece is the whole result.
        if (!reader.isEmptyElement())
        {
            while (reader.getNodeType() != XmlNodeType.EndElement)
            {
                reader.read();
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
        // The prefix and name of the element itself are the caller's; only the children's prefixes
        // are fixed here.
        writer.writeStartElement(prefix, name, null);
        // Each attribute is written only when it holds a value, under its fixed qualified name;
        // one never read stays null and leaves no attribute behind.
        if (this.x != null)
            writer.writeAttributeString("svg:x", this.x);
        if (this.y != null)
            writer.writeAttributeString("svg:y", this.y);
        if (this.width != null)
            writer.writeAttributeString("svg:width", this.width);
        if (this.height != null)
            writer.writeAttributeString("svg:height", this.height);
        if (this.captionPointX != null)
            writer.writeAttributeString("draw:caption-point-x", this.captionPointX);
        if (this.captionPointY != null)
            writer.writeAttributeString("draw:caption-point-y", this.captionPointY);
        if (this.cornerRadius != null)
            writer.writeAttributeString("draw:corner-radius", this.cornerRadius);
        if (this.zIndex != null)
            writer.writeAttributeString("draw:z-index", this.zIndex);
        if (this.id != null)
            writer.writeAttributeString("draw:id", this.id);
        if (this.layer != null)
            writer.writeAttributeString("draw:layer", this.layer);
        if (this.styleName != null)
            writer.writeAttributeString("draw:style-name", this.styleName);
        if (this.classNames != null)
            writer.writeAttributeString("draw:class-names", this.classNames);
        if (this.presentationStyleName != null)
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        if (this.presentationClassNames != null)
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        if (this.transform != null)
            writer.writeAttributeString("draw:transform", this.transform);
        if (this.drawName != null)
            writer.writeAttributeString("draw:name", this.drawName);
        if (this.endCellAddress != null)
            writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
        if (this.endX != null)
            writer.writeAttributeString("table:end-x", this.endX);
        if (this.endY != null)
            writer.writeAttributeString("table:end-y", this.endY);
        if (this.tableBackground != null)
            writer.writeAttributeString("table:table-background", this.tableBackground);
        if (this.anchorType != null)
            writer.writeAttributeString("text:anchor-type", this.anchorType);
        if (this.anchorPageNumber != null)
            writer.writeAttributeString("text:anchor-page-number", this.anchorPageNumber);
        if (this.textStyleName != null)
            writer.writeAttributeString("draw:text-style-name", this.textStyleName);
        if (this.captionId != null)
            writer.writeAttributeString("draw:caption-id", this.captionId);
        // Children follow the attributes in this fixed order: title, desc, event-listeners, glue
        // points, then paragraphs and lists.
        if (this.title != null)
            writeTextElement("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeTextElement("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", writer, "event-listeners");
        for (GluePoint item : this.gluePoints)
            item.writeElement("draw", writer, "glue-point");
        // Paragraphs and lists come out in the order they were read, each under the text prefix
        // and its stored name.
        for (StyleAttribute child : this.children)
        {
            // The stored name picks the cast: index 4 is p and 5 is list; an entry with any other
            // name is not written.
            switch (NAMES.indexOf(child.getName()))
            {
                case 4:
                    ((ParagraphElement) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                case 5:
                    ((ListElement) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }
}

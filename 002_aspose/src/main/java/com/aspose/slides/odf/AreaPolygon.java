/*
 * Reads and writes one draw:area-polygon element, keeping each attribute as the raw string read,
 * with no parsing of numbers or points. readElement stores the element's local name, fills the
 * fields through readAttributes, then walks the children to the matching end tag, taking title and
 * desc text via readText and handing event-listeners to EventListeners; writeElement emits the
 * same fields again. One NAMES map serves both passes, so unknown attributes and children are
 * dropped and never written back.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A draw:area-polygon element of an image map: the link attributes, the bounding box, view box
 * and points of the polygon, and optional svg:title, svg:desc and office:event-listeners.
 */
public class AreaPolygon extends ElementBase2
{
    // xlink:href
    private String href;
    // xlink:type
    private String type;
    // office:target-frame-name
    private String targetFrameName;
    // xlink:show
    private String show;
    // office:name
    private String name;
    // draw:nohref
    private String noHref;
    // svg:x
    private String x;
    // svg:y
    private String y;
    // svg:width
    private String width;
    // svg:height
    private String height;
    // svg:viewBox
    private String viewBox;
    // draw:points
    private String points;
    /**
     * Text of the svg:title child, or null when absent, in which case writeElement leaves the
     * child out; desc works the same way.
     */
    private String title;
    private String desc;
    private EventListeners eventListeners;

    /**
     * Indexes 0 to 2 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("title", "desc", "event-listeners",
            "xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref",
            "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:points");

    /**
     * readElement takes the local name and attributes from the current node, so the reader must be
     * on this element's start tag.
     */
    public AreaPolygon(XmlReader reader)
    {
        super(reader);
    }

    public AreaPolygon()
    {
    }

    /**
     * The reset, initCallbacks and finish hooks do nothing: readElement and readAttributes fill
     * all state directly.
     */
    @Override
    protected void reset()
    {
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
        String localName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children or end tag, so reading on would consume the parent's
        // next nodes.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the next node; the header
        // then only checks for end of input, since read() would step over that node.
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // Children match by local name, so any prefix on title counts; indexes 3 and up hold
            // colon names that no local name equals.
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
                default:
                    // Example: in <draw:area-polygon><x/><svg:title>T</svg:title>, skip passes
                    // <x/> and stops on svg:title, which the next pass reads.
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
            // Matched by qualified name, so svg:x is stored but a plain x falls to default, as do
            // names at indexes 0 to 2.
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    type = reader.getValue();
                    break;
                case 5:
                    targetFrameName = reader.getValue();
                    break;
                case 6:
                    show = reader.getValue();
                    break;
                case 7:
                    name = reader.getValue();
                    break;
                case 8:
                    noHref = reader.getValue();
                    break;
                case 9:
                    x = reader.getValue();
                    break;
                case 10:
                    y = reader.getValue();
                    break;
                case 11:
                    width = reader.getValue();
                    break;
                case 12:
                    height = reader.getValue();
                    break;
                case 13:
                    viewBox = reader.getValue();
                    break;
                case 14:
                    points = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moves back from the last attribute to the element, so isEmptyElement in readElement
        // tests the element itself.
        reader.moveToElement();
    }

    /**
     * Reads the text of a child element, joining the pieces split by other nodes.
     */
    private static String readText(XmlReader reader)
    {
        String text = reader.readString();
        if (!reader.isEmptyElement())
        {
            // readString stops at the first non-text node; this reads on and appends each further
            // run of text until an end tag, which the caller's next read() moves past.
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
        writer.writeStartElement(prefix, name, null);
        if (this.href != null)
            writer.writeAttributeString("xlink:href", this.href);
        if (this.type != null)
            writer.writeAttributeString("xlink:type", this.type);
        if (this.targetFrameName != null)
            writer.writeAttributeString("office:target-frame-name", this.targetFrameName);
        if (this.show != null)
            writer.writeAttributeString("xlink:show", this.show);
        if (this.name != null)
            writer.writeAttributeString("office:name", this.name);
        if (this.noHref != null)
            writer.writeAttributeString("draw:nohref", this.noHref);
        // Unlike the attributes above, the box, view box and points are written every time, with
        // no null check.
        writer.writeAttributeString("svg:x", this.x);
        writer.writeAttributeString("svg:y", this.y);
        writer.writeAttributeString("svg:width", this.width);
        writer.writeAttributeString("svg:height", this.height);
        writer.writeAttributeString("svg:viewBox", this.viewBox);
        writer.writeAttributeString("draw:points", this.points);
        // Children go out as title, desc, event-listeners, whatever order they were read in.
        if (this.title != null)
            writeTextElement("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeTextElement("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", writer, "event-listeners");
        writer.writeEndElement();
    }
}

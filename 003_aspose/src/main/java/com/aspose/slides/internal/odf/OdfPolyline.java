/*
 * Holds a polyline with link attributes, a bounding box, a viewBox and its point list, read from
 * ODF XML and written back. The XmlReader constructor assigns each attribute to a field by its
 * position in ATTRIBUTES, then collects title, desc and event-listeners children. writeTo emits
 * optional attributes only when set or non-default, always emits svg:viewBox and draw:points, then
 * writes the children and closes the element. Both constructors set the same defaults first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfPolyline extends ElementReader {
    private String href;
    /**
     * Code from XlinkTypeConverter, defaulting to simpleType; writeTo omits it while it still
     * equals that value.
     */
    private int type;
    private String targetFrameName;
    /**
     * 0 is the not-set value and is not written.
     */
    private int show;
    private String name;
    /**
     * 0 means absent; other codes go back out through BooleanAttributeConverter.
     */
    private int noHref;
    private String x;
    private String y;
    private String width;
    private String height;
    private String viewBox;
    private String points;
    private String title;
    private String desc;
    private EventListeners eventListeners;

    public OdfPolyline(XmlReader reader) {
        // Must run before readAttributes so that parsed values overwrite the defaults and not the
        // reverse.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // The case numbers are positions in ATTRIBUTES; for example "svg:viewBox" sits at
                // 10 and lands in viewBox, and any name not listed returns false.
                switch (ATTRIBUTES.indexOf(localName)) {
                    case 0:
                        href = value;
                        return true;
                    case 1:
                        type = XlinkTypeConverter.parse(value);
                        return true;
                    case 2:
                        targetFrameName = value;
                        return true;
                    case 3:
                        show = LinkShowConverter.parse(value);
                        return true;
                    case 4:
                        name = value;
                        return true;
                    case 5:
                        noHref = BooleanAttributeConverter.parse(value);
                        return true;
                    case 6:
                        x = value;
                        return true;
                    case 7:
                        y = value;
                        return true;
                    case 8:
                        width = value;
                        return true;
                    case 9:
                        height = value;
                        return true;
                    case 10:
                        viewBox = value;
                        return true;
                    case 11:
                        points = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Uses the enclosing reader's current name; 12 to 14 are the child element names
                // at the end of ATTRIBUTES.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    case 12:
                        // The text starts with the start-tag value; for a non-empty element, each
                        // node's value is appended after every advance, the end element's
                        // included, until the end element is reached.
                        title = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            title = Strings.concat(title, reader.getValue());
                        }
                        break;
                    case 13:
                        // Collected the same way as title.
                        desc = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            desc = Strings.concat(desc, reader.getValue());
                        }
                        break;
                    case 14:
                        // Only the last event-listeners child is kept, since each one replaces the
                        // field.
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        // false tells readChildren that this child was not consumed here.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Leaves every attribute except the defaults unset, including viewBox and points.
     */
    public OdfPolyline() {
        initDefaults();
    }


    private void initDefaults() {
        this.type = simpleType;
        this.show = 0;
        this.noHref = 0;
    }


    @Override
    public void writeTo(String writerUri, UriMappingXmlReader writer, String name) {
        // Paired with the endElement call at the end of this method; the attributes and children
        // written in between belong to this element.
        writer.writeAttribute(writerUri, name, null);
        if (this.href != null)
            writer.writeUriAttribute("xlink:href", this.href);
        if (this.type != simpleType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
        if (this.targetFrameName != null)
            writer.writeUriAttribute("office:target-frame-name", this.targetFrameName);
        if (this.show != 0)
            writer.writeUriAttribute("xlink:show", LinkShowConverter.format(this.show));
        if (this.name != null)
            writer.writeUriAttribute("office:name", this.name);
        if (this.noHref != 0)
            writer.writeUriAttribute("draw:nohref", BooleanAttributeConverter.format(this.noHref));
        // Position and size are optional: a null field writes nothing, while a set width such as
        // "2cm" is written unchanged.
        if (this.x != null)
            writer.writeUriAttribute("svg:x", this.x);
        if (this.y != null)
            writer.writeUriAttribute("svg:y", this.y);
        if (this.width != null)
            writer.writeUriAttribute("svg:width", this.width);
        if (this.height != null)
            writer.writeUriAttribute("svg:height", this.height);
        // viewBox and points are passed to the writer on every call, with no null check.
        writer.writeUriAttribute("svg:viewBox", this.viewBox);
        writer.writeUriAttribute("draw:points", this.points);
        // Child elements come after all attributes: title, desc, then event listeners.
        if (this.title != null)
            writeStringElement("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeStringElement("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeTo("office", writer, "event-listeners");
        writer.endElement();
    }

    /**
     * Resolved once at class load from "simple"; it serves as both the default and the value that
     * is not written out.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");
    /**
     * Index order is shared with both switches: 0 to 11 are attributes and 12 to 14 child
     * elements, so inserting a name shifts every later case.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:points", "title", "desc", "event-listeners");
}

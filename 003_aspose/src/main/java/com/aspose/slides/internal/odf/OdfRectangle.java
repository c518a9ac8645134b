/*
 * Holds a rectangle with link attributes and optional position and size, read from ODF XML and
 * written back. The XmlReader constructor copies matching attributes into fields by their position
 * in ATTRIBUTES, then reads title, desc and event-listeners children. writeTo writes only the
 * attributes that are set or changed from their defaults, then the children, and closes the
 * element. initDefaults runs first in both constructors.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfRectangle extends ElementReader {
    private String href;
    /**
     * Code from XlinkTypeConverter; starts as simpleType and is written only when it differs from
     * that.
     */
    private int type;
    private String targetFrameName;
    /**
     * 0 stands for not set and is skipped when writing.
     */
    private int show;
    private String name;
    /**
     * 0 means absent; any other code is formatted through BooleanAttributeConverter.
     */
    private int noHref;
    private String x;
    private String y;
    private String width;
    private String height;
    private String title;
    private String desc;
    private EventListeners eventListeners;

    public OdfRectangle(XmlReader reader) {
        // Defaults are set before parsing so that attributes present in the XML override them.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // Cases 0 to 9 are positions in ATTRIBUTES; for example "svg:height" at 9 goes to
                // height, and an unknown name returns false.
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
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Switches on the enclosing reader's name; 10 to 12 are the child element names at
                // the end of ATTRIBUTES.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    case 10:
                        // Begins with the start-tag value; unless the element is empty, the reader
                        // advances and appends each node's value, the end element's included,
                        // until the end element.
                        title = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            title = Strings.concat(title, reader.getValue());
                        }
                        break;
                    case 11:
                        // Collected the same way as title.
                        desc = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            desc = Strings.concat(desc, reader.getValue());
                        }
                        break;
                    case 12:
                        // A later event-listeners child overwrites an earlier one.
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        // Returning false leaves the child to readChildren as unhandled.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Only the defaults are set; every string field stays null.
     */
    public OdfRectangle() {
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
        // Every geometry attribute is optional here, so a rectangle without svg:x writes none.
        if (this.x != null)
            writer.writeUriAttribute("svg:x", this.x);
        if (this.y != null)
            writer.writeUriAttribute("svg:y", this.y);
        if (this.width != null)
            writer.writeUriAttribute("svg:width", this.width);
        if (this.height != null)
            writer.writeUriAttribute("svg:height", this.height);
        // Children follow all attributes in a fixed order: title, desc, then event listeners.
        if (this.title != null)
            writeStringElement("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeStringElement("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeTo("office", writer, "event-listeners");
        writer.endElement();
    }

    /**
     * Computed once at class load from "simple"; it is the default type and the value that writeTo
     * leaves out.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");
    /**
     * The index order must match both switches: 0 to 9 are attributes and 10 to 12 child elements.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:x", "svg:y", "svg:width", "svg:height", "title", "desc", "event-listeners");
}

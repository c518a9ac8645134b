/*
 * Holds a circle with link attributes (href, type, target frame, show, name, nohref) plus its
 * centre and radius, read from ODF XML and written back. The XmlReader constructor fills fields
 * from attributes by their position in ATTRIBUTES, then reads title, desc and event-listeners
 * children. writeTo writes the optional attributes only when they are set or differ from their
 * defaults, then the children, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfCircle extends ElementReader {
    private String href;
    /**
     * Holds the code from XlinkTypeConverter; it defaults to simpleType and is written only when
     * it differs from it.
     */
    private int type;
    private String targetFrameName;
    /**
     * 0 means not set and is left out on output.
     */
    private int show;
    private String name;
    /**
     * 0 means absent; any other code is formatted back through BooleanAttributeConverter.
     */
    private int noHref;
    private String centerX;
    private String centerY;
    private String radius;
    private String title;
    private String desc;
    private EventListeners eventListeners;

    public OdfCircle(XmlReader reader) {
        // Defaults come first so that attributes parsed below can replace them.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // Cases 0 to 8 are positions in ATTRIBUTES; an unmatched name returns false to
                // readAttributes.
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
                        centerX = value;
                        return true;
                    case 7:
                        centerY = value;
                        return true;
                    case 8:
                        radius = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Matches on the enclosing reader's name; 9 to 11 are the trailing child names in
                // ATTRIBUTES.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    case 9:
                        // Takes the start-tag value, and for a non-empty element appends each
                        // following node's value, the end element's included, until the end
                        // element is reached.
                        title = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            title = Strings.concat(title, reader.getValue());
                        }
                        break;
                    case 10:
                        desc = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            desc = Strings.concat(desc, reader.getValue());
                        }
                        break;
                    case 11:
                        // A repeated event-listeners child replaces the earlier one.
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Only the defaults are set here, so the centre and radius stay null until assigned.
     */
    public OdfCircle() {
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
        // Centre and radius are written on every call, without the null checks used for the
        // optional attributes above.
        writer.writeUriAttribute("svg:cx", this.centerX);
        writer.writeUriAttribute("svg:cy", this.centerY);
        writer.writeUriAttribute("svg:r", this.radius);
        // Children follow the attributes in a fixed order: title, desc, then event listeners.
        if (this.title != null)
            writeStringElement("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeStringElement("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeTo("office", writer, "event-listeners");
        writer.endElement();
    }

    /**
     * Computed once at class load from the literal "simple"; it is both the default type and the
     * value that writeTo leaves out.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");
    /**
     * Index order must match the cases in both switches: 0 to 8 are attributes and 9 to 11 child
     * elements.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:cx", "svg:cy", "svg:r", "title", "desc", "event-listeners");
}

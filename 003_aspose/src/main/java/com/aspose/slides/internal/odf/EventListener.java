/*
 * Holds one script event listener: event name, language, macro name, link target, and the xlink
 * type and actuate codes. These are filled from an XmlReader's attributes and written back by
 * writeTo. Defaults are set before attribute parsing, unknown attribute names are refused by
 * returning false from the handler, and children are skipped. On write, the optional values are
 * emitted only when set or when they differ from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EventListener extends ElementReader
{
    private String eventName;
    private String language;
    private String macroName;
    private String href;
    private int type;
    private int actuate;
    /**
     * XlinkTypeConverter code of "simple", computed once; a type equal to it is not written.
     */
    public static final int defaultType;
    
    static {
        defaultType = XlinkTypeConverter.parse("simple");
    }
    
    public EventListener(final XmlReader reader) {
        // Must run before readAttributes so that a parsed xlink:type or xlink:actuate replaces the
        // default and is not overwritten by it.
        this.initDefaults();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(final String name, final String value) {
                switch (EventListener.attributeNames.indexOf(name)) {
                    case 0: {
                        EventListener.this.eventName = value;
                        return true;
                    }
                    case 1: {
                        EventListener.this.language = value;
                        return true;
                    }
                    case 2: {
                        EventListener.this.macroName = value;
                        return true;
                    }
                    case 3: {
                        EventListener.this.href = value;
                        return true;
                    }
                    case 4: {
                        // Stored as an integer code; writeTo turns it back into text with
                        // XlinkTypeConverter.format.
                        EventListener.this.type = XlinkTypeConverter.parse(value);
                        return true;
                    }
                    case 5: {
                        EventListener.this.actuate = ActuateCodes.parse(value);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        this.skipChildren(reader);
    }
    
    public EventListener() {
        this.initDefaults();
    }
    
    private void initDefaults() {
        this.type = EventListener.defaultType;
        this.actuate = 0;
    }
    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Event name and language are passed to the writer even when never set, unlike the
        // optional attributes below, which are checked first.
        writer.writeUriAttribute("script:event-name", this.eventName);
        writer.writeUriAttribute("script:language", this.language);
        if (this.macroName != null) {
            writer.writeUriAttribute("script:macro-name", this.macroName);
        }
        if (this.href != null) {
            writer.writeUriAttribute("xlink:href", this.href);
        }
        if (this.type != EventListener.defaultType) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
        }
        // Actuate code 0 counts as unset and is omitted; a parsed value that maps to 0 is
        // therefore not written back.
        if (this.actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(this.actuate));
        }
        writer.endElement();
    }
    
    private static final NameIndex attributeNames = new NameIndex("script:event-name", "script:language", "script:macro-name", "xlink:href", "xlink:type", "xlink:actuate");

}

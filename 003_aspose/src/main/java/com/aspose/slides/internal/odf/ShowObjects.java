/*
 * Reads and writes an element that carries only two attributes, embed and show, and keeps no
 * content. Both attributes start at their defaults and are overwritten only by attributes present
 * in the input. writeTo emits an attribute only when its value differs from its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowObjects extends ElementReader {
    private boolean embed;

    private int show;

    private void initDefaults() {
        embed = false;
        show = defaultShow;
    }

    /**
     * Parsed once at class load from all. show is compared to it as a plain int.
     */
    public static final int defaultShow = ShowType.parse("all");

    public ShowObjects(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (childNames.indexOf(name)) {
                    case 0:
                        embed = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        show = ShowType.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Any child elements are passed over and not stored.
        skipChildren(reader);
    }

    public ShowObjects() {
        initDefaults();
    }

    private static final NameIndex childNames = new NameIndex("embed", "show");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // An explicit embed of 0 or show of all in the input equals the default, so it is omitted
        // on write.
        if (embed != false)
            writer.writeUriAttribute("embed", (embed) ? "1" : "0");
        if (show != defaultShow)
            writer.writeUriAttribute("show", ShowType.format(show));
        writer.writeEndElement();
    }
}

/*
 * Holds a DDE connection declaration: its name, the application, topic and item it refers to, and
 * an automatic-update flag. The constructor reads these from attributes and skips any children.
 * writeTo writes the four names and, when needed, the flag after the element start.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DdeConnection extends ElementReader {
    public DdeConnection(XmlReader xmlReader) {
        reset();
        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        officeName = value;
                        return true;

                    case 1:
                        ddeApplication = value;
                        return true;

                    case 2:
                        ddeTopic = value;
                        return true;

                    case 3:
                        ddeItem = value;
                        return true;

                    case 4:
                        // NumberParser.parseBoolean returns a boolean, so when the attribute is
                        // absent the field keeps the true value set by reset().
                        automaticUpdate = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(xmlReader);
    }

    private String officeName;
    private String ddeApplication;
    private String ddeTopic;
    private String ddeItem;
    private boolean automaticUpdate;

    /**
     * Automatic update counts as on when the attribute is missing.
     */
    private void reset() {
        automaticUpdate = true;
    }

    public DdeConnection() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // The four names are written on every call, whether or not they were read.
        writer.writeUriAttribute("office:name", officeName);

        writer.writeUriAttribute("office:dde-application", ddeApplication);

        writer.writeUriAttribute("office:dde-topic", ddeTopic);

        writer.writeUriAttribute("office:dde-item", ddeItem);

        // Only false is written, because true is the default, so this ternary always gives
        // "false".
        if (!automaticUpdate)
            writer.writeUriAttribute("office:automatic-update", automaticUpdate ? "true" : "false");

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("office:name", "office:dde-application", "office:dde-topic", "office:dde-item", "office:automatic-update");
}

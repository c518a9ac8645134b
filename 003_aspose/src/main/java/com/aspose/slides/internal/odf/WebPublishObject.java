/*
 * Reads and writes a web publishing entry for an object: id, divId, sourceObject, destinationFile,
 * title and autoRepublish, all taken from attributes, with children skipped. Compared with
 * WebPublishItem it has no sourceType or sourceRef, so its NameIndex positions differ and its
 * switch cases are numbered to this shorter list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WebPublishObject extends ElementReader {
    /**
     * Parsed as an unsigned 32-bit value into a long. It is not given a start value in initFields,
     * so it is 0 when the attribute is absent.
     */
    private long id;

    private String divId;

    private String sourceObject;

    private String destinationFile;

    private String title;

    private boolean autoRepublish;

    private void initFields() {
        // Only autoRepublish gets an explicit start value. The strings stay null until read, and
        // writeTo leaves them out only where it checks for null.
        autoRepublish = false;
    }

    private static final NameIndex attributeNames = new NameIndex("id",
            "divId", "sourceObject", "destinationFile", "title", "autoRepublish");

    public WebPublishObject(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        id = parseUnsignedInt(value);
                        return true;
                    case 1:
                        divId = value;
                        return true;
                    case 2:
                        sourceObject = value;
                        return true;
                    case 3:
                        destinationFile = value;
                        return true;
                    case 4:
                        title = value;
                        return true;
                    case 5:
                        autoRepublish = NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public WebPublishObject() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        writer.writeUriAttribute("id", NumberParser.formatUInt(id));
        // divId and destinationFile are written without a null check, unlike sourceObject and
        // title.
        writer.writeUriAttribute("divId", divId);
        if (sourceObject != null) {
            writer.writeUriAttribute("sourceObject", sourceObject);
        }
        writer.writeUriAttribute("destinationFile", destinationFile);
        if (title != null) {
            writer.writeUriAttribute("title", title);
        }
        // The branch runs only when autoRepublish is true, so the ternary always yields "1".
        if (autoRepublish != false)
            writer.writeUriAttribute("autoRepublish", autoRepublish ? "1" : "0");
        writer.writeEndElement();
    }

}

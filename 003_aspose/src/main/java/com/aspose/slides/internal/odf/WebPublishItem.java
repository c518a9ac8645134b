/*
 * Describes one web publishing entry: a numeric id, a div id, a source type converted by
 * SourceType, source reference and source object strings, a destination file, a title and an
 * autoRepublish flag. The reading constructor fills these from attributes and skips children,
 * while the no-argument constructor leaves them at their starting values. writeTo writes id,
 * divId, sourceType and destinationFile unconditionally, the other strings only when non-null, and
 * autoRepublish only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WebPublishItem extends ElementReader {
    /**
     * Read as an unsigned 32-bit value into a long. initFields does not set it, so it stays 0 when
     * the attribute is absent, and writeTo still formats and writes it.
     */
    private long id;

    private String divId;

    private int sourceType;

    private String sourceRef;

    private String sourceObject;

    private String destinationFile;

    private String title;

    private boolean autoRepublish;

    private void initFields() {
        // sourceType starts as 0, which SourceType.format must turn into text because writeTo
        // writes it whatever it holds.
        sourceType = 0;
        autoRepublish = false;
    }

    /**
     * The case labels below follow this order exactly, from 0 for id to 7 for autoRepublish;
     * inserting a name shifts every later case.
     */
    private static final NameIndex attributeNames = new NameIndex("id",
            "divId", "sourceType", "sourceRef", "sourceObject", "destinationFile", "title", "autoRepublish");

    public WebPublishItem(final XmlReader reader) {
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
                        sourceType = SourceType.parse(value);
                        return true;
                    case 3:
                        sourceRef = value;
                        return true;
                    case 4:
                        sourceObject = value;
                        return true;
                    case 5:
                        destinationFile = value;
                        return true;
                    case 6:
                        title = value;
                        return true;
                    case 7:
                        autoRepublish = NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public WebPublishItem() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        writer.writeUriAttribute("id", NumberParser.formatUInt(id));
        writer.writeUriAttribute("divId", divId);
        writer.writeUriAttribute("sourceType", SourceType.format(sourceType));
        // A null sourceRef, sourceObject or title means the attribute was absent, and it stays
        // absent on output.
        if (sourceRef != null) {
            writer.writeUriAttribute("sourceRef", sourceRef);
        }
        if (sourceObject != null) {
            writer.writeUriAttribute("sourceObject", sourceObject);
        }
        writer.writeUriAttribute("destinationFile", destinationFile);
        if (title != null) {
            writer.writeUriAttribute("title", title);
        }
        // Written only when true, so the ternary here always yields "1".
        if (autoRepublish != false)
            writer.writeUriAttribute("autoRepublish", autoRepublish ? "1" : "0");
        writer.writeEndElement();
    }

}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The bookmark start w:bookmarkStart (CT_Bookmark): the bookmark's name and id, the first and last
 * table columns it covers, and its displacement by custom XML. Only the attributes that were read
 * are written back: a null string, a column of -1 or a displacement code of 0 means absent.
 */
public class NameAttribute extends ElementReader {
    private String name;
    private String id;
    private int colFirst;
    private int colLast;
    private int displacedByCustomXml;

    /**
     * Positions are the case labels of the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "w:name",
            "w:id",
            "w:colFirst",
            "w:colLast",
            "w:displacedByCustomXml");

    public NameAttribute(XmlReader reader) {
        colFirst = -1;
        colLast = -1;
        displacedByCustomXml = 0;
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String text) {
                switch (attributeNames.indexOf(attributeName)) {
                    case 0:
                        name = text;
                        return true;
                    case 1:
                        id = text;
                        return true;
                    case 2:
                        colFirst = NumberParser.parseInt(text);
                        return true;
                    case 3:
                        colLast = NumberParser.parseInt(text);
                        return true;
                    case 4:
                        displacedByCustomXml = DisplacedByCustomXmlConverter.parse(text);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (name != null) {
            writer.writeUriAttribute("w:name", name);
        }
        if (id != null) {
            writer.writeUriAttribute("w:id", id);
        }
        if (colFirst != -1) {
            writer.writeUriAttribute("w:colFirst", NumberParser.formatInt(colFirst));
        }
        if (colLast != -1) {
            writer.writeUriAttribute("w:colLast", NumberParser.formatInt(colLast));
        }
        if (displacedByCustomXml != 0) {
            writer.writeUriAttribute("w:displacedByCustomXml",
                    DisplacedByCustomXmlConverter.format(displacedByCustomXml));
        }
        writer.writeEndElement();
    }
}

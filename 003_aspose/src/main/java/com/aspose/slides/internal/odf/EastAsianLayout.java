package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The WordprocessingML East Asian typography settings w:eastAsianLayout of run properties: the id
 * that ties together the runs of one layout, two-lines-in-one (w:combine) with its brackets, and
 * horizontal-in-vertical text (w:vert) with its compression. Only the attributes that were read
 * are written back: a flag or bracket code of 0 means absent, as does an unset id.
 */
public class EastAsianLayout extends ElementReader {
    private int id;
    private boolean hasId;
    private int combine;
    private int combineBrackets;
    private int vertical;
    private int verticalCompress;

    /**
     * Positions are the case labels of the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "w:id",
            "w:combine",
            "w:combineBrackets",
            "w:vert",
            "w:vertCompress");

    public EastAsianLayout(final XmlReader reader) {
        hasId = false;
        combine = 0;
        combineBrackets = 0;
        vertical = 0;
        verticalCompress = 0;
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        id = NumberParser.parseInt(text);
                        hasId = true;
                        return true;
                    case 1:
                        // the three flags are ST_OnOff values, kept with their spelling
                        combine = BorderStyleCodec.parse(text);
                        return true;
                    case 2:
                        combineBrackets = CombineBracketsConverter.parse(text);
                        return true;
                    case 3:
                        vertical = BorderStyleCodec.parse(text);
                        return true;
                    case 4:
                        verticalCompress = BorderStyleCodec.parse(text);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (hasId) {
            writer.writeUriAttribute("w:id", NumberParser.formatInt(id));
        }
        if (combine != 0) {
            writer.writeUriAttribute("w:combine", BorderStyleCodec.format(combine));
        }
        if (combineBrackets != 0) {
            writer.writeUriAttribute("w:combineBrackets", CombineBracketsConverter.format(combineBrackets));
        }
        if (vertical != 0) {
            writer.writeUriAttribute("w:vert", BorderStyleCodec.format(vertical));
        }
        if (verticalCompress != 0) {
            writer.writeUriAttribute("w:vertCompress", BorderStyleCodec.format(verticalCompress));
        }
        writer.writeEndElement();
    }
}

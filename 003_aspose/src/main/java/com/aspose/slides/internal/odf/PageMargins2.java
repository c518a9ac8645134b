/*
 * Reads six page margins, the l, r, t, b, header and footer attributes, as doubles, and writes all
 * six back on one empty element. Each margin starts as NaN before parsing, so a margin missing
 * from the source keeps NaN. Child content is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageMargins2 extends ElementReader {
    /**
     * All six fields share the NaN starting value set by resetMargins, and a parsed attribute
     * replaces it.
     */
    private double left;
    private double right;
    private double top;
    private double bottom;
    private double header;
    private double footer;

    public PageMargins2(XmlReader reader) {
        resetMargins();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                // Case numbers follow the order of attributeKeys, so l is case 0 and footer is
                // case 5; reordering the list would swap margins.
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        left = ElementReader.parseDouble(value);
                        return true;
                    case 1:
                        right = ElementReader.parseDouble(value);
                        return true;
                    case 2:
                        top = ElementReader.parseDouble(value);
                        return true;
                    case 3:
                        bottom = ElementReader.parseDouble(value);
                        return true;
                    case 4:
                        header = ElementReader.parseDouble(value);
                        return true;
                    case 5:
                        footer = ElementReader.parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Nested elements are skipped, so only the attributes are kept.
        skipChildren(reader);
    }

    public PageMargins2() {
        resetMargins();
    }

    private void resetMargins() {
        left = Double.NaN;
        right = Double.NaN;
        top = Double.NaN;
        bottom = Double.NaN;
        header = Double.NaN;
        footer = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Every margin is written on each call, in the fixed order l, r, t, b, header, footer,
        // including any still NaN because it was never read.
        writer.writeUriAttribute("l", NumberParser.doubleToString(left));
        writer.writeUriAttribute("r", NumberParser.doubleToString(right));
        writer.writeUriAttribute("t", NumberParser.doubleToString(top));
        writer.writeUriAttribute("b", NumberParser.doubleToString(bottom));
        writer.writeUriAttribute("header", NumberParser.doubleToString(header));
        writer.writeUriAttribute("footer", NumberParser.doubleToString(footer));
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "l",
                    "r",
                    "t",
                    "b",
                    "header",
                    "footer"
            );
}

/*
 * Reads six margin values (left, right, top, bottom, header, footer) as doubles from the
 * attributes of one element and writes them all back. Every margin starts as NaN, so one missing
 * from the input stays NaN rather than becoming 0, and child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageMargins extends ElementReader {
    private double left;
    private double right;
    private double top;
    private double bottom;
    private double header;
    private double footer;

    private static final NameIndex attributeNames = new NameIndex(
            "left",
            "right",
            "top",
            "bottom",
            "header",
            "footer");


    public PageMargins(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.getIndex(localName)) {
                    case 0: //left
                        // parseDouble comes from ElementReader; each handled attribute sets only
                        // its own field, and names outside the six return false and leave every
                        // margin unchanged.
                        left = parseDouble(value);
                        return true;
                    case 1: //right
                        right = parseDouble(value);
                        return true;
                    case 2: //top
                        top = parseDouble(value);
                        return true;
                    case 3: //bottom
                        bottom = parseDouble(value);
                        return true;
                    case 4: //header
                        header = parseDouble(value);
                        return true;
                    case 5: //footer
                        footer = parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public PageMargins() {
        initDefaults();
    }

    /**
     * NaN marks a margin that was never read; 0 would be a real margin value and could not be told
     * apart.
     */
    private void initDefaults() {
        left = Double.NaN;
        right = Double.NaN;
        top = Double.NaN;
        bottom = Double.NaN;
        header = Double.NaN;
        footer = Double.NaN;
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        reader.writeAttribute(namespaceUri, elementName, null);

        // Unlike the flag readers, no default is skipped here: all six attributes are always
        // written, in this fixed order, and a margin still at NaN is passed to
        // NumberParser.toString as it is.
        reader.writeUriAttribute("left", NumberParser.toString(left));
        reader.writeUriAttribute("right", NumberParser.toString(right));
        reader.writeUriAttribute("top", NumberParser.toString(top));
        reader.writeUriAttribute("bottom", NumberParser.toString(bottom));
        reader.writeUriAttribute("header", NumberParser.toString(header));
        reader.writeUriAttribute("footer", NumberParser.toString(footer));
        reader.writeEndElement();
    }
}

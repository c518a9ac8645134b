/*
 * Reads an element's table:cell-range, svg:x, svg:y and chart:style-name attributes, plus a child
 * whose local name NameIndex maps to the "p" entry, and parses that child with OdfTextContainer.
 * writeTo writes the element back with the attributes that were set, followed by that child. One
 * NameIndex serves both lookups: indices 0 to 3 are handled only by the attribute handler, and
 * index 4 only by the child handler.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ImageTransformWriter extends ElementReader {
    private String cellRange;

    private String positionX;

    private String positionY;

    private String styleName;

    private OdfTextContainer paragraph;
    /**
     * The case numbers in both handlers are positions in this list, so inserting a name shifts
     * every later index and both switches must change with it.
     */
    private static final NameIndex attributeNames = new NameIndex("table:cell-range", "svg:x", "svg:y", "chart:style-name", "p");
    public ImageTransformWriter(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        cellRange = value;
                        return true;
                    }
                    case 1: {
                        positionX = value;
                        return true;
                    }
                    case 2: {
                        positionY = value;
                        return true;
                    }
                    case 3: {
                        styleName = value;
                        return true;
                    }
                default:
                    return false;
                }
            }
        });
        // child elements are looked up on the element's own reader
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The name is taken from reader, and reader is also what OdfTextContainer parses
                // from. A second matching child replaces the earlier paragraph, because the field
                // is simply reassigned.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 4: {
                        paragraph = new OdfTextContainer(reader);
                        return true;
                    }
                default:
                    return false;
                }
            }
        });
    }

    public ImageTransformWriter() {
    }

    @Override
    public void writeTo(String input, UriMappingXmlReader output, String namespaceUri) {
        output.writeAttribute(input, namespaceUri, null);
        if (cellRange != null) {
            output.writeUriAttribute("table:cell-range", cellRange);
        }

        if (positionX != null) {
            output.writeUriAttribute("svg:x", positionX);
        }

        if (positionY != null) {
            output.writeUriAttribute("svg:y", positionY);
        }

        if (styleName != null) {
            output.writeUriAttribute("chart:style-name", styleName);
        }

        // The paragraph is written after every attribute and before writeEndElement, with "text"
        // and "p" passed as its name and namespace arguments.
        if (paragraph != null) {
            paragraph.writeTo("text", output, "p");
        }

        output.writeEndElement();
    }
}

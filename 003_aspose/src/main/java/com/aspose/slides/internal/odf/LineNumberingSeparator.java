/*
 * Reads a line-numbering separator element and writes it back: an optional text:increment
 * attribute and the separator text it contains. The increment starts at an all-ones marker and is
 * written only when a value other than that marker was stored. The text is collected from the
 * content while nested elements are skipped, and writeTo emits it only when some was found.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineNumberingSeparator extends ElementReader {

    private void initFields() {
        // all 32 bits set marks the increment as not set
        this.increment = 4294967295L;
    }

    public LineNumberingSeparator(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (LineNumberingSeparator.attributeNames.indexOf(attributeName)) {
                    case 0:
                        // The parsed long replaces the marker. writeTo checks only its low 32
                        // bits, so a parsed -1 or 4294967295 is later treated as unset.
                        LineNumberingSeparator.this.increment = parseLong(attributeValue);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // An empty element carries no text and no end tag, so the constructor returns before the
        // loop.
        if (reader.isEmptyElement()) return;

        // Collect the text content up to the matching end tag, skipping child elements.
        boolean nextElement = false;
        String tagName = reader.getName();
        while (true) {
            // After skip() the reader is already on the next node, so read() is repeated only when
            // isEndElement() reports true for it.
            if (!nextElement || reader.isEndElement()) {
                if (!reader.read()) {
                    break;
                }
            }

            nextElement = false;
            // Reaching the end tag with the captured name ends the loop, as does read() returning
            // false.
            if (reader.nodeType() == 15 && (StringExtensions.equals(reader.getName(), tagName))) {
                break;
            }
            if (reader.nodeType() == 1) {
                // The switch has only a default branch, so any nested element is skipped.
                switch (LineNumberingSeparator.attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        nextElement = true;
                        break;
                }
            } else if (reader.nodeType() == 3 || reader.nodeType() == 13 || reader.nodeType() == 14) {
                // Text values are appended in order. For example, " " then "|" gives " |".
                this.text = StringExtensions.concat(this.text, reader.getValue());
            }
        }
    }

    public LineNumberingSeparator() {
        initFields();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        // For example, increment 3 masks to 3, which differs from the marker, so "3" is written.
        // The initial value is left out.
        if ((this.increment & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("text:increment", NumberParser.formatLong(this.increment));
        }

        // text is null for an empty element or one with no text, and then only the attribute is
        // written.
        if (this.text != null) {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }

    private long increment;
    private String text;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "text:increment"
    });
}

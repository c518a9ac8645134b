/*
 * Reads an element with two style attributes and plain text content, and writes it back.
 * Attributes are parsed first. For a non-empty element, the constructor then walks nodes up to the
 * matching end tag, skipping child elements and joining text and whitespace into content.
 * letterSync uses 255 as its unset marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberStyle5 extends ElementReader {
    private String numFormat;
    private byte letterSync;
    private String content;
    private static final NameIndex numberAttributeNames = new NameIndex("style:num-format", "style:num-letter-sync");

    public NumberStyle5(XmlReader reader) {
        resetFields();

        readAttributes(
            reader,
            new AttributeHandler()
            {
                @Override
                public boolean handle(String name, String value)
                {
                    switch (numberAttributeNames.indexOf(name)) {
                        case 0:
                            numFormat = value;
                            return true;
                        case 1:
                            letterSync = parseBoolean(value);
                            return true;
                    }

                    return false;
                }
            }
        );

        // An empty element has no content to read, so content stays null and writeTo writes no
        // text.
        if (reader.isEmptyElement()) return;

        // The element name is kept so the loop can find its own end tag, because nested elements
        // are skipped rather than tracked.
        String baseName = reader.getName();
        // Set after skip() so the next pass examines the node skip() left the reader on instead of
        // reading past it. If that node is an end element, the loop condition falls through to
        // read().
        boolean skipRead = false;

        // Collect the text content up to the matching end tag, skipping child elements
        while ((skipRead && !reader.isEndElement()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), baseName)) {
                break;
            }

            skipRead = false;

            // The switch has only a default, so every child element, whatever its name, is skipped
            // with its subtree and adds no text.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (numberAttributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skipRead = true;
                        continue;
                }
            }

            // Example: for <e>1<b>x</b>2</e>, the pieces "1" and "2" are joined into "12", while
            // "x" sits inside a skipped child.
            if (reader.getNodeType() == XmlNodeType.Text
                || reader.getNodeType() == XmlNodeType.Whitespace
                || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                content = StringExtensions.concat(content, reader.getValue());
            }
        }
    }

    public NumberStyle5() {
        resetFields();
    }

    private void resetFields() {
        letterSync = (byte) 255;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        if (numFormat != null) {
            writer.writeUriAttribute("style:num-format", numFormat);
        }

        // Tri-state: 255 omits the attribute, 1 writes "true", and any other value writes "false".
        if (letterSync != (byte)255) {
            writer.writeUriAttribute("style:num-letter-sync", (letterSync == (byte)1 ? "true" : "false"));
        }

        if (content != null) {
            writer.writeText(content);
        }

        writer.endElement();
    }
}

/*
 * Reads a keywords field element and writes it back: a three-state text:fixed flag and the text
 * content. The attribute is parsed first, and then the text is collected up to the element's
 * matching end tag while nested elements are skipped. writeTo writes the flag only when it was
 * read and the text only when some was found.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class KeywordsElement extends ElementReader {

    private void initFields() {
        // -1 marks the attribute as not set
        this.fixed = -1;
    }

    public KeywordsElement(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (KeywordsElement.attributeNames.indexOf(attributeName)) {
                    case 0:
                        // parseBoolean yields a byte, replacing the -1 marker. writeTo maps 1 to
                        // "true" and any other value except -1 to "false".
                        KeywordsElement.this.fixed = parseBoolean(attributeValue);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // An empty element has no content or end tag, so the loop would read past it.
        if (reader.isEmptyElement()) return;

        // Collect the text content up to the matching end tag, skipping child elements.
        boolean nextElement = false;
        String tagName = reader.getName();
        while (true) {
            // nextElement records that skip() already advanced the reader. read() runs again only
            // if isEndElement() is true at that point.
            if (!nextElement || reader.isEndElement()) {
                if (!reader.read()) {
                    break;
                }
            }

            nextElement = false;
            // The loop ends on the end tag whose name equals the one captured before it, or when
            // read() returns false.
            if (reader.nodeType() == 15 && (StringExtensions.equals(reader.getName(), tagName))) {
                break;
            }
            if (reader.nodeType() == 1) {
                // Only the default branch exists, so every nested element is skipped.
                switch (KeywordsElement.attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        nextElement = true;
                        break;
                }
            } else if (reader.nodeType() == 3 || reader.nodeType() == 13 || reader.nodeType() == 14) {
                // Text values are joined in order. For example, "a, " then "b" gives "a, b".
                this.text = StringExtensions.concat(this.text, reader.getValue());
            }
        }
    }

    public KeywordsElement() {
        initFields();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        // For example, 1 writes "true", 0 writes "false", and the initial -1 writes nothing.
        if (this.fixed != -1) {
            writer.writeUriAttribute("text:fixed", this.fixed == 1 ? "true" : "false");
        }

        if (this.text != null) {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }

    private byte fixed;
    private String text;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "text:fixed"
    });
}

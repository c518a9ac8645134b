/*
 * Reads a character-count field element and writes it back: an optional number format, a
 * three-state letter-sync flag and the text content. letterSync is a byte so that "not read" can
 * be kept apart from true and false. writeTo emits each attribute only when it was read, and the
 * text only when some was collected. Nested child elements are skipped and not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CharacterCountElement extends ElementReader {

    private void initFields() {
        // -1 marks the attribute as not set
        this.letterSync = -1;
    }

    public CharacterCountElement(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (CharacterCountElement.attributeNames.indexOf(attributeName)) {
                    case 0:
                        CharacterCountElement.this.numFormat = attributeValue;
                        return true;
                    case 1:
                        // The unqualified parseBoolean returns the byte stored here. writeTo
                        // treats 1 as true and any other value except -1 as false.
                        CharacterCountElement.this.letterSync = parseBoolean(attributeValue);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // An empty element has no content or end tag, so the read loop must not run for it.
        if (reader.isEmptyElement()) return;

        // Collect the text content up to the matching end tag, skipping child elements.
        boolean nextElement = false;
        String tagName = reader.getName();
        while (true) {
            // After skip() the reader already sits on the next node, so read() runs again only if
            // isEndElement() is true for it.
            if (!nextElement || reader.isEndElement()) {
                if (!reader.read()) {
                    break;
                }
            }

            nextElement = false;
            // Stops at the end tag carrying the element's own captured name. A false return from
            // read() also ends the loop.
            if (reader.nodeType() == 15 && (StringExtensions.equals(reader.getName(), tagName))) {
                break;
            }
            if (reader.nodeType() == 1) {
                // Only a default branch exists, so every nested element is skipped.
                switch (CharacterCountElement.attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        nextElement = true;
                        break;
                }
            } else if (reader.nodeType() == 3 || reader.nodeType() == 13 || reader.nodeType() == 14) {
                // Each text value is appended to what was gathered so far. For example, "12" then
                // "3" yields "123".
                this.text = StringExtensions.concat(this.text, reader.getValue());
            }
        }
    }

    public CharacterCountElement() {
        initFields();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        if (this.numFormat != null) {
            writer.writeUriAttribute("style:num-format", this.numFormat);
        }
        // For example, letterSync 0 writes "false", 1 writes "true", and the initial -1 writes
        // nothing.
        if (this.letterSync != -1) {
            writer.writeUriAttribute("style:num-letter-sync", this.letterSync == 1 ? "true" : "false");
        }

        // text remains null if nothing was gathered, and then only the attributes are written.
        if (this.text != null) {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }

    private String numFormat;
    private byte letterSync;
    private String text;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "style:num-format", "style:num-letter-sync"
    });
}

/*
 * Reads and writes an element whose one recognised attribute, text:display, is turned into an int
 * code by DisplayCodec, and whose text content is kept as one string. The reading constructor
 * parses the attribute, then collects text-like nodes up to the element's own end tag while
 * skipping child elements. writeTo writes the display attribute only for a nonzero code, and the
 * text only when some was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDisplay2 extends ElementReader {
    /**
     * 0 is the reset value and means no display attribute was read; writeTo skips the attribute
     * for it.
     */
    private int displayMode;

    private String text;

    public TextDisplay2(XmlReader reader) {
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (displayKeys.indexOf(key)) {
                    case 0:
                        displayMode = DisplayCodec.parse(value);
                        return true;
                }
                return false;
            }
        });
        // A self-closing element has no content nodes to collect, and the loop below would
        // otherwise advance past this element.
        if (reader.isEmptyElement()) {
            return;
        }
        // Collect the text content up to the matching end element, skipping child elements.
        String name = reader.getLocalName();
        boolean next = false;
        // next makes the loop reuse the node that skipElement left the reader on, instead of
        // advancing past it.
        while ((next && reader.isAtEnd() == false) || reader.advance()) {
            next = false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // text:display is an attribute key, never a child tag, so every child element
                    // is skipped.
                    switch (displayKeys.indexOf(reader.getLocalName())) {
                        default:
                            reader.skipElement();
                            next = true;
                            break;
                    }
                    break;

                case XmlNodeType.Text:
                case XmlNodeType.CDATA:
                case XmlNodeType.Whitespace:
                case XmlNodeType.SignificantWhitespace:
                    // Text, CDATA, whitespace and significant-whitespace nodes are appended in order; the
                    // first append starts from a null text.
                    text = StringExtensions.concat(text, reader.getValue());
                    break;
            }
        }
    }

    public TextDisplay2() {
        reset();
    }

    private void reset() {
        this.displayMode = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        if (this.displayMode != 0) {
            writer.writeUriAttribute("text:display", DisplayCodec.format(this.displayMode));
        }
        if (this.text != null) {
            writer.writeText(this.text);
        }
        writer.writeEndElement();
    }

    private static final NameIndex displayKeys = new NameIndex("text:display");
}

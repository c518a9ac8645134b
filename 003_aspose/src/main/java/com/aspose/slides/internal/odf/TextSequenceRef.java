/*
 * Reads and writes a sequence reference element: a name, a display format code from
 * SequenceFormatCodec, a data style name and the element's text. The reading constructor handles
 * the three attributes, then joins text, CDATA and whitespace nodes up to the element's own end
 * tag while skipping child elements. writeTo writes name even when null, the display code only
 * when nonzero, and the style name and text only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextSequenceRef extends ElementReader {
    private String name;

    /**
     * A SequenceFormatCodec code; reset sets it to 0, which writeTo treats as not given.
     */
    private int display;

    private String styleName;

    private String text;

    public TextSequenceRef(XmlReader reader) {
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        name = value;
                        return true;
                    case 1:
                        display = SequenceFormatCodec.parse(value);
                        return true;
                    case 2:
                        styleName = value;
                        return true;
                }
                return false;
            }
        });
        if (reader.isEmptyElement()) {
            return;
        }
        // Collect the text content up to the matching end element, skipping child elements.
        String name = reader.getLocalName();
        boolean next = false;
        // The loop reuses the current node when skipElement has just moved onto it, and otherwise
        // advances; it ends on the matching end element or when advance() returns false.
        while ((next && reader.isAtEnd() == false) || reader.advance()) {
            next = false;
            // name here is the local holding the element's tag, which hides the field holding the
            // text:name value.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    switch (attributeKeys.indexOf(reader.getLocalName())) {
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
                    // Nodes are appended in document order, so text split by a skipped child is
                    // joined without the child's content.
                    text = StringExtensions.concat(text, reader.getValue());
                    break;
            }
        }
    }

    public TextSequenceRef() {
        reset();
    }

    private void reset() {
        display = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        writer.writeUriAttribute("text:name", this.name);

        if (this.display != 0) {
            writer.writeUriAttribute("text:display",
                    SequenceFormatCodec.format(this.display));
        }
        if (this.styleName != null) {
            writer.writeUriAttribute("style:data-style-name", this.styleName);
        }
        if (this.text != null) {
            writer.writeText(this.text);
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys =
            new NameIndex("text:name", "text:display", "style:data-style-name");
}

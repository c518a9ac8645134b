/*
 * Reads and writes a sequence declaration element with name, description and data style name
 * attributes and its text content. The reading constructor stores the recognised attributes, then
 * gathers every text-like node until the element's own end tag while skipping any child element.
 * writeTo always writes name, and writes the other attributes and the text only when set. There is
 * no reset, so the no-argument constructor leaves every field null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SequenceDeclaration2 extends ElementReader {
    private String name;

    private String description;

    private String styleName;

    private String text;

    public SequenceDeclaration2(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        name = value;
                        return true;
                    case 1:
                        description = value;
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
        // After skipElement the reader already sits on the next node, so next makes the condition
        // reuse it instead of advancing again; when the reader is at its end the loop falls back
        // to advance().
        while ((next && reader.isAtEnd() == false) || reader.advance()) {
            next = false;
            // name here is the local holding the element's tag, which hides the field holding the
            // text:name attribute; the loop stops at the first end element with that tag.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // No keys match child elements here, so every child element is skipped with
                    // its content and adds no text.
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
                    // Text, CDATA, whitespace and significant-whitespace nodes are joined in order
                    // starting from null.
                    text = StringExtensions.concat(text, reader.getValue());
                    break;
            }
        }
    }

    public SequenceDeclaration2() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        writer.writeUriAttribute("text:name", this.name);

        if (this.description != null) {
            writer.writeUriAttribute("text:description", this.description);
        }
        if (this.styleName != null) {
            // styleName is read from and written back to style:data-style-name.
            writer.writeUriAttribute("style:data-style-name", this.styleName);
        }
        if (this.text != null) {
            writer.writeText(this.text);
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys =
            new NameIndex("text:name", "text:description", "style:data-style-name");
}

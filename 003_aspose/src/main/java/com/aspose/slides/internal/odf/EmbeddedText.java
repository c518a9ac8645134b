/*
 * Reads an embedded-text element's number:position attribute and its character content, and writes
 * both back. Text, whitespace and significant-whitespace nodes are concatenated until the end tag
 * that carries the element's own name. Nested elements are skipped whole.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringExtensions;

public class EmbeddedText extends ElementReader {
    public EmbeddedText(XmlReader xmlReader) {
        readAttributes(xmlReader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        position = NumberParser.parseInt(value);
                        return true;
                }
                return false;
            }
        });
        // An empty element has no content, so text stays unset and the reading loop is never
        // entered.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        String name = xmlReader.getName();
        // Gather the text content up to the matching end element; child elements are skipped.
        for (boolean needRead = false; (needRead && !xmlReader.isEndOfElement() || xmlReader.read()) && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(xmlReader.getName(), name)); ) {
            needRead = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(xmlReader.getName())) {
                }

                // needRead makes the next loop test use the node that is current after skip()
                // instead of calling read(), unless isEndOfElement() is true.
                xmlReader.skip();
                needRead = true;
            } else if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Example: the content "a<x/>b" yields the text "ab", because the x element is
                // skipped.
                text = StringExtensions.concat(text, xmlReader.getValue());
            }
        }
    }

    public EmbeddedText() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        String xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
        if (writer.resolveValue(xmlUri) == null) {
            writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
        }
        // number:position is always written, including its Java default of 0, and the text is
        // added only when non-null.
        writer.writeUriAttribute("number:position", NumberParser.formatInt(position));
        if (text != null) {
            writer.writeText(text);
        }
        writer.writeEndElement();
    }

    private int position;
    private String text;
    private static final NameIndex attributeNames = new NameIndex("number:position");


}

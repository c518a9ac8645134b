/*
 * Holds a conditional text field: a condition, the strings for the true and false outcomes, an
 * optional current value, and its text content. The reader constructor reads the four attributes.
 * Unless the element is empty, it then walks the element's nodes up to its own end tag, collecting
 * text and passing over child elements. writeTo writes the attributes and then any collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextCondition extends ElementReader {
    private String condition;

    private String stringValueIfTrue;

    private String stringValueIfFalse;

    /**
     * -1 means absent and 1 means true; writeTo treats any other value as false.
     */
    private byte currentValue;

    private String content;

    private void initFields() {
        // Starts at -1 so the current-value attribute is left out of the output unless it was
        // read.
        currentValue = -1;
    }

    private static final NameIndex attributeNames = new NameIndex("text:condition", "text:string-value-if-true",
            "text:string-value-if-false", "text:current-value");

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(writerPrefix, name, null);
        // These three attributes are written unconditionally, even when they were missing from the
        // input and are still null.
        writer.writeUriAttribute("text:condition", condition);
        writer.writeUriAttribute("text:string-value-if-true", stringValueIfTrue);
        writer.writeUriAttribute("text:string-value-if-false", stringValueIfFalse);
        if (currentValue != -1) {
            writer.writeUriAttribute("text:current-value", currentValue == 1 ? "true" : "false");
        }
        if (content != null) {
            writer.writeText(content);
        }
        writer.writeEndElement();
    }

    public TextCondition(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0: // text:condition
                    condition = value;
                    return true;
                case 1: // text:string-value-if-true
                    stringValueIfTrue = value;
                    return true;
                case 2: // text:string-value-if-false
                    stringValueIfFalse = value;
                    return true;
                case 3:  // text:current-value
                    // parseBoolean gives a tri-state byte, and -1 here keeps the
                    // attribute out of the output.
                    currentValue = parseBoolean(value);
                    return true;
                }
                return false;
            }
        });

        // An empty element has no content nodes, so content stays null and writeTo writes no text.
        if (reader.isEmptyElement()) {
            return;
        }
        // Kept so the loop stops at this element's own end tag and not at an end tag with some
        // other name.
        final String endName = reader.getName();

        // Gathers text up to the matching end node (type 15); child elements (type 1) are skipped
        // and text nodes (types 3, 13, 14) are appended.
        boolean readNextChild = false;
        // By precedence the test reads (readNextChild && !isEndElement) || hasMore. After a child
        // element was skipped, a reader that is not on an end element continues without calling
        // hasMore; in every other case hasMore decides.
        while ((readNextChild && !reader.isEndElement() || reader.hasMore())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.isSameName(reader.getName(), endName))) {
            readNextChild = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element, whatever its name,
                // takes this path.
                switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.moveToNextAttribute();
                    readNextChild = true;
                    continue;
                }
            }

            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                content = StringExtensions.concat(content, reader.getValue());
            }

        }
    }

    public TextCondition() {
        initFields();
    }
}

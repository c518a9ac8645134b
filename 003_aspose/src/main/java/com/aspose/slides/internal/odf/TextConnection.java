/*
 * Holds a connection-name attribute and the text content of an ODF text element, and writes both
 * back. The reader constructor reads the name, then walks the element's nodes up to its own end
 * tag, appending text and passing over child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextConnection extends ElementReader {
    private String connectionName;
    private String connectionValue;

    private static final NameIndex attributeNames = new NameIndex("text:connection-name");

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(writerPrefix, name, null);
        // Written unconditionally, even when the attribute was missing and the field is null.
        writer.writeUriAttribute("text:connection-name", connectionName);
        if (connectionValue != null) {
            writer.writeText(connectionValue);
        }
        writer.writeEndElement();
    }

    public TextConnection(final XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {

                switch (attributeNames.indexOf(name)) {
                case 0: // text:connection-name
                    connectionName = value;
                    return true;
                }
                return false;

            }
        });

        // An empty element returns here with connectionValue still null, so writeTo emits no text.
        if (reader.isEmptyElement()) {
            return;
        }
        final String endName = reader.getName();

        // Gathers text up to the matching end node (type 15); child elements (type 1) are skipped
        // and text nodes (types 3, 13, 14) are appended.
        boolean readNextChild = false;
        // Through short-circuiting, once a child element was skipped the loop goes on without
        // calling hasMore unless the reader is on an end element; the second clause stops it at
        // the end tag named endName.
        while ((readNextChild && !reader.isEndElement() || reader.hasMore())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.isSameName(reader.getName(), endName))) {
            readNextChild = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.moveToNextAttribute();
                    readNextChild = true;
                    continue;
                }
            }

            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                connectionValue = StringExtensions.concat(connectionValue, reader.getValue());
            }

        }

    }

    /**
     * Builds a connection with no name and no text.
     */
    public TextConnection() {
    }

}

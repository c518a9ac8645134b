/*
 * Holds an element's xml:space setting as an int through XmlSpaceCodec, plus the element's raw
 * text content. Reading parses the attribute and then, for a non-empty element, steps inside and
 * reads the text into rawSpace. writeTo writes the attribute when it is non-zero, then the text,
 * then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XmlSpace extends ElementReader {
    private int spaceValue;
    private String rawSpace;

    public XmlSpace(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                // The handler matches names against the single entry in attributeNames, and
                // anything else returns false.
                switch (XmlSpace.attributeNames.indexOf(attributeName)) {
                case 0:
                    XmlSpace.this.spaceValue = XmlSpaceCodec.parse(attributeValue);
                    return true;
                }
                return false;
            }
        });
        // An empty element has no content to read, so rawSpace stays null.
        if (reader.isEmptyElement()) {
            return;
        }
        // Move into the element and take its text content.
        reader.read();
        XmlSpace.this.rawSpace = reader.readString();
    }

    public XmlSpace() {
        resetFields();
    }

    private void resetFields() {
        // rawSpace is not reset, so a hand-built instance has null text until setRawSpace is
        // called.
        spaceValue = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A spaceValue of 0 means no xml:space attribute is written.
        if (spaceValue != 0) {
            writer.writeUriAttribute("xml:space", XmlSpaceCodec.format(spaceValue));
        }
        writer.writeString(rawSpace);
        writer.writeEndElement();
    }

    private static final NameIndex attributeNames = new NameIndex("xml_Space");

    public final int getSpaceValue() {
        return spaceValue;
    }

    public final void setSpaceValue(int spaceValue) {
        this.spaceValue = spaceValue;
    }

    public final String getRawSpace() {
        return rawSpace;
    }

    public final void setRawSpace(String rawSpace) {
        this.rawSpace = rawSpace;
    }
}

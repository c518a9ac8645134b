/*
 * Reads and writes a mapping element whose xml:id, mappingType and mappingRef attributes are kept
 * as fields and whose character content is gathered into text. The reading constructor handles the
 * attributes first. Unless the element is empty, it then walks the reader node by node, discarding
 * child elements and appending text, CDATA and whitespace values until it meets its own end tag.
 * writeTo writes the attributes that differ from their defaults, then the text. mappingType is
 * held as the int code from MappingTypeCodec and defaults to the code for "unknown".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class MappingElement extends com.aspose.slides.internal.odf.ElementReader {
    public MappingElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The default is set before attributes are read, so a missing mappingType attribute leaves
        // the "unknown" code in place.
        initDefaults();
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        MappingElement.this.xmlId = value;
                        return true;
                    }
                    case 1: {
                        MappingElement.this.mappingType = MappingTypeCodec.parse(value);
                        return true;
                    }
                    case 2: {
                        MappingElement.this.mappingRef = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        // A self-closed element has no content and no separate end tag, so the text loop must not
        // run, and text stays null.
        if (reader.isEmptyElement())
            return;

        // Collects the element's text, skipping child elements, until its end tag.
        boolean skip = false;
        // The name is captured while the reader still sits on the start tag, so the matching end
        // tag can be recognized later.
        final String elementName = reader.getName();
        // After reader.skip() the reader already rests on the node that follows the skipped child.
        // The skip flag lets that node be examined without another read(), which would step over
        // it.
        while ((skip && !reader.isEndElement()) || reader.read()) {
            skip = false;
            // The loop stops at the end tag bearing this element's name; every text node met
            // before it is concatenated.
            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.System.Strings.equals(reader.getName(), elementName))
                break;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // No case matches, so every child element takes the default branch and its whole
                // subtree is skipped.
                switch (attributeKeys.indexOf(reader.getName())) {
                    default: {
                        skip = true;
                        reader.skip();
                        break;
                    }
                }
            } else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.CDATA || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Values are appended in document order: text "ab" followed by CDATA "cd" gives
                // "abcd".
                this.text = com.aspose.slides.ms.System.Strings.concat(this.text, reader.getValue());
            }
        }
    }

    public MappingElement() {
        initDefaults();
    }

    private void initDefaults() {
        mappingType = DEFAULT_MAPPING_TYPE;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        if (xmlId != null)
            writer.writeUriAttribute("xml:id", xmlId);

        // An explicit mappingType="unknown" in the input equals the default code, so it is not
        // written back.
        if (mappingType != DEFAULT_MAPPING_TYPE)
            writer.writeUriAttribute("mappingType", MappingTypeCodec.format(mappingType));

        if (mappingRef != null)
            writer.writeUriAttribute("mappingRef", mappingRef);

        // When the element was empty or had no text nodes, text is null and no content is written.
        if (text != null)
            writer.writeText(text);

        writer.writeEndElement();
    }

    public final String getXmlId() {
        return xmlId;
    }

    public final void setXmlId(String value) {
        xmlId = value;
    }

    public final int getMappingType() {
        return mappingType;
    }

    public final void setMappingType(int value) {
        mappingType = value;
    }

    public final String getMappingRef() {
        return mappingRef;
    }

    public final void setMappingRef(String value) {
        mappingRef = value;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    private String xmlId;
    private int mappingType;
    private String mappingRef;
    public static final int DEFAULT_MAPPING_TYPE = com.aspose.slides.internal.odf.MappingTypeCodec.parse("unknown");
    private String text;

    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("xml:id", "mappingType", "mappingRef");
}

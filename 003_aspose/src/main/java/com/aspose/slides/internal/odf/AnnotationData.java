package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element that holds only text, such as encoded binary data. Reading consumes the element
 * through its end tag, so the reader is left on the following node; a new instance holds "".
 */
public class AnnotationData extends ElementReader {
    private String value;

    public AnnotationData(XmlReader reader) {
        value = reader.readElementContentAsString();
    }

    public AnnotationData() {
        value = "";
    }

    public final String getValue() {
        return value;
    }

    public final String getContent() {
        return value;
    }

    public final void setValue(String text) {
        value = text;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        writer.writeString(value);
        writer.writeEndElement();
    }
}

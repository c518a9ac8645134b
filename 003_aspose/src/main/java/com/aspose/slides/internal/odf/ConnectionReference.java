/*
 * Holds a reference to one connection point as two longs, taken from the "id" and "idx" attributes
 * of an XML element and written back out as an element carrying both attributes. Child elements
 * are passed over when reading, and none are written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectionReference extends ElementReader {
    /**
     * Zero until an "id" attribute is read or setShapeId is called; the same holds for index with
     * "idx".
     */
    private long shapeId;
    private long index;
    private static final NameIndex keys = new NameIndex("id", "idx");

    public ConnectionReference(XmlReader reader) {
        super();
        this.readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only "id" and "idx" are claimed; any other attribute name falls to default and
                // is reported unhandled by returning false.
                switch (ConnectionReference.keys.indexOf(name)) {
                    case 0: {
                        ConnectionReference.this.shapeId = ElementReader.parseLong(value);
                        return true;
                    }
                    case 1: {
                        ConnectionReference.this.index = ElementReader.parseLong(value);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        this.skipChildren(reader);
    }

    public ConnectionReference() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Both attributes are always written, so an element read without "idx" comes back with
        // idx="0".
        writer.writeUriAttribute("id", NumberParser.formatLong(this.shapeId));
        writer.writeUriAttribute("idx", NumberParser.formatLong(this.index));
        writer.writeEndElement();
    }

    public final long getShapeId() {
        return this.shapeId;
    }

    public final void setShapeId(long value) {
        this.shapeId = value;
    }

    public final long getIndex() {
        return this.index;
    }

    public final void setIndex(long value) {
        this.index = value;
    }
}

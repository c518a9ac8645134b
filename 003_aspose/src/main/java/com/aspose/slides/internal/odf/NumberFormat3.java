/*
 * Keeps a format code string and a three-state sourceLinked flag, both read from attributes, and
 * writes them back as an element's attributes. Child elements are not kept. The value -1 marks
 * sourceLinked as absent, and writeTo leaves the attribute out in that case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormat3 extends ElementReader {
    private String formatCode;
    /**
     * -1 means absent, 1 is written as "1", and any other value is written as "0".
     */
    private byte sourceLinked;
    private static final NameIndex childNames;
    public NumberFormat3(XmlReader reader) {
        initSourceLinked();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (NumberFormat3.childNames.indexOf(name)) {
                    case 0:
                        NumberFormat3.this.formatCode = value;
                        return true;
                    case 1:
                        // Stores whatever byte ElementReader.parseBoolean returns, and writeTo
                        // interprets it under the -1 / 1 / other rule.
                        NumberFormat3.this.sourceLinked = ElementReader.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child elements have no model here; the reader moves on without storing them.
        skipChildren(reader);
    }
    public NumberFormat3() {
        initSourceLinked();
    }
    private void initSourceLinked() {
        // Set by both constructors, so a missing attribute stays absent instead of reading as
        // false.
        sourceLinked = -1;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("formatCode", formatCode);
        // Examples: -1 writes nothing, 1 writes "1", and 0 or 5 both write "0".
        if (sourceLinked != -1) {
            writer.writeUriAttribute("sourceLinked", sourceLinked == 1 ? "1" : "0");
        }
        writer.writeEndElement();
    }

    public final String getFormatCode() {
        return formatCode;
    }
    public final void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }
    public final byte getSourceLinked() {
        return sourceLinked;
    }
    public final void setSourceLinked(byte sourceLinked) {
        this.sourceLinked = sourceLinked;
    }

    static {
        childNames = new NameIndex("formatCode", "sourceLinked");
    }
}

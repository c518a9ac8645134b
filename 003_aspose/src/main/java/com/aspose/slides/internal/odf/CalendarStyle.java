/*
 * Reads the number:style and number:calendar attributes of an element into fields and writes them
 * back out. The XmlReader constructor looks up each attribute in a NameIndex and then skips any
 * child elements. writeTo emits only values that differ from their defaults, so an element read
 * with no attributes is written with none.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CalendarStyle extends ElementReader {

    public CalendarStyle(XmlReader xmlReader) {
        resetDefaults();
        readAttributes(xmlReader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // indexOf gives the attribute's position in attributeNames. Returning false hands
                // any unmatched name back to readAttributes.
                switch (CalendarStyle.attributeNames.indexOf(name)) {
                    case 0:
                        CalendarStyle.this.style = NumberStyleLengthConverter.parse(value);
                        return true;
                    case 1:
                        CalendarStyle.this.calendar = value;
                        return true;
                }
                return false;
            }
        });
        skipChildren(xmlReader);
    }

    public CalendarStyle() {
        resetDefaults();
    }

    private void resetDefaults() {
        this.style = defaultStyle;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Style is compared as the int that parse returns, so an explicit "short" in the input
        // equals defaultStyle and is dropped on output.
        if (this.style != defaultStyle) {
            writer.writeUriAttribute("number:style", NumberStyleLengthConverter.format(this.style));
        }
        if (this.calendar != null) {
            String xmlUri = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0";
            // The xmlns:number declaration is written only when resolveValue returns null for the
            // data-style URI.
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "number", null, xmlUri);
            }
            writer.writeUriAttribute("number:calendar", this.calendar);
        }
        writer.writeEndElement();
    }

    private int style;
    private String calendar;
    public static final int defaultStyle = NumberStyleLengthConverter.parse("short");
    private static final NameIndex attributeNames = new NameIndex("number:style", "number:calendar");

}

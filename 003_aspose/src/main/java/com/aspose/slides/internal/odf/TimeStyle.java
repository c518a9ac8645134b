/*
 * Reads an element's number:style attribute, skips its children, and writes the attribute back
 * only when it differs from the parsed "short" default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeStyle extends ElementReader {

    public TimeStyle(XmlReader xmlReader) {
        resetDefaults();
        readAttributes(xmlReader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only index 0, number:style, is recognized. Any other attribute name returns
                // false to readAttributes.
                switch (TimeStyle.attributeNames.indexOf(name)) {
                    case 0:
                        TimeStyle.this.style = NumberStyleLengthConverter.parse(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(xmlReader);
    }

    public TimeStyle() {
        resetDefaults();
    }

    /**
     * Both constructors set style here, so an instance built without input equals defaultStyle and
     * writes an element with no attributes.
     */
    private void resetDefaults() {
        this.style = defaultStyle;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (this.style != defaultStyle) {
            writer.writeUriAttribute("number:style", NumberStyleLengthConverter.format(this.style));
        }
        writer.writeEndElement();
    }

    private int style;
    public static final int defaultStyle = NumberStyleLengthConverter.parse("short");
    private static final NameIndex attributeNames = new NameIndex("number:style");

}

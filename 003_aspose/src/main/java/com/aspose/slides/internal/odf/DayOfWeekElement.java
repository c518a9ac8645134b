/*
 * Reads a day-of-week part of a date style, keeping its number:style code and number:calendar
 * value and skipping any child content, then writes the element back. Both constructors set
 * numberStyle to the short code. writeTo writes number:style only when the code differs from it,
 * and number:calendar only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DayOfWeekElement extends ElementReader {
    /**
     * A code produced by NumberStyleCodes.parse; it is SHORT unless the input gives a different
     * number:style.
     */
    private int numberStyle;
    private String calendar;

    public static final int SHORT = NumberStyleCodes.parse("short");
    private static final NameIndex ATTRIBUTES = new NameIndex("number:style", "number:calendar");

    public DayOfWeekElement(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    numberStyle = NumberStyleCodes.parse(value);
                    return true;
                case 1:
                    calendar = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        // Child elements and text are skipped, so only the two attributes survive and the reader
        // is left past this element.
        skipChildren(reader);
    }

    public DayOfWeekElement() {
        initDefaults();
    }

    private void initDefaults() {
        numberStyle = SHORT;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // A code still equal to SHORT writes no attribute, so "short" in the input and a missing
        // attribute are written back the same way.
        if (numberStyle != SHORT)
            writer.writeUriAttribute("number:style", NumberStyleCodes.format(numberStyle));
        if (calendar != null) {
            // Declares the data style namespace under the prefix number only when nothing is bound
            // to it yet.
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            writer.writeUriAttribute("number:calendar", calendar);
        }
        writer.writeEndElement();
    }
}

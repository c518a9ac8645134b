package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.while_;

/**
 * Holds a date cell value; the value type defaults to "date", and the date starts at defaultDate
 * until an attribute replaces it.
 */
public class DateCellValue extends ElementReader {
    private String valueType;
    private while_ dateValue = new while_();
    public static final while_ defaultDate;
    private static final NameIndex attributeNames = new NameIndex("table:value-type", "table:date-value");
    static {
        defaultDate = while_.if__3.super__2();
    }

    public DateCellValue(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch(attributeNames.indexOf(name))
                {
                case 0:
                    valueType = value;
                    return true;
                case 1:
                    // The parsed result is copied into the existing dateValue field rather than
                    // assigned a new object.
                    while_.do__29(value, CultureInfo.getInvariantCulture(), 16).int__7(dateValue);
                    return true;
                default:
                    return false;
                }
            }
        });
        skipContent(reader);
    }

    public DateCellValue() {
        initDefaults();
    }

    private void initDefaults() {
        valueType = "date";
        // Copies the shared default into this instance's own value, so the static default is not
        // changed.
        defaultDate.int__7(dateValue);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // The value type "date" is the default and is not written.
        if(!"date".equals(valueType))
            writer.writeUriAttribute("table:value-type", valueType);
        // Writes the date as a round-trip text value with seven fractional-second digits and a
        // zone suffix.
        if(while_.case__3(dateValue, defaultDate))
            writer.writeUriAttribute("table:date-value", NumberParser.formatDateTime(dateValue.super__2(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeEndElement();
    }
}

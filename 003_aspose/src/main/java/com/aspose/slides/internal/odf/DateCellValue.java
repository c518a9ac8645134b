/*
 * Reads a cell value element whose table:value-type and table:date-value attributes describe a
 * date, and writes it back with default values left out. Both constructors call initDefaults
 * first, so valueType starts as "date" and dateValue as DateTime.MIN_VALUE. The reading
 * constructor then overwrites these from the attributes and skips any children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DateTime;

public class DateCellValue extends ElementReader {
    private String valueType;
    private DateTime dateValue = new DateTime();
    /**
     * Marks the state where no date was read; writeTo omits table:date-value while dateValue still
     * equals it.
     */
    public static final DateTime defaultDate;
    private static final NameIndex attributeNames = new NameIndex("table:value-type", "table:date-value");
    static {
        defaultDate = DateTime.MIN_VALUE.copy();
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
                    // The parsed result is copied into dateValue rather than replacing the field
                    // reference.
                    DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).copyTo(dateValue);
                    return true;
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    public DateCellValue() {
        initDefaults();
    }

    private void initDefaults() {
        valueType = "date";
        defaultDate.copyTo(dateValue);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // A stored "date" is the default and is not written, so an explicit
        // table:value-type="date" in the source is dropped on output.
        if(!"date".equals(valueType))
            writer.writeUriAttribute("table:value-type", valueType);
        if(DateTime.notEquals(dateValue, defaultDate))
            writer.writeUriAttribute("table:date-value", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeEndElement();
    }
}

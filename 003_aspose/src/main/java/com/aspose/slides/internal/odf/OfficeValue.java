/*
 * Holds one typed office value read from its attributes (number, currency, date, duration, boolean
 * and string) and writes back only the ones that were set. Each field has a marker that means
 * "absent": NaN, null, the minimum date, a zero duration or -1. initDefaults sets these markers,
 * and writeTo compares against them to decide whether to write each attribute. Child content of
 * the element is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OfficeValue extends ElementReader
{
    private double numericValue;
    private String currency;
    /**
     * Each instance owns its own date and duration objects. Parsing and the defaults copy into
     * them with cloneTo rather than replacing them.
     */
    private DateTime dateValue = new DateTime();
    private Duration timeValue = new Duration();
    /**
     * -1 means unset. writeTo writes "true" for 1 and "false" for any other value.
     */
    private byte booleanValue;
    private String stringValue;

    /**
     * Shared markers for "no date" and "no duration". writeTo compares against them by value.
     */
    public static final DateTime minDateValue = DateTime.MIN_VALUE.clone();
    public static final Duration zeroTimeSpan = Duration.ZERO.clone();

    private static final NameIndex attributes = new NameIndex(
            "office:value",
            "office:currency",
            "office:date-value",
            "office:time-value",
            "office:boolean-value",
            "office:string-value");

    public OfficeValue(XmlReader reader)
    {
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributes.indexOf(name))
                {
                case 0:
                    numericValue = parseDouble(value);
                    return true;
                case 1:
                    OfficeValue.this.currency = value;
                    return true;
                case 2:
                    // Parsed with the invariant culture and the flag value 16; the result is
                    // copied into this instance's own dateValue.
                    DateTime.parse(value, CultureInfo.getInvariant(), 16 /*AdjustToUniversal*/).cloneTo(dateValue);
                    return true;
                case 3:
                    parseIsoDuration(value).cloneTo(timeValue);
                    return true;
                case 4:
                    booleanValue = parseBoolean(value);
                    return true;
                case 5:
                    OfficeValue.this.stringValue = value;
                    return true;
                }

                return false;
            }
        });

        // Any child content is passed over; only the attributes carry the value.
        skipChildren(reader);
    }

    public OfficeValue()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // NaN marks "no number". Because NaN never equals itself, writeTo tests it with
        // FloatUtil.isNaN, not with ==.
        numericValue = Double.NaN;
        // Copying into the field matters. If dateValue were the shared static object, the cloneTo
        // in the attribute handler would overwrite the marker for every instance.
        minDateValue.cloneTo(dateValue);
        zeroTimeSpan.cloneTo(timeValue);
        booleanValue = -1;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        if (!FloatUtil.isNaN(numericValue))
            writer.writeUriAttribute("office:value", NumberParser.formatDouble(numericValue));

        if (currency != null)
            writer.writeUriAttribute("office:currency", currency);

        // A date equal to the minimum counts as absent. Likewise, a zero duration below is left
        // out.
        if (DateTime.notEquals(dateValue, minDateValue))
            writer.writeUriAttribute("office:date-value", NumberParser.formatDateTime(dateValue.clone(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        if (Duration.notEquals(timeValue, zeroTimeSpan))
            writer.writeUriAttribute("office:time-value", formatIsoDuration(timeValue.clone()));

        // 1 is written as "true" and any other set value as "false"; -1 writes nothing.
        if (booleanValue != -1)
            writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");

        if (stringValue != null)
            writer.writeUriAttribute("office:string-value", stringValue);

        writer.writeEndElement();
    }
}

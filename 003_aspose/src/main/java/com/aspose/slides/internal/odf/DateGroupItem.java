/*
 * Holds one date group entry: a year, an optional month, day, hour, minute and second, and a
 * grouping kind. The constructor reads these attributes and skips any children. writeTo writes
 * year and dateTimeGrouping every time, and each other part only when it is nonzero.
 */
package com.aspose.slides.internal.odf;

public class DateGroupItem
        extends com.aspose.slides.internal.odf.ElementReader {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int dateTimeGrouping;
    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

    public DateGroupItem(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public final boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        year = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(attrValue);
                        return true;
                    case 1:
                        month = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(attrValue);
                        return true;
                    case 2:
                        day = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(attrValue);
                        return true;
                    case 3:
                        hour = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(attrValue);
                        return true;
                    case 4:
                        minute = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(attrValue);
                        return true;
                    case 5:
                        second = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(attrValue);
                        return true;
                    case 6:
                        dateTimeGrouping = DateTimeGroupingCodec.parse(attrValue);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public DateGroupItem() {
        reset();
    }

    /**
     * year is not set here, so a new item keeps Java's default of 0. That 0 is still written,
     * because year is written without any check.
     */
    private void reset() {
        month = 0;
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        dateTimeGrouping = 0;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        writer.writeUriAttribute("year", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(year));
        // Only the low 16 bits are tested: month 3 writes month="3", 0 is left out, and 65536 is
        // also left out because its low 16 bits are zero. When the month is written, the full int
        // value is formatted.
        if ((month
                & 0xFFFF) != 0) {
            writer.writeUriAttribute("month", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(month));
        }
        if ((day
                & 0xFFFF) != 0) {
            writer.writeUriAttribute("day", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(day));
        }
        if ((hour
                & 0xFFFF) != 0) {
            writer.writeUriAttribute("hour", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(hour));
        }
        if ((minute
                & 0xFFFF) != 0) {
            writer.writeUriAttribute("minute", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(minute));
        }
        if ((second
                & 0xFFFF) != 0) {
            writer.writeUriAttribute("second", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(second));
        }
        // Written even when the attribute was never read, in which case it uses code 0 from reset.
        writer.writeUriAttribute("dateTimeGrouping", DateTimeGroupingCodec.format(dateTimeGrouping));
        writer.endElement();
    }

    static {
        // The order here fixes the case numbers in the constructor, from year at 0 to
        // dateTimeGrouping at 6.
        attributeNames = new com.aspose.slides.internal.conversion.NameIndex("year",
                "month",
                "day",
                "hour",
                "minute",
                "second",
                "dateTimeGrouping");
    }
}

/*
 * Reads and writes a timestamp element with an id, a numeric time, a reference to another
 * timestamp, an absolute date-time and an offset string. Attributes are parsed into typed fields:
 * time as a long, and timeString as a DateTime copied into the held instance. Children are
 * skipped. writeTo writes each of time, timeString and timeOffset only when it differs from its
 * default: 0 for time, DEFAULT_TIME_STAMP for the date-time and "0" for the offset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class TimestampElement extends com.aspose.slides.internal.odf.ElementReader {
    public TimestampElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Defaults are set before parsing so that absent attributes keep them.
        initDefaults();
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        TimestampElement.this.xmlId = value;
                        return true;
                    }
                    case 1: {
                        // Because time is stored as a long, an explicit time="0" cannot be told
                        // apart from an absent one and is not written back.
                        TimestampElement.this.time = NumberParser.parseLong(value);
                        return true;
                    }
                    case 2: {
                        TimestampElement.this.timestampRef = value;
                        return true;
                    }
                    case 3: {
                        // The parsed value is copied into the existing timeStamp object rather
                        // than replacing the reference, in the same way setTimeStamp and
                        // initDefaults fill it.
                        DateTime.parse(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copyTo(TimestampElement.this.timeStamp);
                        return true;
                    }
                    case 4: {
                        TimestampElement.this.timeOffset = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        skipChildren(reader);
    }

    public TimestampElement() {
        initDefaults();
    }

    private void initDefaults() {
        time = 0;
        // The default is copied into the element's own DateTime rather than sharing the static
        // DEFAULT_TIME_STAMP reference.
        DEFAULT_TIME_STAMP.copyTo(timeStamp);
        timeOffset = "0";
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // xml:id is written on every call, even when null, unlike the other attributes.
        writer.writeUriAttribute("xml:id", xmlId);
        if (time != 0)
            writer.writeUriAttribute("time", NumberParser.formatLong(time));

        if (timestampRef != null)
            writer.writeUriAttribute("timestampRef", timestampRef);

        // A timestamp equal to DEFAULT_TIME_STAMP, a copy of DateTime.MIN_VALUE, counts as unset
        // and is left out.
        if (DateTime.notEquals(timeStamp, DEFAULT_TIME_STAMP))
            writer.writeUriAttribute("timeString", NumberParser.formatDateTime(timeStamp.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        // The offset is compared as text, so a value such as "0.0" does not count as the default
        // and is written.
        if (!"0".equals(timeOffset))
            writer.writeUriAttribute("timeOffset", timeOffset);

        writer.writeEndElement();
    }

    public final String getXmlId() {
        return xmlId;
    }

    private String xmlId;

    public final void setXmlId(String xmlId) {
        this.xmlId = xmlId;
    }

    public final long getTime() {
        return time;
    }

    private long time;

    public final void setTime(long time) {
        this.time = time;
    }

    public final String getTimestampRef() {
        return timestampRef;
    }

    private String timestampRef;

    public final void setTimestampRef(String timestampRef) {
        this.timestampRef = timestampRef;
    }

    public final DateTime getTimeStamp() {
        // Returns the held instance itself, so changing it changes this element's timestamp.
        return timeStamp;
    }

    private DateTime timeStamp = new DateTime();

    public final void setTimeStamp(DateTime value) {
        // Copies the argument's value into the held instance instead of keeping the argument.
        value.copyTo(this.timeStamp);
    }

    public final String getTimeOffset() {
        return timeOffset;
    }

    private String timeOffset;

    public final void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
    }

    public static final DateTime DEFAULT_TIME_STAMP = DateTime.MIN_VALUE.copy();
    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("xml:id", "time", "timestampRef", "timeString", "timeOffset");
}

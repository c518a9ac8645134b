package com.aspose.slides;

import com.aspose.slides.internal.odf.TimestampElement;

/**
 * Copies a timestamp between the model and its timestamp element, in both directions.
 */
class InkTimestampIo
{
    /**
     * A null element leaves the timestamp unchanged.
     */
    public static void read(Ink ink, InkTimestamp timestamp, TimestampElement element)
    {
        if (element == null)
            return;

        timestamp.setId(element.getXmlId());
        timestamp.setTime(element.getTime());
        timestamp.setTimestampRef(element.getTimestampRef());
        timestamp.setTimeStamp(element.getTimeStamp());
        timestamp.setTimeOffset(element.getTimeOffset());
    }

    public static void write(InkTimestamp timestamp, TimestampElement element)
    {
        element.setXmlId(timestamp.getId());
        element.setTime(timestamp.getTime());
        element.setTimestampRef(timestamp.getTimestampRef());
        element.setTimeStamp(timestamp.getTimeStamp());
        element.setTimeOffset(timestamp.getTimeOffset());
    }
}

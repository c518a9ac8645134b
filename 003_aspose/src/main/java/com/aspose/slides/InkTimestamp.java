package com.aspose.slides;

import com.aspose.slides.ms.System.DateTime;

/**
 * A timestamp of the ink definitions: its id, its time in milliseconds, the timestamp it is
 * relative to, its date and time (DateTime.MIN_VALUE when unset) and its time offset ("0" when
 * unset, like the element).
 */
class InkTimestamp
{
    private String id;
    private long time;
    private String timestampRef;
    private DateTime timeStamp = DateTime.MIN_VALUE.copy();
    private String timeOffset = "0";

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final long getTime()
    {
        return time;
    }

    public final void setTime(long value)
    {
        time = value;
    }

    public final String getTimestampRef()
    {
        return timestampRef;
    }

    public final void setTimestampRef(String value)
    {
        timestampRef = value;
    }

    /**
     * Returns a copy, so changing it leaves the timestamp unchanged.
     */
    public final DateTime getTimeStamp()
    {
        return timeStamp.copy();
    }

    public final void setTimeStamp(DateTime value)
    {
        timeStamp = value.copy();
    }

    public final String getTimeOffset()
    {
        return timeOffset;
    }

    public final void setTimeOffset(String value)
    {
        timeOffset = value;
    }
}

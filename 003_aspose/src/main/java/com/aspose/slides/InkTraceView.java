package com.aspose.slides;

/**
 * A view of part of the ink data: its id, the reference to the trace or trace group it shows and
 * the optional from and to positions that bound the shown part, as the traceView element holds
 * them.
 */
class InkTraceView
{
    private String id;
    private String traceDataRef;
    private String from;
    private String to;

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final String getTraceDataRef()
    {
        return traceDataRef;
    }

    public final void setTraceDataRef(String value)
    {
        traceDataRef = value;
    }

    public final String getFrom()
    {
        return from;
    }

    public final void setFrom(String value)
    {
        from = value;
    }

    public final String getTo()
    {
        return to;
    }

    public final void setTo(String value)
    {
        to = value;
    }
}

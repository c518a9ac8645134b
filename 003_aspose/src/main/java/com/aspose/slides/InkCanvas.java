package com.aspose.slides;

/**
 * A canvas of the ink definitions: its id, the reference to its trace format and the trace
 * format given inline (null when there is none).
 */
class InkCanvas
{
    private String id;
    private String traceFormatRef;
    private TraceContext traceFormat;

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final String getTraceFormatRef()
    {
        return traceFormatRef;
    }

    public final void setTraceFormatRef(String value)
    {
        traceFormatRef = value;
    }

    public final TraceContext getTraceFormat()
    {
        return traceFormat;
    }

    public final void setTraceFormat(TraceContext value)
    {
        traceFormat = value;
    }
}

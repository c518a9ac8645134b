package com.aspose.slides;

import com.aspose.slides.internal.odf.TraceViewElement;

/**
 * Copies a trace view between the model and its traceView element, in both directions.
 */
class InkTraceViewIo
{
    /**
     * A null element leaves the view unchanged.
     */
    public static void read(Ink ink, InkTraceView view, TraceViewElement element)
    {
        if (element == null)
            return;

        view.setId(element.getXmlId());
        view.setTraceDataRef(element.getTraceDataRef());
        view.setFrom(element.getFrom());
        view.setTo(element.getTo());
    }

    /**
     * Null values stay null, so the element writes no attribute for them.
     */
    public static void write(InkTraceView view, TraceViewElement element)
    {
        element.setXmlId(view.getId());
        element.setTraceDataRef(view.getTraceDataRef());
        element.setFrom(view.getFrom());
        element.setTo(view.getTo());
    }
}

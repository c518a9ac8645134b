package com.aspose.slides;

import com.aspose.slides.internal.odf.Canvas;
import com.aspose.slides.internal.odf.ChannelsElement;

/**
 * Copies a canvas between the model and its canvas element, in both directions; an inline trace
 * format goes through ContextConverter.
 */
class InkCanvasIo
{
    /**
     * A null element leaves the canvas unchanged.
     */
    public static void read(Ink ink, InkCanvas canvas, Canvas element)
    {
        if (element == null)
            return;

        canvas.setId(element.getXmlId());
        canvas.setTraceFormatRef(element.getTraceFormatRef());
        if (element.getTraceFormat() != null)
        {
            TraceContext traceFormat = new TraceContext();
            ContextConverter.copyFromNative(ink, traceFormat, element.getTraceFormat());
            canvas.setTraceFormat(traceFormat);
        }
    }

    public static void write(InkCanvas canvas, Canvas element)
    {
        element.setXmlId(canvas.getId());
        element.setTraceFormatRef(canvas.getTraceFormatRef());
        if (canvas.getTraceFormat() != null)
        {
            ChannelsElement traceFormat = new ChannelsElement();
            ContextConverter.copyToNative(canvas.getTraceFormat(), traceFormat);
            element.setTraceFormat(traceFormat);
        }
    }
}

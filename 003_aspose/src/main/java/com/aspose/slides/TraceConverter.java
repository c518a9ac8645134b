/*
 * Copies one trace between the native odf TraceElement and the model InkTrace, both ways. Native
 * attributes map to model fields by position: prior reference to unit, context reference to source
 * name, brush reference to trace id, duration and time offset to the horizontal and vertical
 * offsets, and the text to the comment that InkTrace later decodes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.TraceElement;

class TraceConverter {
    public static void copyFromNative(Ink ink, InkTrace trace, TraceElement trace2) {
        if (trace2 == null)
            return;

        trace.setLabel(trace2.getXmlId());

        // Type 0 keeps the current type, which is 1 from the InkTrace constructor. Values 1 to 3
        // copy across, and any other value falls back to 1.
        switch (trace2.getTraceType()) {
            case 0:
                break;

            case 1:
                trace.setType(1);
                break;

            case 2:
                trace.setType(2);
                break;

            case 3:
                trace.setType(3);
                break;

            default:
                trace.setType(1);
                break;
        }

        // Continuation 0 keeps the current value. Any unknown value throws NotImplementedException
        // after the label and type have already been set.
        switch (trace2.getContinuation()) {
            case 0:
                break;

            case 1:
                trace.setContinuation(1);
                break;

            case 2:
                trace.setContinuation(2);
                break;

            case 3:
                trace.setContinuation(3);
                break;

            default:
                throw new NotImplementedException("LoadTraceElementData: Continuation - unknown element.");
        }

        trace.setUnit(trace2.getPriorRef());
        trace.setSourceName(trace2.getContextRef());
        trace.setTraceId(trace2.getBrushRef());

        // Offsets are parsed only when present, using the invariant culture, so the decimal
        // separator is a period. Absent offsets leave the 0.0 default.
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(trace2.getDuration()))
            trace.setHorizontalOffset(com.aspose.slides.ms.System.FloatUtil.parse(trace2.getDuration(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(trace2.getTimeOffset()))
            trace.setVerticalOffset(com.aspose.slides.ms.System.FloatUtil.parse(trace2.getTimeOffset(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));

        trace.setComment(trace2.getText());
    }

    public static void copyToNative(InkTrace trace, TraceElement trace2) {
        trace2.setXmlId(trace.getLabel());
        trace2.setPriorRef(trace.getUnit());
        trace2.setContextRef(trace.getSourceName());
        trace2.setBrushRef(trace.getTraceId());
        // A zero offset writes nothing, so 0.0 and an absent attribute round-trip to the same
        // model value.
        if (trace.getHorizontalOffset() != 0.0)
            trace2.setDuration(com.aspose.slides.ms.System.FloatUtil.format(trace.getHorizontalOffset(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
        if (trace.getVerticalOffset() != 0.0)
            trace2.setTimeOffset(com.aspose.slides.ms.System.FloatUtil.format(trace.getVerticalOffset(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));

        trace2.setText(trace.getComment());

        switch (trace.getType()) {
            case 0:
                break;

            case 1:
                trace2.setTraceType(1);
                break;

            case 2:
                trace2.setTraceType(2);
                break;

            case 3:
                trace2.setTraceType(3);
                break;

            default:
                trace2.setTraceType(1);
                break;
        }

        // Unlike reading, an unknown continuation is skipped here without error, and 0 sets
        // nothing.
        switch (trace.getContinuation()) {
            case 0:
                break;

            case 1:
                trace2.setContinuation(1);
                break;

            case 2:
                trace2.setContinuation(2);
                break;

            case 3:
                trace2.setContinuation(3);
                break;

            default:
                break;
        }
    }
}

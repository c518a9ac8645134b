/*
 * Moves an ink device description between the InkDevice element and the InkSource model. Read and
 * write visit the same fields in the same order. The descriptive strings and device values pass
 * through unchanged, while the source properties are copied one item at a time.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChannelsElement;
import com.aspose.slides.internal.odf.InkDevice;
import com.aspose.slides.internal.odf.ParamElement;

/**
 * Copies an ink source between the model and its inkSource element, in both directions; the
 * trace format goes through ContextConverter.
 */
class InkSourceIo
{
    /**
     * A null element leaves the source unchanged. Source properties are appended in order.
     */
    public static void read(Ink ink, InkSource source, InkDevice element)
    {
        if (element == null)
            return;

        source.setId(element.getXmlId());
        source.setManufacturer(element.getManufacturer());
        source.setModel(element.getModel());
        source.setSerialNo(element.getSerialNo());
        source.setSpecificationRef(element.getSpecificationRef());
        source.setDescription(element.getDescription());
        // The trace format is optional. When the element has none, any trace format the source
        // already held is kept rather than cleared.
        if (element.getTraceFormat() != null)
        {
            TraceContext traceFormat = new TraceContext();
            ContextConverter.copyFromNative(ink, traceFormat, element.getTraceFormat());
            source.setTraceFormat(traceFormat);
        }
        // Unlike the trace format, these are set unconditionally. A null from the element
        // therefore clears the value the source had before.
        source.setSampleRate(element.getSampleRate());
        source.setLatency(element.getLatency());
        source.setActiveArea(element.getActiveArea());
        for (ParamElement property : element.getSourceProperties())
            source.getSourceProperties().addItem(property);
        source.setChannelProperties(element.getChannelProperties());
    }

    /**
     * The element should start empty, since the source properties are appended to it.
     */
    public static void write(InkSource source, InkDevice element)
    {
        element.setXmlId(source.getId());
        element.setManufacturer(source.getManufacturer());
        element.setModel(source.getModel());
        element.setSerialNo(source.getSerialNo());
        element.setSpecificationRef(source.getSpecificationRef());
        element.setDescription(source.getDescription());
        // A source without a trace format leaves the element's trace format as it was. An element
        // that started empty stays without one.
        if (source.getTraceFormat() != null)
        {
            ChannelsElement traceFormat = new ChannelsElement();
            ContextConverter.copyToNative(source.getTraceFormat(), traceFormat);
            element.setTraceFormat(traceFormat);
        }
        element.setSampleRate(source.getSampleRate());
        element.setLatency(source.getLatency());
        element.setActiveArea(source.getActiveArea());
        // Indexes from 0 to size minus 1 with get_Item. The written properties keep the order in
        // which read appended them.
        for (int i = 0; i < source.getSourceProperties().size(); i++)
            element.addSourceProperty(source.getSourceProperties().get_Item(i));
        element.setChannelProperties(source.getChannelProperties());
    }
}

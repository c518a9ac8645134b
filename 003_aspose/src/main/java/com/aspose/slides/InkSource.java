/*
 * Holds an ink device's description between reading and writing: InkSourceIo.read fills it from an
 * inkSource element, and InkSourceIo.write copies it back in the same field order. Only the trace
 * format becomes a model type. Sample rate, latency, active area, channel properties and each
 * source property keep the element's own types, with no conversion in either direction. Every
 * field starts null except the property list, which starts empty.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ChannelProperties;
import com.aspose.slides.internal.odf.ParamElement;
import com.aspose.slides.internal.odf.SizeAttributes;
import com.aspose.slides.internal.odf.UniformValueElement;
import com.aspose.slides.internal.odf.ValueElement4;

/**
 * The device an ink was captured with, as an inkSource element describes it: its id and
 * descriptive attributes, its trace format, and the sample rate, latency, active area, source
 * properties and channel properties, which are kept as read so they can be written back.
 */
class InkSource
{
    private String id;
    private String manufacturer;
    private String model;
    private String serialNo;
    private String specificationRef;
    private String description;
    /**
     * Null when the element had no trace format. Write then sets no trace format on the element,
     * so a null here is never pushed out as a cleared value.
     */
    private TraceContext traceFormat;
    /**
     * These three are passed through unconverted. Whatever read stored here is exactly what write
     * hands to the element.
     */
    private UniformValueElement sampleRate;
    private ValueElement4 latency;
    private SizeAttributes activeArea;
    /**
     * Created once, never replaced, and it has no setter. Read adds to it through
     * getSourceProperties, so reading two elements into one source collects the properties of
     * both.
     */
    private final List<ParamElement> sourceProperties = new List<ParamElement>();
    private ChannelProperties channelProperties;

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final String getManufacturer()
    {
        return manufacturer;
    }

    public final void setManufacturer(String value)
    {
        manufacturer = value;
    }

    public final String getModel()
    {
        return model;
    }

    public final void setModel(String value)
    {
        model = value;
    }

    public final String getSerialNo()
    {
        return serialNo;
    }

    public final void setSerialNo(String value)
    {
        serialNo = value;
    }

    public final String getSpecificationRef()
    {
        return specificationRef;
    }

    public final void setSpecificationRef(String value)
    {
        specificationRef = value;
    }

    public final String getDescription()
    {
        return description;
    }

    public final void setDescription(String value)
    {
        description = value;
    }

    public final TraceContext getTraceFormat()
    {
        return traceFormat;
    }

    public final void setTraceFormat(TraceContext value)
    {
        traceFormat = value;
    }

    public final UniformValueElement getSampleRate()
    {
        return sampleRate;
    }

    public final void setSampleRate(UniformValueElement value)
    {
        sampleRate = value;
    }

    public final ValueElement4 getLatency()
    {
        return latency;
    }

    public final void setLatency(ValueElement4 value)
    {
        latency = value;
    }

    public final SizeAttributes getActiveArea()
    {
        return activeArea;
    }

    public final void setActiveArea(SizeAttributes value)
    {
        activeArea = value;
    }

    /**
     * Returns the list itself, so callers add or remove properties through it. Write walks it by
     * index, in list order.
     */
    public final List<ParamElement> getSourceProperties()
    {
        return sourceProperties;
    }

    public final ChannelProperties getChannelProperties()
    {
        return channelProperties;
    }

    public final void setChannelProperties(ChannelProperties value)
    {
        channelProperties = value;
    }
}

/*
 * Models an ink device: six string attributes, several single-valued child elements and a
 * repeatable sourceProperty child. One name table serves both attribute and child lookup, so the
 * reading constructor first reads attributes and then children, and each handler accepts only its
 * own index range. writeTo replays the same shape in a fixed order and gives every child the
 * "inkml" prefix. The setters, getters and addSourceProperty let code build or inspect a device
 * without any XML.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class InkDevice extends ElementReader {
    private String manufacturer;
    private String model;
    private String serialNo;
    private String specificationRef;
    private String description;
    private ChannelsElement traceFormat;
    private UniformValueElement sampleRate;
    private ValueElement4 latency;
    private SizeAttributes activeArea;
    /**
     * Initialized at declaration, so both constructors start with an empty list that parsing and
     * addSourceProperty can append to.
     */
    private List<ParamElement> sourceProperties = new List<ParamElement>();
    private ChannelProperties channelProperties;
    private String xmlId;

    public InkDevice(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // Attribute names map to indices 0 through 5. A name from the child range, such as
                // traceFormat at 6, falls through to false because this switch lists only 0 to 5.
                switch (CHILD_NAMES.indexOf(localName)) {
                case 0:
                    xmlId = value;
                    return true;
                case 1:
                    manufacturer = value;
                    return true;
                case 2:
                    model = value;
                    return true;
                case 3:
                    serialNo = value;
                    return true;
                case 4:
                    specificationRef = value;
                    return true;
                case 5:
                    description = value;
                    return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Child names map to 6 through 11. An element named like an attribute entry, for
                // example model at index 2, reaches default and returns false, so it is not taken
                // as a child.
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 6:
                    // Single-valued children overwrite: if traceFormat appears twice, the second
                    // one replaces the first.
                    traceFormat = new ChannelsElement(reader);
                    break;
                case 7:
                    sampleRate = new UniformValueElement(reader);
                    break;
                case 8:
                    latency = new ValueElement4(reader);
                    break;
                case 9:
                    activeArea = new SizeAttributes(reader);
                    break;
                // sourceProperty may repeat, so each occurrence is parsed and appended rather than
                // replacing the earlier ones.
                case 10: {
                    ParamElement e = new ParamElement(reader);
                    sourceProperties.addItem(e);
                    break;
                }
                case 11:
                    channelProperties = new ChannelProperties(reader);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public InkDevice() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        // xml:id is passed to the writer on every call, while the five descriptive attributes that
        // follow are emitted only when set.
        writer.writeUriAttribute("xml:id", xmlId);
        if (manufacturer != null) {
            writer.writeUriAttribute("manufacturer", manufacturer);
        }
        if (model != null) {
            writer.writeUriAttribute("model", model);
        }
        if (serialNo != null) {
            writer.writeUriAttribute("serialNo", serialNo);
        }
        if (specificationRef != null) {
            writer.writeUriAttribute("specificationRef", specificationRef);
        }
        if (description != null) {
            writer.writeUriAttribute("description", description);
        }
        // Children are written in one fixed order whatever order they were read in: traceFormat,
        // sampleRate, latency, activeArea, each sourceProperty, then channelProperties. Any child
        // that is null is left out.
        if (traceFormat != null) {
            traceFormat.writeTo("inkml", writer, "traceFormat");
        }
        if (sampleRate != null) {
            sampleRate.writeTo("inkml", writer, "sampleRate");
        }
        if (latency != null) {
            latency.writeTo("inkml", writer, "latency");
        }
        if (activeArea != null) {
            activeArea.writeTo("inkml", writer, "activeArea");
        }
        // The iterator is disposed in finally when it supports IDisposable, so it is released even
        // if one sourceProperty's writeTo throws.
        Iterator iterator = sourceProperties.iterator();
        try {
            while (iterator.hasNext()) {
                ((ParamElement) iterator.next()).writeTo("inkml", writer, "sourceProperty");
            }
        } finally {
            if (ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (channelProperties != null) {
            channelProperties.writeTo("inkml", writer, "channelProperties");
        }
        // Pairs with the writeAttribute call at the start of the method; every write between them
        // becomes this element's content.
        writer.writeEndElement();
    }

    public final void setTraceFormat(ChannelsElement value) {
        traceFormat = value;
    }

    public final void setSampleRate(UniformValueElement value) {
        sampleRate = value;
    }

    public final void setLatency(ValueElement4 value) {
        latency = value;
    }

    public final void setActiveArea(SizeAttributes value) {
        activeArea = value;
    }

    public final void setChannelProperties(ChannelProperties value) {
        channelProperties = value;
    }

    public final String getXmlId() {
        return xmlId;
    }

    public final void setXmlId(String value) {
        xmlId = value;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final void setManufacturer(String value) {
        manufacturer = value;
    }

    public final String getModel() {
        return model;
    }

    public final void setModel(String value) {
        model = value;
    }

    public final String getSerialNo() {
        return serialNo;
    }

    public final void setSerialNo(String value) {
        serialNo = value;
    }

    public final String getSpecificationRef() {
        return specificationRef;
    }

    public final void setSpecificationRef(String value) {
        specificationRef = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    public final ChannelsElement getTraceFormat() {
        return traceFormat;
    }

    public final com.aspose.slides.internal.odf.UniformValueElement getSampleRate() {
        return sampleRate;
    }

    public final ValueElement4 getLatency() {
        return latency;
    }

    public final SizeAttributes getActiveArea() {
        return activeArea;
    }

    /**
     * Appends rather than replaces, so the same ParamElement added twice is written twice.
     */
    public final void addSourceProperty(ParamElement value) {
        sourceProperties.addItem(value);
    }

    /**
     * Source properties come out only as an array; changes go through addSourceProperty, since
     * there is no setter for the whole list.
     */
    public final ParamElement[] getSourceProperties() {
        return sourceProperties.toArray(new ParamElement[] {});
    }

    public final ChannelProperties getChannelProperties() {
        return channelProperties;
    }

    /**
     * Both handlers depend on these positions. Inserting a name shifts every later index, and each
     * case label would then have to move to match.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("xml:id", "manufacturer", "model", "serialNo",
            "specificationRef", "description", "traceFormat", "sampleRate", "latency", "activeArea", "sourceProperty",
            "channelProperties");
}

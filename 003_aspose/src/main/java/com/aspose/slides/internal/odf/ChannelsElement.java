/*
 * Reads and writes an element holding an optional xml:id attribute, an ordered list of channel
 * definitions and at most one intermittent-channels group. The reading constructor takes the
 * attribute through readAttributes, then walks the children with readChildren. It builds a
 * ChannelDefinition for each channel child and a TraceChannels for an intermittentChannels child.
 * writeTo writes them back under the inkml prefix in that same order: channels first, then the
 * intermittent group. Elements built in code start from the no-argument constructor and are filled
 * with addChannel and setIntermittentChannels.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ChannelsElement extends com.aspose.slides.internal.odf.ElementReader {
    public ChannelsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // initDefaults must run before the children are read, because the child handler appends to
        // the list it creates.
        initDefaults();
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        ChannelsElement.this.xmlId = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        readChildren(reader, new com.aspose.slides.internal.odf.ElementReader.ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // Child names are looked up in the same NameIndex as attributes, so only indices 1
                // and 2 apply here. Any other name, including xml:id, returns false and is left to
                // readChildren.
                switch (attributeKeys.indexOf(reader.getName())) {
                    case 1: {
                        ChannelDefinition channel = new ChannelDefinition(reader);
                        channels.addItem(channel);
                        break;
                    }
                    case 2: {
                        // A second intermittentChannels child replaces the first, so only the last
                        // one read is kept.
                        intermittentChannels = new TraceChannels(reader);
                        break;
                    }
                    default: {
                        return false;
                    }
                }

                return true;
            }
        });
    }

    public ChannelsElement() {
        initDefaults();
    }

    private void initDefaults() {
        channels = new com.aspose.slides.Collections.Generic.List<ChannelDefinition>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // xmlId stays null unless the attribute was read or set, and in that case no xml:id is
        // written.
        if (xmlId != null)
            writer.writeUriAttribute("xml:id", xmlId);

        Iterator iterator = channels.iterator();
        try {
            while (iterator.hasNext()) {
                ((ChannelDefinition) iterator.next()).writeTo("inkml", writer, "channel");
            }
        } finally {
            // The iterator is disposed in finally, and only when it implements IDisposable, so
            // cleanup still runs if a channel's writeTo throws partway.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (intermittentChannels != null)
            intermittentChannels.writeTo("inkml", writer, "intermittentChannels");

        writer.writeEndElement();
    }

    public final void addChannel(ChannelDefinition channel) {
        channels.addItem(channel);
    }

    public final void setIntermittentChannels(TraceChannels intermittentChannels) {
        this.intermittentChannels = intermittentChannels;
    }

    public final String getXmlId() {
        return xmlId;
    }

    public final void setXmlId(String xmlId) {
        this.xmlId = xmlId;
    }

    public final ChannelDefinition[] getChannels() {
        // Builds the array from the current list on each call; to add a channel, use addChannel
        // rather than this result.
        return channels.toArray(new ChannelDefinition[0]);
    }

    public final TraceChannels getIntermittentChannels() {
        return intermittentChannels;
    }

    private String xmlId;

    private com.aspose.slides.Collections.Generic.List<ChannelDefinition> channels;

    private TraceChannels intermittentChannels;

    /**
     * A name's position here is the case number used by both handlers: 0 for the xml:id attribute,
     * and 1 and 2 for the child element names.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("xml:id", "channel", "intermittentChannels");
}

/*
 * Collects the channel children of an element into a list in the order they appear, then writes
 * them back in that same order. The list starts empty and is filled either by reading or through
 * addChannel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The inkml intermittentChannels element: channels that are not reported at every sample point,
 * kept in document order.
 */
public class TraceChannels extends ElementReader
{
	private final List<ChannelDefinition> channels = new List<ChannelDefinition>();

	public TraceChannels(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A child with any other local name is declined by returning false, so it is not
				// stored.
				if (!"channel".equals(child.getLocalName()))
					return false;
				channels.addItem(new ChannelDefinition(child));
				return true;
			}
		});
	}

	public TraceChannels()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Each channel is written as inkml:channel, whatever prefix the enclosing element was
		// given.
		for (ChannelDefinition channel : channels)
			channel.writeTo("inkml", writer, "channel");
		writer.writeEndElement();
	}

	public final void addChannel(ChannelDefinition channel)
	{
		channels.addItem(channel);
	}

	public final ChannelDefinition[] getChannels()
	{
		return channels.toArray(new ChannelDefinition[0]);
	}
}

/*
 * Holds an ordered list of channel properties. The reader constructor appends one ChannelProperty
 * per channelProperty child in document order, and addChannelProperty appends further ones.
 * writeTo writes them all back in list order inside one enclosing element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChannelProperties extends ElementReader
{
	private List<ChannelProperty> channels;

	private static final NameIndex ATTRIBUTES = new NameIndex(
			"channelProperty");

	public ChannelProperties()
	{
		initChannels();
	}

	private void initChannels()
	{
		channels = new List<ChannelProperty>();
	}

	public ChannelProperties(final XmlReader reader)
	{
		initChannels();
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Child names other than channelProperty are not taken here and are reported back
				// by returning false.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
				case 0:
					ChannelProperty channel = new ChannelProperty(reader);
					channels.addItem(channel);
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		Iterator iterator = channels.iterator();
		try
		{
			// With an empty list the loop writes nothing, leaving the element with no children.
			while (iterator.hasNext())
			{
				((ChannelProperty) iterator.next()).writeTo("inkml", writer,
						"channelProperty");
			}
		}
		finally
		{
			// dispose the iterator if it is disposable
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// The element is closed after the finally block, so the iterator is released before
		// closing.
		writer.writeEndElement();
	}

	public final void addChannelProperty(ChannelProperty value)
	{
		channels.addItem(value);
	}

	public final ChannelProperty[] getChannelProperties()
	{
		return channels.toArray(new ChannelProperty[0]);
	}
}

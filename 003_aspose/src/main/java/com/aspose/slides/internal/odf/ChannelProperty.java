/*
 * Holds one channel property as four attribute strings: channel, name, value and optional units.
 * The reader constructor copies them from the current element and skips any child content. writeTo
 * writes them back as attributes of an element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChannelProperty extends ElementReader
{
	private String channel;

	private String name;

	private String value;

	private String units;

	private static final NameIndex ATTRIBUTES = new NameIndex("channel",
			"name", "value", "units");

	public ChannelProperty()
	{
	}

	public ChannelProperty(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
				case 0:
					ChannelProperty.this.channel = value;
					return true;

				case 1:
					ChannelProperty.this.name = value;
					return true;

				case 2:
					// ChannelProperty.this is required here because the parameter value hides the
					// field of the same name, so a plain assignment would only change the
					// parameter.
					ChannelProperty.this.value = value;
					return true;

				case 3:
					ChannelProperty.this.units = value;
					return true;
				}
				return false;
			}
		});
		// Any nested content is skipped because this element keeps only its attributes.
		skipChildren(reader);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Channel, name and value are written with no null check; only units is optional.
		writer.writeAttributeString("channel", channel);
		writer.writeAttributeString("name", this.name);
		writer.writeAttributeString("value", value);
		if (units != null)
		{
			writer.writeAttributeString("units", units);
		}
		writer.writeEndElement();
	}

	public final String getChannel()
	{
		return channel;
	}

	public final void setChannel(String value)
	{
		channel = value;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final String getUnits()
	{
		return units;
	}

	public final void setUnits(String value)
	{
		units = value;
	}
}

/*
 * Carries a pair of strings read from the "name" and "val" attributes. Each attribute is optional,
 * so writeTo emits only the non-null ones, and an absent attribute stays absent after a round
 * trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NameValueProperty extends ElementReader
{
	private String name;
	private String value;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		if (name != null)
			writer.writeUriAttribute("name", name);
		if (value != null)
			writer.writeUriAttribute("val", value);

		writer.endElement();
	}

	public NameValueProperty()
	{
	}

	public NameValueProperty(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "name"
						NameValueProperty.this.name = value;
						return true;

					case 1: // "val"
						NameValueProperty.this.value = value;
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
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

	private static final NameIndex attributeNames = new NameIndex(		"name",		"val"	);
}

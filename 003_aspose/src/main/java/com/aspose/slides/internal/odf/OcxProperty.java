package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One persisted property of an ActiveX control (ax:ocxPr): its name and value. Font and picture
 * children are not kept.
 */
public class OcxProperty extends ElementReader
{
	private String name;
	private String value;

	public OcxProperty(XmlReader reader)
	{
		// The attributes are matched by local name, whatever prefix the document gives them.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if ("name".equals(reader.getLocalName()))
				name = reader.getValue();
			else if ("value".equals(reader.getLocalName()))
				value = reader.getValue();
		}
		reader.moveToElement();
		skipChildren(reader);
	}

	public OcxProperty()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("ax:name", name);
		if (value != null)
			writer.writeUriAttribute("ax:value", value);
		writer.writeEndElement();
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String text)
	{
		name = text;
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String text)
	{
		value = text;
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An inkml annotation: optional type and encoding attributes and the text it carries, which the
 * encoding names (plain text when absent).
 */
public class EncodedText extends ElementReader
{
	private String type;
	private String encoding;
	private String text;

	private static final NameIndex attributeNames = new NameIndex("type", "encoding");

	public EncodedText(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						type = value;
						return true;
					case 1:
						encoding = value;
						return true;
				}
				return false;
			}
		});
		// readString leaves the reader on the end tag (or on the empty element), where the
		// parent's child loop expects it.
		text = reader.readString();
	}

	public EncodedText()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (type != null)
			writer.writeUriAttribute("type", type);
		if (encoding != null)
			writer.writeUriAttribute("encoding", encoding);
		if (text != null)
			writer.writeString(text);
		writer.writeEndElement();
	}

	public final String getType()
	{
		return type;
	}

	public final void setType(String value)
	{
		type = value;
	}

	public final String getEncoding()
	{
		return encoding;
	}

	public final void setEncoding(String value)
	{
		encoding = value;
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}
}

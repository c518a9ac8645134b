/*
 * Holds a number format element with a format string, a three-state letter-sync flag and the
 * element's text content. The reader constructor reads the two prefixed attributes, then gathers
 * text nodes until the matching end tag, skipping any child element. writeTo writes only the
 * attributes that were set, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class NumberFormatStyle extends ElementReader
{
	public NumberFormatStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		init();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: numFormat = value; return true;
					case 1: letterSync = parseBoolean(value); return true;
					default: return false;
				}
			}
		});

		// An empty element ends here, leaving content null so no text is written.
		if (reader.isEmptyElement())
			return;

		String elementName = reader.getLocalName();
		boolean ok = false;

		// Collects text up to the matching end tag; after a skipped child element
		// the reader already stands on the next node, so no further read is done.
		while (((ok && !reader.isEof()) || reader.read()) &&
				(reader.getNodeType() != XmlNodeType.EndElement ||
						!StringExtensions.areEqual(reader.getLocalName(), elementName)))
		{
			ok = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element:
				// No cases are listed, so every child element is skipped whatever its name.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{

					default: reader.skip(); ok = true; break;
				}

				break;

			case XmlNodeType.Text:
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
				content = StringExtensions.concat(content, reader.getValue()); break;

			}
		}
	}

	public NumberFormatStyle()
	{
		init();
	}


	/**
	 * Null unless "style:num-format" was read, in which case it is written back unchanged.
	 */
	private String numFormat;
	/**
	 * -1 means unset and suppresses the attribute; 1 writes "true" and any other value writes
	 * "false".
	 */
	private byte letterSync;
	private String content;

	private void init()
	{
		letterSync = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (numFormat != null) writer.writeUriAttribute("style:num-format", numFormat);
		if (letterSync != -1)
			writer.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		if (content != null) writer.writeText(content);
		writer.writeEndElement();
	}


	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"style:num-format",
					"style:num-letter-sync",
					});
}

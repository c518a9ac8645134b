/*
 * Reads a media element's name, source type and data style attributes, then collects the text
 * inside it while skipping every child element, and writes all of it back. The loop advances until
 * it reaches the end tag whose local name matches the element's own, so nested content does not
 * end the read early. writeTo always writes the name and source, writes the data style when
 * present, and writes the collected text as content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmbeddedMedia extends ElementReader
{
	private String name;
	private int sourceType;
	private String dataStyleName;
	private String textContent;

	public EmbeddedMedia(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						{
							EmbeddedMedia.this.name = value;
							return true;
						}
					case 1:
						{
							sourceType = SourceTypes.parse(value);
							return true;
						}
					case 2:
						{
							dataStyleName = value;
							return true;
						}
					default:
						return false;
				}
			}
		});
		// An empty element has no content, so textContent stays null and writeTo writes no text.
		if (reader.isEmptyElement())
		{
			return;
		}
		// This local shadows the field and holds the element's own local name, which is used to
		// recognize its end tag.
		String name = reader.getLocalName();
		// This is set after reader.skip(), which already leaves the reader on the following node.
		// The loop condition then tests that node instead of calling moveNext, so a node right
		// after a skipped child, possibly the closing tag, is not passed over.
		boolean foreign = false;
		// Collect text content until the matching end element; child elements are skipped
		while ((foreign && !reader.isEof() || reader.moveNext()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
		{
			foreign = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// With only a default case, every child element, whatever its name, is skipped
				// together with its content.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						foreign = true;
						continue;
				}
			}
			if (reader.getNodeType() != XmlNodeType.Text && reader.getNodeType() != XmlNodeType.Whitespace && reader.getNodeType() != XmlNodeType.SignificantWhitespace)
			{
				continue;
			}
			// Example: for content "ab", then a skipped child, then "cd", the pieces are appended
			// in order to give "abcd". Comments and other node kinds are ignored.
			textContent = StringExtensions.concat(textContent, reader.getValue());
		}
	}

	public EmbeddedMedia()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		sourceType = 0;
	}

	@Override
	public void writeTo(String tag, UriMappingXmlReader writer, String generationTag)
	{
		writer.writeAttribute(tag, generationTag, null);
		writer.writeUriAttribute("presentation:name", name);
		// The name and source are written unconditionally. A sourceType of 0 from initDefaults is
		// formatted like any other value.
		writer.writeUriAttribute("presentation:source", SourceTypes.format(sourceType));
		if (dataStyleName != null)
		{
			writer.writeUriAttribute("style:data-style-name", dataStyleName);
		}
		if (textContent != null)
		{
			writer.writeText(textContent);
		}
		writer.writeEndElement();
	}

	/**
	 * Returns null when the element was empty or held no text or whitespace nodes.
	 */
	public final String getTextContent()
	{
		return textContent;
	}

	private static final NameIndex attributeNames = new NameIndex("presentation:name", "presentation:source", "style:data-style-name");
}

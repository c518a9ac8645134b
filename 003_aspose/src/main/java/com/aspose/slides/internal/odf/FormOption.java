/*
 * Reads an ODF form option. The constructor takes four attributes through the attributeNames
 * index, then walks the element's content up to its own end tag, skipping any child element and
 * gathering text into textContent. writeTo emits the attributes, with the two flags only when
 * true, followed by the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class FormOption extends ElementReader
{
	private boolean currentSelected;

	private boolean selected;

	private String label;

	private String value;

	private String textContent;

	public FormOption()
	{
		resetDefaults();
	}

	public FormOption(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)

			{
				switch (attributeNames.indexOf(attributeName))
				{
					case 0:
						currentSelected = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 1:
						selected = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attributeValue);
						return true;
					case 2:
						label = attributeValue;
						return true;
					case 3:
						value = attributeValue;
						return true;
				}
				return false;
			}
		});

		// A self-closing option has no content, so textContent stays null.
		if (reader.isEmptyElement())
			return;
		// Kept so the loop stops at this element's own end tag.
		String elementName = reader.getName();
		// After skipElement the reader already sits on the next node, so this flag lets the loop
		// examine that node without another hasNextNode call.
		boolean skipNext = false;
		// Collect the text content up to the matching end element, skipping child elements
		while ((skipNext && !reader.isEof()) || reader.hasNextNode())
		{
			skipNext = false;

			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.System.StringExtensions.equalsValue(reader.getName(), elementName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// No name has a case, so every child element is skipped whole and none of its text
				// is gathered.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skipElement();
						skipNext = true;
						continue;
				}
			}

			// Types 3, 4, 13 and 14 are text, CDATA, whitespace and significant whitespace; all are joined
			// into textContent, which stays null if none is seen.
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.CDATA || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
				textContent = com.aspose.slides.ms.System.StringExtensions.concat(textContent, reader.getValue());
		}
	}

	private void resetDefaults()
	{
		currentSelected = false;
		// Both flags are written only when true, so false here means nothing is emitted.
		selected = false;
	}

	@Override
	public void writeTo(java.lang.String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, java.lang.String localName)

	{
		writer.writeAttribute(prefix, localName, null);
		if (currentSelected)
			writer.writeUriAttribute("form:current-selected", currentSelected ? "true" : "false");

		if (selected)
			writer.writeUriAttribute("form:selected", selected ? "true" : "false");

		if (label != null)
			writer.writeUriAttribute("form:label", label);
		// form:value is written on every call, even when the attribute was not read.
		writer.writeUriAttribute("form:value", value);
		if (textContent != null)
		{
			// Text is written after all attributes and before the end element.
			writer.writeString(textContent);
		}

		writer.writeEndElement();
	}

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex("form:current-selected", "form:selected", "form:label", "form:value");
}

/*
 * Reads a page-number element's optional text:fixed flag and its character content, skipping any
 * child elements. writeTo writes the flag and then the text back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexEntryPageNumber extends ElementReader
{
	/**
	 * Three states: -1 means the attribute was absent and is not written; otherwise writeTo prints
	 * 1 as "true" and any other value as "false".
	 */
	private byte fixed;
	private String content;

	public IndexEntryPageNumber(XmlReader reader)
	{
		resetFields();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attribute, String value)
			{
				switch (attributeNames.indexOf(attribute))
				{
					case 0:
						{
							fixed = parseBoolean(value);
							return true;
						}
					default:
						{
							return false;
						}
				}
			}
		});

		// An empty element has no content or end tag to scan, so content stays null and writeTo
		// writes no text.
		if (reader.isEmptyElement())
		{
			return;
		}

		String elementName = reader.getName();
		boolean skipped = false;
		// reader.skip() leaves the reader on the node after the skipped element. The flag lets the
		// loop examine that node without calling hasNext first, and isAtEnd stops it at the end of
		// input.
		while ((skipped && !reader.isAtEnd()) || reader.hasNext())
		{
			// 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName))
			{
				break;
			}

			skipped = false;
			// 1: element; 3, 13, 14: text, whitespace, significant whitespace
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The name table holds only text:fixed, so every child element falls to default
				// and is skipped whole, with none of its text collected.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						{
							reader.skip();
							skipped = true;
							break;
						}
				}

			}
			else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				// Text and both kinds of whitespace are joined in document order, so whitespace
				// between text pieces survives the round trip.
				content = StringExtensions.concat(content, reader.getValue());
			}

		}

	}

	public IndexEntryPageNumber()
	{
		resetFields();
	}

	private void resetFields()
	{
		fixed = -1;
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		if (fixed != -1)
		{
			writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
		}

		if (content != null)
		{
			writer.writeText(content);
		}

		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:fixed");
}

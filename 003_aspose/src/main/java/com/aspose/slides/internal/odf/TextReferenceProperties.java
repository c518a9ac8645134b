/*
 * Reads a text reference element: its text:ref-name and text:reference-format attributes, plus the
 * text inside it joined into one string, with any nested elements skipped. writeTo writes the
 * attributes that are set, then that text, then the end element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextReferenceProperties extends ElementReader
{
	private String refName;
	/**
	 * Code from ReferenceFormatMapper.parse; 0 is the reset value and is not written.
	 */
	private int referenceFormat;
	private String referenceText;

	public TextReferenceProperties()
	{
		resetFields();
	}

	private void resetFields()
	{
		referenceFormat = 0;
	}

	public TextReferenceProperties(XmlReader reader)
	{
		resetFields();
		readAttributes(reader, new AttributeHandler() 	{
			@Override
			public boolean handle(String name, String value) 			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
				case 0:
					refName = value;
					return true;

				case 1:
					referenceFormat = ReferenceFormatMapper.parse(value);
					return true;

				default:
					return false;
				}
			}
		}
		);

		if (reader.isEmptyElement())
			return;

		String elemName = reader.getName();
		boolean skipRead = false;
		while (skipRead || reader.read())
		{
			skipRead = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getName(), elemName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
				default:
					// skip() moves past the whole child element onto the node after it. skipRead
					// keeps the next pass from calling read() and passing over that node.
					reader.skip();
					skipRead = true;
					continue;
				}
			}

			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				// Text split by a skipped child is joined: for "See <x/>page", the text nodes "See
				// " and "page" are appended to give "See page".
				referenceText = StringExtensions.append(referenceText, reader.getValue());
				continue;
			}
		}
	}

	@Override
	public void writeTo(String prefix, final UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (refName != null)
			writer.writeUriAttribute("text:ref-name", refName);

		if (referenceFormat != 0)
			writer.writeUriAttribute("text:reference-format", ReferenceFormatMapper.format(referenceFormat));

		if (referenceText != null)
			writer.writeText(referenceText);

		writer.writeEndElement();
	}

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"text:ref-name",
		"text:reference-format");
}

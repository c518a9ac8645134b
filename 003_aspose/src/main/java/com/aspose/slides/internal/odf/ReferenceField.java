/*
 * Reads and writes a reference field element: the reader constructor captures its ref-name and
 * reference-format attributes and collects its text, skipping any child elements, and writeTo
 * emits the attributes that are set followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class ReferenceField extends ElementReader
{
	public ReferenceField(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
					{

						ReferenceField.this.refName = value;
						return true;
					}

					case 1:
					{

						// Stored as an int code through NamedItemKinds; 0 is the unset value from
						// resetDefaults and is never written back.
						referenceFormat = NamedItemKinds.parseKind(value);
						return true;
					}
				}
				return false;
			}
		});

		if (reader.isEmptyElement())
		{
			return;
		}

		String endName = reader.getName();

		boolean skipFirst = false;
		while ((skipFirst && !reader.isEndOfElement() || reader.hasNext()))
		{
			// node type 15 is the end of an element
			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper
					.isSameName(reader.getName(), endName))
			{
				break;
			}

			skipFirst = false;

			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					switch (attributeNames.indexOf(reader.getName()))
					{

						default:
						{
							// Child elements are discarded whole; skipFirst then makes the loop
							// examine the node reached after the skip instead of advancing again.
							reader.skip();
							skipFirst = true;
							break;
						}
					}
				}
				break;

				case XmlNodeType.Text:
				case XmlNodeType.Whitespace:
				case XmlNodeType.SignificantWhitespace:
				{

					// Text, whitespace and significant whitespace runs are joined into content in
					// document order; content stays null if the element has no text, and then no
					// text is written.
					content = com.aspose.slides.ms.convert.StringHelper.appendText(content, reader.getValue());
					break;
				}
			}
		}
	}

	public ReferenceField()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		referenceFormat = 0;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (refName != null)
		{
			writer.writeUriAttribute("text:ref-name", refName);
		}

		if (referenceFormat != 0)
		{
			writer.writeUriAttribute("text:reference-format", NamedItemKinds.kindToName(referenceFormat));
		}

		if (content != null)
		{
			writer.writeText(content);
		}

		writer.writeEndElement();
	}

	private String refName;
	private int referenceFormat;
	private String content;

	private static final NameIndex attributeNames = new NameIndex("text:ref-name", "text:reference-format");
}

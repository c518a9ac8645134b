/*
 * Holds a user-defined field element: its name, description, value type, display setting and data
 * style, plus the text it encloses. Construction from a reader matches each attribute against
 * ATTRIBUTE_NAMES. It then scans the element's content to the end tag with the same name, skipping
 * nested elements and joining text and whitespace nodes into textContent. writeTo always emits
 * text:name and office:value-type, and adds the other attributes and the text only when they are
 * set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class UserDefinedField extends ElementReader
{


	private String name;

	private String description;

	private String valueType;

	/**
	 * Parsed with DisplayLevelFormat. 0 is the initDefaults value, and while it holds, writeTo
	 * leaves text:display out.
	 */
	private int display;

	private String dataStyleName;

	private String textContent;

	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
		"text:name",
		"text:description",
		"office:value-type",
		"text:display",
		"style:data-style-name");


	public UserDefinedField(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new ElementReader.AttributeHandler()
			{
				@Override
				public boolean handle(String attrName, String value)
				{
					switch (ATTRIBUTE_NAMES.indexOf(attrName))
					{
						case 0:
						{
							UserDefinedField.this.name = value;
						

							return true;
						}

						case 1:
						{
							UserDefinedField.this.description = value;
						

							return true;
						}

						case 2:
						{
							UserDefinedField.this.valueType = value;
						

							return true;
						}

						case 3:
						{
							UserDefinedField.this.display = DisplayLevelFormat.parse(value);
						

							return true;
						}

						case 4:
						{
							UserDefinedField.this.dataStyleName = value;
						

							return true;
						}

						default:
						{
							return false;
						}
					}
				}
			});

		// A self-closing element has no content and no end tag to consume, so the scan is skipped
		// and textContent stays null.
		if (reader.isEmpty())
		{
			return;
		}

		// Collect the text content up to the matching end element, skipping child elements.
		String startName = reader.getName();
		boolean skipping = false;

		// When the previous pass called skip(), the flag short-circuits this test, so readNext()
		// is not called. The node the reader now sits on is handled instead, unless the reader has
		// reached its end.
		while ((skipping && !reader.atEnd()) || reader.readNext())
		{
			skipping = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						skipping = true;

						continue;
					}
				}
			}

			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				textContent = com.aspose.slides.ms.System.StringExtensions.append(textContent, reader.getText());
			}

			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.System.StringExtensions.isEqual(reader.getName(), startName))
			{
				break;
			}
		}
	}


	public UserDefinedField()
	{
		initDefaults();
	}


	private void initDefaults()
	{
		display = 0;
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		writer.writeUriAttribute("text:name", this.name);

		if (description != null)
		{
			writer.writeUriAttribute("text:description", description);
		}

		writer.writeUriAttribute("office:value-type", valueType);

		if (display != 0)
		{
			writer.writeUriAttribute("text:display", DisplayLevelFormat.format(display));
		}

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
}

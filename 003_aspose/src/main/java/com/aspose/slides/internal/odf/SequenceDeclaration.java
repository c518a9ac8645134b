/*
 * Reads and writes a sequence declaration element: name, formula, number format, letter sync and
 * ref-name attributes are taken into fields, child elements are skipped and text is gathered into
 * content. writeTo emits the attributes in that order followed by the text, with optional
 * attributes written only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class SequenceDeclaration extends ElementReader
{
	public SequenceDeclaration(com.aspose.slides.ms.System.Xml.XmlReader reader)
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

						SequenceDeclaration.this.name = value;
						return true;
					}

					case 1:
					{

						SequenceDeclaration.this.formula = value;
						return true;
					}

					case 2:
					{

						SequenceDeclaration.this.numFormat = value;
						return true;
					}

					case 3:
					{

						// numLetterSync is a three-state byte: -1 from resetDefaults means absent,
						// and writeTo treats 1 as true and any other set value as false.
						numLetterSync = parseBoolean(value);
						return true;
					}

					case 4:
					{

						refName = value;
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
							// Children carry nothing kept here; after the skip, skipFirst makes
							// the loop inspect the reader's current node before advancing.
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

					// Accumulates all text-like nodes, so a declaration split across several text
					// nodes is written back as one string.
					content = com.aspose.slides.ms.convert.StringHelper.appendText(content, reader.getValue());
					break;
				}
			}
		}
	}

	public SequenceDeclaration()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		numLetterSync = (byte) -1;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// Written without a null check, unlike every other attribute here.
		writer.writeUriAttribute("text:name", name);

		if (formula != null)
		{
			writer.writeUriAttribute("text:formula", formula);
		}

		if (numFormat != null)
		{
			writer.writeUriAttribute("style:num-format", numFormat);
		}

		if (numLetterSync != (byte) -1)
		{
			writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" :
					"false");
		}

		if (refName != null)
		{
			writer.writeUriAttribute("text:ref-name", refName);
		}

		if (content != null)
		{
			writer.writeText(content);
		}

		writer.writeEndElement();
	}

	private String name;
	private String formula;
	private String numFormat;
	private byte numLetterSync;
	private String refName;
	private String content;

	private static final NameIndex attributeNames = new NameIndex("text:name", "text:formula", "style:num-format", "style:num-letter-sync", "text:ref-name");
}

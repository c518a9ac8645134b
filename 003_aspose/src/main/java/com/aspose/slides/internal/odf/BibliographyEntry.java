/*
 * Reads the attributes of a bibliography entry element into string fields and one flag, drops any
 * child content, and writes them back through writeTo. Only mainEntry gets a default, false, from
 * resetFields; the other fields stay null until read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BibliographyEntry extends ElementReader
{
	private String id;
	private String key1;
	private String key2;
	private String stringValuePhonetic;
	private String key1Phonetic;
	private String key2Phonetic;
	private boolean mainEntry;

	public BibliographyEntry(XmlReader reader)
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
							id = value;
							return true;
						}
					case 1:
						{
							key1 = value;
							return true;
						}
					case 2:
						{
							key2 = value;
							return true;
						}
					case 3:
						{
							stringValuePhonetic = value;
							return true;
						}
					case 4:
						{
							key1Phonetic = value;
							return true;
						}
					case 5:
						{
							key2Phonetic = value;
							return true;
						}
					case 6:
						{
							mainEntry = NumberParser.parseBoolean(value);
							return true;
						}
					default:
						{
							return false;
						}
				}
			}
		});

		// Child nodes are skipped, not stored, so writeTo emits an element with attributes only.
		skipChildren(reader);
	}

	public BibliographyEntry()
	{
		resetFields();
	}

	private void resetFields()
	{
		mainEntry = false;
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// text:id is passed to the writer with no presence check, unlike the keys and phonetic
		// values, which are written only when an attribute supplied them.
		writer.writeUriAttribute("text:id", id);
		if (key1 != null)
		{
			writer.writeUriAttribute("text:key1", key1);
		}

		if (key2 != null)
		{
			writer.writeUriAttribute("text:key2", key2);
		}

		if (stringValuePhonetic != null)
		{
			writer.writeUriAttribute("text:string-value-phonetic", stringValuePhonetic);
		}

		if (key1Phonetic != null)
		{
			writer.writeUriAttribute("text:key1-phonetic", key1Phonetic);
		}

		if (key2Phonetic != null)
		{
			writer.writeUriAttribute("text:key2-phonetic", key2Phonetic);
		}

		// mainEntry is written only when true, so a source with text:main-entry="false" comes back
		// as an element without that attribute.
		if (mainEntry != false)
		{
			writer.writeUriAttribute("text:main-entry", mainEntry ? "true" : "false");
		}

		writer.writeEndElement();
	}

	/**
	 * A name's position in this list is the case label the attribute handler uses for it.
	 */
	private static final NameIndex attributeNames = new NameIndex("text:id", "text:key1", "text:key2", "text:string-value-phonetic", "text:key1-phonetic", "text:key2-phonetic", "text:main-entry");
}

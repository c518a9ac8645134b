/*
 * Holds a "lang" and "val" attribute pair read from an element whose children are skipped. On
 * write, lang is emitted only when it is non-empty, while val is emitted unconditionally. An
 * element read without "lang" is therefore written back without it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LanguageSetting extends ElementReader
{
	private String lang;
	private String val;

	private static final NameIndex ATTRIBUTES = new NameIndex("lang", "val");

	public LanguageSetting(XmlReader reader)
	{
		initFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (ATTRIBUTES.indexOf(attrName))
				{
					case 0:
						lang = attrValue;
						return true;

					case 1:
						val = attrValue;
						return true;

					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public LanguageSetting()
	{
		initFields();
	}

	private void initFields()
	{
		// The empty string marks an absent lang, and that is the value writeTo checks for.
		lang = "";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		if (!"".equals(lang))
			writer.writeUriAttribute("lang", lang);

		writer.writeUriAttribute("val", val);
		writer.endElement();
	}
}

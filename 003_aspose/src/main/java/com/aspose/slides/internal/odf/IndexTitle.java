/*
 * Reads an index title element, made of four attributes, an alphabetical index source child and an
 * index body child, and writes them back in that order. The reader constructor sets empty source
 * and body objects before reading children. A matching child element replaces the empty object, so
 * writeTo has both objects whether or not the child was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexTitle extends ElementReader
{
	private String styleName;
	private String name;
	/**
	 * Stays -1 when text:protected is absent, and writeTo then omits it; otherwise 1 is written as
	 * "true" and any other value as "false".
	 */
	private byte protection;
	private String protectionKey;
	private AlphabeticalIndexSource source;
	private ContentList body;

	public IndexTitle(XmlReader reader)
	{
		resetFields();
		source = new AlphabeticalIndexSource();
		body = new ContentList();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attribute, String value)
			{
				switch (attributeNames.indexOf(attribute))
				{
					case 0:
						{
							styleName = value;
							return true;
						}
					case 1:
						{
							name = value;
							return true;
						}
					case 2:
						{
							protection = parseBoolean(value);
							return true;
						}
					case 3:
						{
							protectionKey = value;
							return true;
						}
					default:
						{
							return false;
						}
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A repeated alphabetical-index-source or index-body replaces the earlier one, so
				// only the last of each is kept.
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 4:
						{
							source = new AlphabeticalIndexSource(reader);
							break;
						}
					case 5:
						{
							body = new ContentList(reader);
							break;
						}
					default:
						{
							return false;
						}
				}

				return true;
			}
		});

	}

	public IndexTitle()
	{
		resetFields();
		// Both constructors create both children because writeTo calls them without a null
		// check.
		source = new AlphabeticalIndexSource();
		body = new ContentList();
	}

	private void resetFields()
	{
		protection = -1;
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		if (styleName != null)
		{
			writer.writeUriAttribute("text:style-name", styleName);
		}

		// text:name has no presence check, while the style name and protection key are written
		// only when non-null.
		writer.writeUriAttribute("text:name", name);
		if (protection != -1)
		{
			writer.writeUriAttribute("text:protected", protection == 1 ? "true" : "false");
		}

		if (protectionKey != null)
		{
			writer.writeUriAttribute("text:protection-key", protectionKey);
		}

		// After reading from XML, source and body are empty if their child elements were absent.
		source.writeTo("text", writer, "alphabetical-index-source");
		body.writeTo("text", writer, "index-body");
		writer.writeEndElement();
	}

	/**
	 * Positions 0 to 3 are attribute names used by the attribute handler; 4 and 5 are child
	 * element names used by the child handler.
	 */
	private static final NameIndex attributeNames = new NameIndex("text:style-name", "text:name", "text:protected", "text:protection-key", "alphabetical-index-source", "index-body");
}

/*
 * Reads and writes an index mark element identified by text:id, with an optional
 * text:outline-level and a text:index-name; child content is skipped on reading. initDefaults sets
 * the outline level to its unset marker before attributes are parsed. writeTo leaves that
 * attribute out while the marker remains.
 */
package com.aspose.slides.internal.odf;

public class IndexMarkNamed extends ElementReader
{


	private String id;

	// 4294967295 means that the outline level was not set.
	private long outlineLevel;

	private String indexName;

	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
		"text:id",
		"text:outline-level",
		"text:index-name");


	public IndexMarkNamed(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new ElementReader.AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					switch (ATTRIBUTE_NAMES.indexOf(name))
					{
						case 0:
						{
							IndexMarkNamed.this.id = value;
						

							return true;
						}

						case 1:
						{
							IndexMarkNamed.this.outlineLevel = ElementReader.parseLong(value);
						

							return true;
						}

						case 2:
						{
							IndexMarkNamed.this.indexName = value;
						

							return true;
						}

						default:
						{
							return false;
						}
					}
				}
			});

		skipChildren(reader);
	}


	public IndexMarkNamed()
	{
		initDefaults();
	}


	private void initDefaults()
	{
		outlineLevel = 4294967295L;
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		writer.writeUriAttribute("text:id", id);

		// Only the low 32 bits are compared. A read level of 2 gives 2 and is written, while the
		// marker itself is left out, as is a value such as -1L whose low 32 bits are all set.
		if ((0xffffffffL & outlineLevel) != 4294967295L)
		{
			writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(outlineLevel));
		}

		writer.writeUriAttribute("text:index-name", indexName);

		writer.writeEndElement();
	}
}

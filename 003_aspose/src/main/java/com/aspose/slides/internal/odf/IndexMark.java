package com.aspose.slides.internal.odf;

/** Reads and writes an index mark with a string value, an outline level and
	an index name.
	*/
public class IndexMark extends ElementReader
{


	/** the attribute text:string-value as a String.
	*/
	private String stringValue;

	/** the attribute text:outline-level as a long. 4294967295 means that it
	was not set.
	*/
	private long outlineLevel;

	/** the attribute text:index-name as a String.
	*/
	private String indexName;


	/** List of the available attributes.
	*/
	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
		"text:string-value",
		"text:outline-level",
		"text:index-name");


	/** Create a new <see cref = "IndexMark" /> instance from a <see cref = "XmlReader"
		/> value.
		*/
	public IndexMark(final com.aspose.slides.ms.System.Xml.XmlReader reader)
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
							IndexMark.this.stringValue = value;
						

							return true;
						}

						case 1:
						{
							IndexMark.this.outlineLevel = ElementReader.parseLong(value);
						

							return true;
						}

						case 2:
						{
							IndexMark.this.indexName = value;
						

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


	public IndexMark()
	{
		initDefaults();
	}


	private void initDefaults()
	{
		// 4294967295 (0xFFFFFFFF) marks the outline level as not set; write then leaves the
		// attribute out.
		outlineLevel = 4294967295L;
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		writer.writeUriAttribute("text:string-value", stringValue);

		// The mask keeps only the low 32 bits, so a value read as -1 is also treated as "not set",
		// just like 4294967295.
		if ((0xffffffffL & outlineLevel) != 4294967295L)
		{
			writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(outlineLevel));
		}

		writer.writeUriAttribute("text:index-name", indexName);

		writer.writeEndElement();
	}
}

package com.aspose.slides.internal.odf;

/** Reads and writes an index element with its 'user-index-source' and
	'index-body' children.
	*/


public class TableOfContents extends ElementReader
{


	/**
	 * the attribute text:style-name as a String; null means it was not set and it is then left out
	 * on write.
	 */
	private String styleName;

	/** the attribute text:name as a String.
	*/
	private String name;

	/** the attribute text:protected as a byte. It's a boolean value so it can
	be true or false. By default -1 means that it was not set.
	*/
	private byte protectedFlag;

	/** the attribute text:protection-key as a String.
	*/
	private String protectionKey;


	/** the 'user-index-source' element.
	*/
	private TocSource userIndexSource;

	/** the 'index-body' element.
	*/
	private ContentList indexBody;


	/** List of the available attributes and child elements.
	*/
	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
		"text:style-name",
		"text:name",
		"text:protected",
		"text:protection-key",
		"user-index-source",
		"index-body");


	/** Create a new <see cref = "TableOfContents"
		/> instance from a <see cref = "XmlReader"
		/> value.
		*/
	public TableOfContents(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		initDefaults();
		userIndexSource = new TocSource();
		indexBody = new ContentList();

		readAttributes(reader, new ElementReader.AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					switch (ATTRIBUTE_NAMES.indexOf(name))
					{
						case 0:
						{
							styleName = value;
						

							return true;
						}

						case 1:
						{
							TableOfContents.this.name = value;
						

							return true;
						}

						case 2:
						{
							protectedFlag = ElementReader.parseBoolean(value);
						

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

		readChildren(reader, new ElementReader.ChildHandler2()
			{
				@Override
				public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
				{
					// Child names share the ATTRIBUTE_NAMES table, so indexes 4 and 5 are the
					// child elements, not attributes.
					switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
					{
						case 4:
						{
							userIndexSource = new TocSource(reader);
						

							break;
						}

						case 5:
						{
							indexBody = new ContentList(reader);
						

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


	/**
	 * An instance built without a reader gets empty child elements so that write can call them
	 * without null checks.
	 */
	public TableOfContents()
	{
		initDefaults();

		userIndexSource = new TocSource();
		indexBody = new ContentList();
	}


	private void initDefaults()
	{
		// (byte)255 is -1 as a signed byte, the "not set" marker that write compares against.
		protectedFlag = (byte)255;
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		if (styleName != null)
		{
			writer.writeUriAttribute("text:style-name", styleName);
		}

		writer.writeUriAttribute("text:name", this.name);

		// Only an explicitly read value is written back; any set value other than 1 is written as
		// "false".
		if (protectedFlag != (byte)255)
		{
			writer.writeUriAttribute("text:protected", (protectedFlag == 1) ? "true": "false");
		}

		if (protectionKey != null)
		{
			writer.writeUriAttribute("text:protection-key", protectionKey);
		}

		// The children always go after all attributes, since attributes can no longer be added
		// once child content starts.
		userIndexSource.writeTo("text", writer, "user-index-source");
		indexBody.writeTo("text", writer, "index-body");


		writer.writeEndElement();
	}
}

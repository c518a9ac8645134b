/*
 * Reads and writes an index entry template: its text:outline-level and text:style-name attributes
 * and an ordered run of chapter, page-number, text, span and tab-stop children. ATTRIBUTE_NAMES
 * serves both passes, with indices 0 and 1 for attributes and 2 to 6 for child element names. Each
 * child is parsed into its own reader type and stored with its element name in entries. This lets
 * writeTo look the name up again, cast back to the matching type and write the children in the
 * order they were read, all under the "text" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class IndexEntryTemplate4 extends ElementReader
{
	/**
	 * Stays 0 when the attribute is absent. writeTo always emits it through
	 * NumberParser.formatLong.
	 */
	private long outlineLevel;


	private String styleName;

	/**
	 * Pairs of element name and parsed child, kept in document order so that mixed child kinds are
	 * written back in sequence. initEntries creates the list before any child is read, because the
	 * child handler appends to it.
	 */
	private List<NamedElement> entries;

	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
		"text:outline-level",
		"text:style-name",
		"index-entry-chapter",
		"index-entry-page-number",
		"index-entry-text",
		"index-entry-span",
		"index-entry-tab-stop");


	public IndexEntryTemplate4(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		initEntries();

		readAttributes(reader, new ElementReader.AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					switch (ATTRIBUTE_NAMES.indexOf(name))
					{
						case 0:
						{
							outlineLevel = ElementReader.parseLong(value);
						

							return true;
						}

						case 1:
						{
							styleName = value;
						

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
					// The index picks the child type. A name outside 2 to 6 returns false, and no
					// entry is recorded for it.
					switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
					{
						case 2:
						{
							TextDisplay entry = new TextDisplay(reader);
							entries.addItem(new NamedElement("index-entry-chapter", entry));
						

							break;
						}

						case 3:
						{
							TextStyle2 entry = new TextStyle2(reader);
							entries.addItem(new NamedElement("index-entry-page-number", entry));
						

							break;
						}

						case 4:
						{
							FrameStyle entry = new FrameStyle(reader);
							entries.addItem(new NamedElement("index-entry-text", entry));
						

							break;
						}

						case 5:
						{
							TextStyleContent entry = new TextStyleContent(reader);
							entries.addItem(new NamedElement("index-entry-span", entry));
						

							break;
						}

						case 6:
						{
							TabStop2 entry = new TabStop2(reader);
							entries.addItem(new NamedElement("index-entry-tab-stop", entry));
						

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


	public IndexEntryTemplate4()
	{
		initEntries();
	}


	private void initEntries()
	{
		entries = new List<NamedElement>();
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(outlineLevel));
		writer.writeUriAttribute("text:style-name", styleName);


		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement entry = (NamedElement)iterator.next();
				// The stored name maps back to the same index used on reading. For example,
				// "index-entry-span" gives 5, which selects the TextStyleContent cast.
				switch (ATTRIBUTE_NAMES.indexOf(entry.getName()))
				{
					case 2:
					{
						((TextDisplay)entry.getValue()).writeTo("text", writer, entry.getName());
					

						break;
					}

					case 3:
					{
						((TextStyle2)entry.getValue()).writeTo("text", writer, entry.getName());
					

						break;
					}

					case 4:
					{
						((FrameStyle)entry.getValue()).writeTo("text", writer, entry.getName());
					

						break;
					}

					case 5:
					{
						((TextStyleContent)entry.getValue()).writeTo("text", writer, entry.getName());
					

						break;
					}

					case 6:
					{
						((TabStop2)entry.getValue()).writeTo("text", writer, entry.getName());
					

						break;
					}
				}
			}
		}
		finally
		{
			// Runs in finally, so the iterator is disposed when the check reports it disposable,
			// even if a child's writeTo throws.
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable)iterator).dispose();
		}
		

		writer.writeEndElement();
	}
}

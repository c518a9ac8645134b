/*
 * Reads an index entry template: two attributes plus an ordered sequence of child parts. Each part
 * is stored as a NamedElement that pairs the element's local name with the object parsed from it.
 * writeTo writes the attributes and then replays the list. It uses each stored name both to choose
 * the cast back to the parsed type and as the element name to write. Reading and writing therefore
 * share the name-to-type pairing through case numbers 2 to 6 of attributeNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IndexEntryTemplate extends ElementReader
{
	private int outlineLevel;
	private String styleName;
	/**
	 * Keeps the mixed child kinds in one list so their document order is preserved. For example,
	 * chapter, tab stop, page number is written back in exactly that order.
	 */
	private List<NamedElement> entries;

	public IndexEntryTemplate(XmlReader reader)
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
							// Parsed with NumberParser.parseInt; when the attribute is absent, the
							// 0 from resetFields is kept.
							outlineLevel = NumberParser.parseInt(value);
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

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Each case stores the same name string that attributeNames holds at that
				// position, which writeTo relies on to find the case again.
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 2:
						{
							TextDisplay chapter = new TextDisplay(reader);
							entries.addItem(new NamedElement("index-entry-chapter", chapter));
							break;
						}
					case 3:
						{
							TextStyle2 pageNumber = new TextStyle2(reader);
							entries.addItem(new NamedElement("index-entry-page-number", pageNumber));
							break;
						}
					case 4:
						{
							FrameStyle entryText = new FrameStyle(reader);
							entries.addItem(new NamedElement("index-entry-text", entryText));
							break;
						}
					case 5:
						{
							TextStyleContent span = new TextStyleContent(reader);
							entries.addItem(new NamedElement("index-entry-span", span));
							break;
						}
					case 6:
						{
							TabStop2 tabStop = new TabStop2(reader);
							entries.addItem(new NamedElement("index-entry-tab-stop", tabStop));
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

	public IndexEntryTemplate()
	{
		resetFields();
	}

	private void resetFields()
	{
		outlineLevel = 0;
		entries = new List<NamedElement>();
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// Both attributes are written without presence checks; the outline level falls back to 0
		// from resetFields.
		writer.writeUriAttribute("text:outline-level", NumberParser.formatInt(outlineLevel));
		writer.writeUriAttribute("text:style-name", styleName);
		Iterator<NamedElement> iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement entry = iterator.next();
				// The stored name selects the cast, so it must match the type created in the
				// reader's case with the same number, or a ClassCastException is thrown. A name
				// outside 2 to 6 matches no case and that entry is not written.
				switch (attributeNames.indexOf(entry.getName()))
				{
					case 2:
						{
							((TextDisplay) entry.getValue()).writeTo("text", writer, entry.getName());
							break;
						}
					case 3:
						{
							((TextStyle2) entry.getValue()).writeTo("text", writer, entry.getName());
							break;
						}
					case 4:
						{
							((FrameStyle) entry.getValue()).writeTo("text", writer, entry.getName());
							break;
						}
					case 5:
						{
							((TextStyleContent) entry.getValue()).writeTo("text", writer, entry.getName());
							break;
						}
					case 6:
						{
							((TabStop2) entry.getValue()).writeTo("text", writer, entry.getName());
							break;
						}
				}

			}
		}
		finally
		{
			// Disposal happens in finally, so it also runs if a part's writeTo throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:outline-level", "text:style-name", "index-entry-chapter", "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop");
}

/*
 * Holds the settings of an alphabetical index source element. The reader constructor reads the
 * element's attributes into fields, and reads its child elements into a title template and an
 * ordered list of entry templates. writeTo emits all of them again. Both constructors first call
 * resetFields, so every flag starts at the default that writeTo compares against. An attribute is
 * written back only when its value differs from that default or, for strings, when it is non-null.
 * One NameIndex serves both passes: positions 0 to 13 are attribute names, and 14 and 15 are child
 * element names.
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

public class AlphabeticalIndexSource extends ElementReader
{
	private int indexScope;
	private boolean relativeTabStopPosition;
	private boolean ignoreCase;
	private String mainEntryStyleName;
	private boolean alphabeticalSeparators;
	private boolean combineEntries;
	private boolean combineEntriesWithDash;
	private boolean combineEntriesWithPp;
	private boolean useKeysAsEntries;
	private boolean capitalizeEntries;
	private boolean commaSeparated;
	private String language;
	private String country;
	private String sortAlgorithm;
	private IndexTitleTemplate titleTemplate;
	private List<IndexEntryTemplate> entryTemplates;

	public AlphabeticalIndexSource(XmlReader reader)
	{
		resetFields();
		// Each attribute name is looked up by its position in attributeNames. An unknown name,
		// including the two child names at 14 and 15, falls to default and returns false,
		// reporting it as not handled here.
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attribute, String value)
			{
				switch (attributeNames.indexOf(attribute))
				{
					case 0:
						{
							indexScope = IndexScope.parse(value);
							return true;
						}
					case 1:
						{
							relativeTabStopPosition = NumberParser.parseBoolean(value);
							return true;
						}
					case 2:
						{
							ignoreCase = NumberParser.parseBoolean(value);
							return true;
						}
					case 3:
						{
							mainEntryStyleName = value;
							return true;
						}
					case 4:
						{
							alphabeticalSeparators = NumberParser.parseBoolean(value);
							return true;
						}
					case 5:
						{
							combineEntries = NumberParser.parseBoolean(value);
							return true;
						}
					case 6:
						{
							combineEntriesWithDash = NumberParser.parseBoolean(value);
							return true;
						}
					case 7:
						{
							combineEntriesWithPp = NumberParser.parseBoolean(value);
							return true;
						}
					case 8:
						{
							useKeysAsEntries = NumberParser.parseBoolean(value);
							return true;
						}
					case 9:
						{
							capitalizeEntries = NumberParser.parseBoolean(value);
							return true;
						}
					case 10:
						{
							commaSeparated = NumberParser.parseBoolean(value);
							return true;
						}
					case 11:
						{
							language = value;
							return true;
						}
					case 12:
						{
							country = value;
							return true;
						}
					case 13:
						{
							sortAlgorithm = value;
							return true;
						}
					default:
						{
							return false;
						}
				}
			}
		});

		// Children are matched by the reader's current name. A repeated index-title-template
		// replaces the earlier one, while each alphabetical-index-entry-template is appended, so
		// entry templates keep their document order.
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 14:
						{
							titleTemplate = new IndexTitleTemplate(reader);
							break;
						}
					case 15:
						{
							IndexEntryTemplate entryTemplate = new IndexEntryTemplate(reader);
							entryTemplates.addItem(entryTemplate);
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

	public AlphabeticalIndexSource()
	{
		resetFields();
	}

	private void resetFields()
	{
		indexScope = DEFAULT_INDEX_SCOPE;
		relativeTabStopPosition = true;
		ignoreCase = false;
		alphabeticalSeparators = false;
		combineEntries = true;
		combineEntriesWithDash = false;
		combineEntriesWithPp = true;
		useKeysAsEntries = false;
		capitalizeEntries = false;
		commaSeparated = false;
		// A fresh list for each instance; the child handler appends to it and writeTo iterates it,
		// so it must not be null.
		entryTemplates = new List<IndexEntryTemplate>();
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		// Opens the element that writeEndElement closes at the end; every attribute is written
		// before any child so it lands on this element.
		writer.writeAttribute(namespace, elementName, null);
		if (indexScope != DEFAULT_INDEX_SCOPE)
		{
			writer.writeUriAttribute("text:index-scope", IndexScope.format(indexScope));
		}

		if (relativeTabStopPosition != true)
		{
			writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
		}

		if (ignoreCase != false)
		{
			writer.writeUriAttribute("text:ignore-case", ignoreCase ? "true" : "false");
		}

		if (mainEntryStyleName != null)
		{
			writer.writeUriAttribute("text:main-entry-style-name", mainEntryStyleName);
		}

		if (alphabeticalSeparators != false)
		{
			writer.writeUriAttribute("text:alphabetical-separators", alphabeticalSeparators ? "true" : "false");
		}

		// Worked case: combine-entries="false" leaves combineEntries false, so the test passes and
		// "false" is written. With "true" nothing is written, because true is the default from
		// resetFields.
		if (combineEntries != true)
		{
			writer.writeUriAttribute("text:combine-entries", combineEntries ? "true" : "false");
		}

		if (combineEntriesWithDash != false)
		{
			writer.writeUriAttribute("text:combine-entries-with-dash", combineEntriesWithDash ? "true" : "false");
		}

		if (combineEntriesWithPp != true)
		{
			writer.writeUriAttribute("text:combine-entries-with-pp", combineEntriesWithPp ? "true" : "false");
		}

		if (useKeysAsEntries != false)
		{
			writer.writeUriAttribute("text:use-keys-as-entries", useKeysAsEntries ? "true" : "false");
		}

		if (capitalizeEntries != false)
		{
			writer.writeUriAttribute("text:capitalize-entries", capitalizeEntries ? "true" : "false");
		}

		if (commaSeparated != false)
		{
			writer.writeUriAttribute("text:comma-separated", commaSeparated ? "true" : "false");
		}

		if (language != null)
		{
			writer.writeUriAttribute("fo:language", language);
		}

		if (country != null)
		{
			writer.writeUriAttribute("fo:country", country);
		}

		if (sortAlgorithm != null)
		{
			writer.writeUriAttribute("text:sort-algorithm", sortAlgorithm);
		}

		// Children follow the attributes: the title template first, then the entry templates in
		// list order, whatever order they had in the source XML.
		if (titleTemplate != null)
		{
			titleTemplate.writeTo("text", writer, "index-title-template");
		}

		// The finally block disposes the iterator when it implements IDisposable, even if writing
		// an entry template throws.
		Iterator<IndexEntryTemplate> iterator = entryTemplates.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeTo("text", writer, "alphabetical-index-entry-template");
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Computed once from IndexScope.parse("document"). resetFields assigns it, and writeTo omits
	 * text:index-scope whenever the field still equals it.
	 */
	public static final int DEFAULT_INDEX_SCOPE = IndexScope.parse("document");

	/**
	 * Both handlers use this table, so each name's position is its case label; inserting a name
	 * shifts every later case in both handlers.
	 */
	private static final NameIndex attributeNames = new NameIndex("text:index-scope", "text:relative-tab-stop-position", "text:ignore-case", "text:main-entry-style-name", "text:alphabetical-separators", "text:combine-entries", "text:combine-entries-with-dash", "text:combine-entries-with-pp", "text:use-keys-as-entries", "text:capitalize-entries", "text:comma-separated", "fo:language", "fo:country", "text:sort-algorithm", "index-title-template", "alphabetical-index-entry-template");
}

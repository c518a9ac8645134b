/*
 * Models an index's source settings: its scope, index name, a tab-stop flag and the content-kind
 * flags, plus an optional title template and lists of entry templates and source styles. The
 * reading constructor resets every field through initDefaults. It then parses attributes with
 * indices 0 to 8 of ATTRIBUTE_NAMES and child elements with indices 9 to 11. writeTo emits only
 * the attributes that differ from those defaults, except text:index-name, which it always writes.
 * It then writes the children in a fixed order: title template, entry templates, source styles,
 * each under the "text" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/** Reads and writes the source settings of an index: its scope, the kinds of
	content it uses, its title and entry templates and its source styles.
	*/


public class TocSource extends ElementReader
{


	/** the attribute text:index-scope. By default it is "document".
	*/
	private int indexScope;

	/** the attribute text:relative-tab-stop-position. By default it is true.
	*/
	private boolean relativeTabStopPosition;

	/** the attribute text:index-name as a String.
	*/
	private String indexName;

	/** the attribute text:use-index-marks. By default it is false.
	*/
	private boolean useIndexMarks;

	/** the attribute text:use-graphics. By default it is false.
	*/
	private boolean useGraphics;

	/** the attribute text:use-tables. By default it is false.
	*/
	private boolean useTables;

	/** the attribute text:use-floating-frames. By default it is false.
	*/
	private boolean useFloatingFrames;

	/** the attribute text:use-objects. By default it is false.
	*/
	private boolean useObjects;

	/** the attribute text:copy-outline-levels. By default it is false.
	*/
	private boolean copyOutlineLevels;


	/** the 'index-title-template' element.
	*/
	private IndexTitleTemplate indexTitleTemplate;

	/** the 'user-index-entry-template' elements as a <see cref = "List{T}"
		/>.
	*/
	private List<IndexEntryTemplate4> entryTemplates;

	/** the 'index-source-styles' elements.
	*/
	private List<IndexSource> sourceStyles;


	/**
	 * Computed once from "document". It serves both as the initial scope and as the value writeTo
	 * compares against to decide whether to emit text:index-scope.
	 */
	public static final int DEFAULT_SCOPE = IndexScope.parse("document");


	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
		"text:index-scope",
		"text:relative-tab-stop-position",
		"text:index-name",
		"text:use-index-marks",
		"text:use-graphics",
		"text:use-tables",
		"text:use-floating-frames",
		"text:use-objects",
		"text:copy-outline-levels",
		"index-title-template",
		"user-index-entry-template",
		"index-source-styles");


	/** Create a new <see cref = "TocSource"
		/> instance from a <see cref = "XmlReader"
		/> value.
		*/
	public TocSource(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Must come before readChildren, because the child handler appends to entryTemplates and
		// sourceStyles, which exist only after initDefaults creates them.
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
							TocSource.this.indexScope = IndexScope.parse(value);
						

							return true;
						}

						case 1:
						{
							TocSource.this.relativeTabStopPosition = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						

							return true;
						}

						case 2:
						{
							TocSource.this.indexName = value;
						

							return true;
						}

						case 3:
						{
							TocSource.this.useIndexMarks = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						

							return true;
						}

						case 4:
						{
							TocSource.this.useGraphics = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						

							return true;
						}

						case 5:
						{
							TocSource.this.useTables = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						

							return true;
						}

						case 6:
						{
							TocSource.this.useFloatingFrames = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						

							return true;
						}

						case 7:
						{
							TocSource.this.useObjects = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						

							return true;
						}

						case 8:
						{
							TocSource.this.copyOutlineLevels = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						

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
					switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
					{
						case 9:
						{
							// A repeated title element replaces the earlier one, so only the last
							// is kept. Without any title element the field stays null and writeTo
							// writes no title.
							indexTitleTemplate = new IndexTitleTemplate(reader);
						

							break;
						}

						case 10:
						{
							// Entry templates and source-style elements can repeat. Each one is
							// appended, so the read order is kept on writing.
							IndexEntryTemplate4 entryTemplate = new IndexEntryTemplate4(reader);
							entryTemplates.addItem(entryTemplate);
						

							break;
						}

						case 11:
						{
							IndexSource source = new IndexSource(reader);
							sourceStyles.addItem(source);
						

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


	public TocSource()
	{
		initDefaults();
	}


	/**
	 * Also used by the parameterless constructor, so a TocSource built without a reader writes
	 * none of the optional attributes and no children.
	 */
	private void initDefaults()
	{
		indexScope = DEFAULT_SCOPE;
		relativeTabStopPosition = true;
		useIndexMarks = false;
		useGraphics = false;
		useTables = false;
		useFloatingFrames = false;
		useObjects = false;
		copyOutlineLevels = false;
		entryTemplates = new List<IndexEntryTemplate4>();
		sourceStyles = new List<IndexSource>();
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// Worked case: a source read with use-tables="true" and relative-tab-stop-position="true"
		// writes back only text:index-name and text:use-tables. The tab-stop value equals its
		// default of true, and the scope kept its default.
		if (indexScope != DEFAULT_SCOPE)
		{
			writer.writeUriAttribute("text:index-scope", IndexScope.format(indexScope));
		}

		// The default is true, so the attribute appears only when false, and the value written is
		// then "false".
		if (!relativeTabStopPosition)
		{
			writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStopPosition ? "true": "false");
		}

		writer.writeUriAttribute("text:index-name", indexName);

		// Each content flag defaults to false and is written only when true, so the value written
		// is "true".
		if (useIndexMarks)
		{
			writer.writeUriAttribute("text:use-index-marks", useIndexMarks ? "true": "false");
		}

		if (useGraphics)
		{
			writer.writeUriAttribute("text:use-graphics", useGraphics ? "true": "false");
		}

		if (useTables)
		{
			writer.writeUriAttribute("text:use-tables", useTables ? "true": "false");
		}

		if (useFloatingFrames)
		{
			writer.writeUriAttribute("text:use-floating-frames", useFloatingFrames ? "true": "false");
		}

		if (useObjects)
		{
			writer.writeUriAttribute("text:use-objects", useObjects ? "true": "false");
		}

		if (copyOutlineLevels)
		{
			writer.writeUriAttribute("text:copy-outline-levels", copyOutlineLevels ? "true": "false");
		}


		if (indexTitleTemplate != null)
		{
			indexTitleTemplate.writeTo("text", writer, "index-title-template");
		}

		// This code, not the source document, fixes the output order. All entry templates follow
		// the title template and all source styles follow them, even if they were interleaved when
		// read.
		Iterator iterator = entryTemplates.iterator();
		try
		{
			while (iterator.hasNext())
			{
				IndexEntryTemplate4 entryTemplate = (IndexEntryTemplate4)iterator.next();
				entryTemplate.writeTo("text", writer, "user-index-entry-template");
			}
		}
		finally
		{
			// Runs in finally, so the iterator is disposed when the check reports it disposable,
			// even if an entry's writeTo throws.
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable)iterator).dispose();
		}

		Iterator styleIterator = sourceStyles.iterator();
		try
		{
			while (styleIterator.hasNext())
			{
				IndexSource sourceStyle = (IndexSource)styleIterator.next();
				sourceStyle.writeTo("text", writer, "index-source-styles");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(styleIterator, IDisposable.class)) ((IDisposable)styleIterator).dispose();
		}


		writer.writeEndElement();
	}
}

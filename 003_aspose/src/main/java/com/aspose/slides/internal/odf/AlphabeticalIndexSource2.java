/*
 * Reads the attributes of an alphabetical index source element into fields and its sort-key
 * children into an ordered list, then writes them back out with writeTo. The reading constructor
 * handles attributes first and children second through the ElementReader callbacks. Both callbacks
 * dispatch on the position of a name in the shared attributeNames table, where positions 0 to 6
 * are attributes and position 7 is the sort-key child. writeTo emits only the attributes that were
 * set or that differ from their defaults, followed by the keys in read order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AlphabeticalIndexSource2 extends ElementReader
{
	private String prefix;
	private String suffix;
	private boolean numberedEntries;
	private boolean sortByPosition;
	private String language;
	private String country;
	private String sortAlgorithm;
	private List<SortKey2> sortKeys;

	/**
	Initializes a new instance of the AlphabeticalIndexSource2 class.
	@param reader The xml reader.
	*/
	public AlphabeticalIndexSource2(final XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			// Each attribute name is looked up by its position in attributeNames, and the handler
			// returns false for any name outside positions 0 to 6.
			switch (attributeNames.indexOf(name))
			{
			case 0:
				prefix = value;
				return true;
			case 1:
				suffix = value;
				return true;
			case 2:
				numberedEntries = NumberParser.parseBoolean(value);
				return true;
			case 3:
				sortByPosition = NumberParser.parseBoolean(value);
				return true;
			case 4:
				language = value;
				return true;
			case 5:
				country = value;
				return true;
			case 6:
				sortAlgorithm = value;
				return true;
			}
			return false;
		}
			});

		readChildren(reader, new ChildHandler2()
			{
		@Override
		public boolean handle(XmlReader child)
		{
			// Child element names share the attributeNames table, so a sort-key child is position
			// 7. Each one is parsed by SortKey2 from the reader and appended, which keeps document
			// order.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
			case 7:
			{
				final SortKey2 key = new SortKey2(reader);
				sortKeys.addItem(key);
				return true;
			}
			}
			return false;
		}
			});
	}

	/**
	Initializes a new instance of the AlphabeticalIndexSource2 class.
	*/
	public AlphabeticalIndexSource2()
	{
		initFields();
	}

	private void initFields()
	{
		// The defaults are numbered entries off and sort by position on, and writeTo relies on
		// exactly these values to decide which booleans to emit.
		numberedEntries = false || false;
		sortByPosition = true || false;
		sortKeys = new List();
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		if (this.prefix != null)
		{
			writer.writeUriAttribute("text:prefix", this.prefix);
		}
		if (this.suffix != null)
		{
			writer.writeUriAttribute("text:suffix", this.suffix);
		}
		// Booleans are written only when they differ from the initFields defaults, so
		// numberedEntries appears only as true and sortByPosition only as false. An explicit
		// default value in the input is therefore not written back.
		if (this.numberedEntries)
		{
			writer.writeUriAttribute("text:numbered-entries", this.numberedEntries ? "true" : "false");
		}
		if (!this.sortByPosition)
		{
			writer.writeUriAttribute("text:sort-by-position", this.sortByPosition ? "true" : "false");
		}
		if (this.language != null)
		{
			writer.writeUriAttribute("fo:language", this.language);
		}
		if (this.country != null)
		{
			writer.writeUriAttribute("fo:country", this.country);
		}
		if (this.sortAlgorithm != null)
		{
			writer.writeUriAttribute("text:sort-algorithm", this.sortAlgorithm);
		}
		// Keys are written in the order they were read, each as a text:sort-key element.
		Iterator iterator = this.sortKeys.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((SortKey2)iterator.next()).writeTo("text", writer, "sort-key");
			}
		}
		finally
		{
			// release the iterator if it holds resources
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:prefix", "text:suffix", "text:numbered-entries", "text:sort-by-position", "fo:language", "fo:country", "text:sort-algorithm", "sort-key");
}

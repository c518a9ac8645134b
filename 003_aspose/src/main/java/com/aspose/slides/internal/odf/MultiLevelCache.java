/*
 * Reads and writes a chart multi-level string cache: an optional point count, any number of level
 * string caches and an optional extension list. The reading constructor sorts each child by its
 * local name into these fields, with levels kept in document order. writeTo puts them back in a
 * fixed order, point count, then levels, then extensions, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MultiLevelCache extends ElementReader
{
	private IndexValue pointCount;
	private List<StringCache> levels;
	private ExtensionList4 extensions;
	
	private static final NameIndex childNames = new NameIndex("ptCount",
			"lvl",
			"extLst"
			);
	
	public MultiLevelCache(XmlReader reader)
	{
		// The list must exist before reading, since the child handler adds each lvl to it.
		initLevels();
		readChildren(reader, new ChildHandler2() 
			{	@Override
				public boolean handle(XmlReader child)
				{
					switch (childNames.indexOf(reader.getLocalName()))
					{
					case 0: // <ptCount>
						// A second ptCount replaces the first here, while addPointCount refuses a
						// second one.
						pointCount = new IndexValue(reader);
						break;
					case 1: // <lvl>
						StringCache level = new StringCache(reader);
						levels.addItem(level);					
						break;
					case 2: // <extLst>
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
					}
					return true;
				}
			});
	}

	public MultiLevelCache()
	{
		initLevels();
	}

	private void initLevels()
	{
		levels = new List<StringCache>();

	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (pointCount != null)
			pointCount.writeTo("c", writer, "ptCount");
		// The iterator is disposed in the finally block when it is disposable, even if writing a
		// level throws.
		Iterator<StringCache> iter = levels.iterator();
		try {
			while(iter.hasNext())
				iter.next().writeTo("c", writer, "lvl");			
		} finally {
			if (ValueConverter.isDisposableIterator(iter, IDisposable.class))
				((IDisposable)iter).dispose();
		}
		if (extensions != null)
			extensions.writeTo("c", writer, "extLst");
		writer.endElement();
	}
	
	/**
	 * Fails whether the existing point count was read or added earlier.
	 */
	public final IndexValue addPointCount()
	{
		if (pointCount != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ptCount> element can be added.");
		pointCount = new IndexValue();
		return pointCount;
	}

	public final StringCache addLevel()
	{
		StringCache level = new StringCache();
		levels.addItem(level);
		return level;
	}

	public final IndexValue getPointCount()
	{
		return pointCount;
	}

	public final StringCache[] getLevels()
	{
		return levels.toArray(new StringCache[0]);
	}
	
}

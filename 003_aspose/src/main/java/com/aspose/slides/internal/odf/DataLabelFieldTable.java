package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The field table of a data label extension (c15:dlblFieldTable: the entries linking label text
 * fields to their cached values). It is kept whole as raw outer XML and written back verbatim
 * (see NamespaceScope).
 */
public class DataLabelFieldTable extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public DataLabelFieldTable(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * The table as the cache of the cell text of its fields; null when nothing was read.
	 */
	public final DataLabelFieldTable getCellRangeCache()
	{
		return getContent() != null ? this : null;
	}

	/**
	 * The entries of the table (c15:dlblFTEntry), read from the kept XML in document order.
	 */
	public final DataLabelFieldEntry[] getEntries()
	{
		com.aspose.slides.Collections.Generic.List<DataLabelFieldEntry> entries =
				new com.aspose.slides.Collections.Generic.List<DataLabelFieldEntry>();
		for (com.aspose.slides.ms.System.Xml.XmlNode node : DataLabelFieldEntry.childrenOf(getContent()))
		{
			if ("dlblFTEntry".equals(node.getLocalName()))
			{
				entries.addItem(new DataLabelFieldEntry(node.getOuterXml()));
			}
		}
		return entries.toArray(new DataLabelFieldEntry[0]);
	}
}

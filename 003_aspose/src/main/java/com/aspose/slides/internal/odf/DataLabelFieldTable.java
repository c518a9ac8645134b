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
}

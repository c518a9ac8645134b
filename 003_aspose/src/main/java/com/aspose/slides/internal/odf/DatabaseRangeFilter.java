package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The filter of an ODF database range, table:filter, under the name database ranges use. Reading
 * and writing are those of FilterDefinition (target range, condition source, duplicates flag and
 * the condition tree).
 */
public class DatabaseRangeFilter extends FilterDefinition
{
	public DatabaseRangeFilter(XmlReader reader)
	{
		super(reader);
	}
}

/*
 * Header-row block holding at most one soft page break and one table row; if the source repeats
 * either, the later one replaces the earlier. writeTo emits the page break, when present, before
 * the row.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableHeaderRows
	extends com.aspose.slides.internal.odf.ElementReader
{
	private SoftPageBreak softPageBreak;

	private TableRow row;

	private static final NameIndex elementNames = new NameIndex("soft-page-break", "table-row");

	public TableHeaderRows(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				case 0:
					softPageBreak = new SoftPageBreak(reader);
					break;
				case 1:
					row = new TableRow(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public TableHeaderRows()
	{
		// Starts with an empty row, so writeTo, which writes the row unconditionally, has one to
		// emit.
		row = new TableRow();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		if (softPageBreak != null)
			softPageBreak.writeTo("text", writer, "soft-page-break");

		row.writeTo("table", writer, "table-row");

		writer.writeEndElement();
	}
}

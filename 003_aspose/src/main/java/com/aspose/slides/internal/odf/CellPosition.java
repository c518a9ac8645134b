/*
 * Maps a cell-position element between XML and an object; the element holds three integer
 * attributes: column, row and table. The reading constructor parses each recognised attribute
 * through NumberParser and then skips any child content. writeTo emits all three attributes in
 * fixed order between the element's opening call and endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellPosition extends ElementReader {

	public CellPosition(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Each case number is the attribute's position in attributeIndex, so reordering
				// those names changes which field gets set.
				switch (attributeIndex.indexOf(name)) {
				case 0:
					CellPosition.this.column = NumberParser.parseInt(value);
					return true;
				case 1:
					CellPosition.this.row = NumberParser.parseInt(value);
					return true;
				case 2:
					CellPosition.this.table = NumberParser.parseInt(value);
					return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public CellPosition() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);

		writer.writeUriAttribute("table:column", NumberParser.formatInt(column));
		writer.writeUriAttribute("table:row", NumberParser.formatInt(row));
		writer.writeUriAttribute("table:table", NumberParser.formatInt(table));
		writer.endElement();
	}

	/**
	 * A field whose attribute was absent keeps Java's default of 0, and writeTo still writes it.
	 */
	private int column;
	private int row;
	private int table;

	private static final NameIndex attributeIndex = new NameIndex("table:column", "table:row", "table:table");
}

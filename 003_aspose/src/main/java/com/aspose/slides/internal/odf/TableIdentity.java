/*
 * Reads and writes an element whose only kept attribute is table:id, and skips child content on
 * reading. writeTo emits the id only when one was read, so an element without it is written back
 * empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableIdentity extends ElementReader {

	public TableIdentity(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeIndex.indexOf(name)) {
				case 0:
					TableIdentity.this.tableId = value;
					return true;
				}

				// Any attribute other than table:id is reported as unhandled.
				return false;
			}
		});
		skipChildren(reader);
	}

	public TableIdentity() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);

		if (tableId != null) {
			writer.writeUriAttribute("table:id", tableId);
		}
		writer.endElement();
	}

	private String tableId;

	private static final NameIndex attributeIndex = new NameIndex("table:id");
}

/*
 * Reads an element's number:calendar attribute and ignores its children, then writes the element
 * back with that attribute when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class CalendarStyle2 extends ElementReader {
	private String calendar;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"number:calendar");

	public CalendarStyle2(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String value) {
				switch (attributeNames.indexOf(attrName)) {
				case 0:
					calendar = value;
					return true;
				default:
					return false;
				}
			}
		});
		// Child content is skipped, so the calendar attribute is the only thing that survives a
		// read followed by a write.
		skipChildren(reader);
	}

	public CalendarStyle2() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		// When no calendar was read, the element is written bare and no namespace declaration is
		// added.
		if (calendar != null) {
			// The datastyle namespace is declared under the prefix number only when the writer
			// cannot resolve it yet, so the declaration is not repeated where it is already in
			// scope.
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "number", null,
						"urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
			writer.writeUriAttribute("number:calendar", calendar);
		}
		writer.writeEndElement();
	}
}

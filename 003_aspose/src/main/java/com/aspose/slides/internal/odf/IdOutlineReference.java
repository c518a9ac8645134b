/*
 * Round-trips an element that holds a text:id and an optional text:outline-level. The constructor
 * reads both attributes and discards child content. writeTo writes the id in every case and the
 * level only when it differs from the sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IdOutlineReference extends ElementReader {
	private String id;
	// 4294967295 while the attribute is absent
	private long outlineLevel;

	private static final NameIndex attributes = new NameIndex("text:id", "text:outline-level");

	public IdOutlineReference(XmlReader reader) {
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributes.indexOf(name)) {
				case 0:
					id = value;
					return true;
				case 1:
					outlineLevel = parseLong(value);
					return true;
				default:
					return false;
				}
			}
		});
		skipChildren(reader);
	}

	public IdOutlineReference() {
		reset();
	}

	private void reset() {
		outlineLevel = 4294967295L;
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		writer.writeUriAttribute("text:id", id);
		// The mask compares only the low 32 bits. A level of 2 gives 2 & 4294967295 = 2 and is
		// written, while 4294967295 counts as never read.
		if ((outlineLevel & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("text:outline-level", NumberParser.formatLong(outlineLevel));
		writer.endElement();
	}
}

/*
 * Round-trips an element with a text:string-value and an optional text:outline-level. The
 * constructor reads both attributes and skips the children. writeTo writes the string value every
 * time and the level only when it is not the 4294967295 sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringOutlineReference extends ElementReader {
	private String stringValue;
	// 4294967295 while the attribute is absent
	private long outlineLevel;

	private static final NameIndex attributes = new NameIndex("text:string-value", "text:outline-level");

	public StringOutlineReference(XmlReader reader) {
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributes.indexOf(name)) {
				case 0:
					stringValue = value;
					return true;
				case 1:
					outlineLevel = parseLong(value);
					return true;
				default:
					return false;
				}
			}
		});
		// Child content is dropped, so only the two attributes are kept.
		skipChildren(reader);
	}

	public StringOutlineReference() {
		reset();
	}

	private void reset() {
		outlineLevel = 4294967295L;
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		writer.writeUriAttribute("text:string-value", stringValue);
		// Only the low 32 bits are checked: a level of 3 gives 3 & 4294967295 = 3 and is written,
		// while a value with all 32 low bits set is omitted.
		if ((outlineLevel & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("text:outline-level", NumberParser.formatLong(outlineLevel));
		writer.endElement();
	}
}

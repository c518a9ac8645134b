/*
 * Reads number:style and number:calendar from an element and ignores its children, then writes
 * them back. The style is held as the int that NumberStyleLengthConverter produces and is left out
 * on output when it equals the parsed "short" default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class DateStyle3 extends ElementReader {
	private int style;

	private String calendar;

	/**
	 * Parsed once through the same converter the attribute handler uses, so the comparison in
	 * writeTo matches the int produced for "short".
	 */
	public static final int defaultStyle = NumberStyleLengthConverter.parse("short");

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"number:style", "number:calendar");

	public DateStyle3(XmlReader reader) {
		// Defaults are set before attributes are read, so an element without number:style keeps
		// the "short" value.
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String value) {
				switch (attributeNames.indexOf(attrName)) {
				case 0:
					style = NumberStyleLengthConverter.parse(value);
					return true;
				case 1:
					calendar = value;
					return true;
				default:
					return false;
				}
			}
		});
		skipChildren(reader);
	}

	public DateStyle3() {
		initDefaults();
	}

	private void initDefaults() {
		style = defaultStyle;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		// An explicit number:style="short" is read as the default and is therefore not written
		// back.
		if (style != defaultStyle)
			writer.writeUriAttribute("number:style", NumberStyleLengthConverter.format(style));
		if (calendar != null) {
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "number", null,
						"urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
			writer.writeUriAttribute("number:calendar", calendar);
		}
		writer.writeEndElement();
	}
}

/*
 * Holds the three attributes of one ODF text element (name, display outline level and separation
 * character), filled by parsing an XmlReader positioned on the element or left at defaults by the
 * empty constructor. writeTo writes them back in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChapterSource extends ElementReader {
	private String name;
	private long outlineLevel;
	/**
	 * Zero marks the separation character as absent, and writeTo then leaves that attribute out.
	 */
	private char separator;

	private static final NameIndex nameAttributes = new NameIndex("text:name",
			"text:display-outline-level", "text:separation-character");

	public ChapterSource(XmlReader reader) {
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (nameAttributes.indexOf(name)) {
				case 0:
					ChapterSource.this.name = value;
					return true;
				case 1:
					outlineLevel = parseLong(value);
					return true;
				case 2:
					separator = NumberParser.parseChar(value);
					return true;
				default:
					return false;
				}
			}
		});
		// Child content is discarded, so only the attributes survive a read and write round trip.
		skipChildren(reader);
	}

	public ChapterSource() {
		reset();
	}

	private void reset() {
		separator = 0;
	}

	@Override
	public void writeTo(String elementName, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(elementName, value, null);
		writer.writeUriAttribute("text:name", name);
		writer.writeUriAttribute("text:display-outline-level", NumberParser.formatLong(outlineLevel));
		if (separator != 0)
			writer.writeUriAttribute("text:separation-character", NumberParser.formatChar(separator));
		writer.endElement();
	}
}

/*
 * Reads an element carrying the style:num-format and style:num-letter-sync attributes plus any
 * text content, skips child elements, and writes the same attributes and text back. On write, each
 * optional value is omitted while it still holds its unset marker: null for the strings and -1 for
 * the letter-sync flag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormat extends ElementReader {
	private String numFormat;
	/**
	 * Tri-state: -1 when the attribute is absent, otherwise the byte from
	 * ElementReader.parseBoolean; 1 is written as "true" and any other value as "false".
	 */
	private byte letterSync;
	private String text;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
	"style:num-format",
	"style:num-letter-sync"
	});

	public NumberFormat(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					numFormat = value;
					return true;
				case 1:
					letterSync = ElementReader.parseBoolean(value);
					return true;
				}
				return false;
			}
		});
		// Self-closing elements end here, with text left null.
		if (reader.isEmptyElement()) {
			return;
		}
		String name = reader.getLocalName();
		boolean done = false;
		// Collect text up to the matching end element; a skipped child already advanced the reader
		while ((done && !reader.isEof()) || reader.read()) {
			done = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.areEqual(reader.getLocalName(), name)) {
				break;
			}
			switch (reader.getNodeType()) {
			case XmlNodeType.Element:
				// Only a default branch exists, so any child element is skipped together with its
				// subtree, and its text never reaches the text field.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					done = true;
					break;
				}
				break;
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
			case XmlNodeType.Text:
				// Text and whitespace nodes are joined in order, so whitespace around skipped
				// children is kept.
				text = StringExtensions.concat(text, reader.getValue());
				break;
			}
		}
	}


	public NumberFormat() {
		initFields();
	}


	private void initFields() {
		letterSync = -1;
	}





	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String name) {
		writer.writeStartElement(ns, name, null);
		if (numFormat != null) {
			writer.writeAttribute("style:num-format", numFormat);
		}
		if (letterSync != -1) {
			writer.writeAttribute("style:num-letter-sync", (letterSync == 1 ? "true" : "false"));
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}

/*
 * Parses and re-emits an element with an optional boolean text:fixed attribute and text content.
 * After reading the attributes, the constructor gathers text-like nodes up to the matching end tag
 * and skips any child element entirely. writeTo writes the flag only if it was read and the text
 * only if any was found.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedTextField2 extends ElementReader {
	// -1 while the attribute is absent
	private byte fixedFlag;

	private String text;

	private static final NameIndex fixedAttribute = new NameIndex("text:fixed");

	public FixedTextField2(XmlReader reader) {
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (fixedAttribute.indexOf(name)) {
				case 0:
					fixedFlag = parseBoolean(value);
					return true;
				default:
					return false;
				}
			}
		});
		// An empty element has no content to gather, so the scan is skipped and text remains null.
		if (reader.isEmptyElement())
			return;
		String endName = reader.getLocalName();
		// Marks that reader.skip() has already advanced the reader, so the loop condition examines
		// the current node without another read().
		boolean skip = false;
		// collect the text up to the matching end tag, skipping child elements
		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), endName))) {
			skip = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (fixedAttribute.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skip = true;
					continue;
				}
			}
			if ((reader.getNodeType() == XmlNodeType.SignificantWhitespace)
					|| ((reader.getNodeType()) == XmlNodeType.Whitespace)
					|| ((reader.getNodeType()) == XmlNodeType.Text)) {
				text = StringExtensions.concat(text, reader.getValue());
			}
		}
	}

	public FixedTextField2() {
		reset();
	}

	private void reset() {
		fixedFlag = -1;
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		// Any parsed value other than 1 is written as false, and -1 means the attribute was never
		// read, so it is omitted.
		if (fixedFlag != -1)
			writer.writeUriAttribute("text:fixed", (fixedFlag == 1) ? "true" : "false");
		if (text != null)
			writer.writeText(text);
		writer.endElement();
	}
}

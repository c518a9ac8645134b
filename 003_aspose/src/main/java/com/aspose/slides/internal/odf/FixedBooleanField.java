/*
 * Reads an ODF field element that has an optional text:fixed flag and text content, and writes it
 * back out. The constructor parses the attributes first. It then joins every text and whitespace
 * node up to the element's matching end tag, skipping each nested element whole. writeTo writes
 * the flag only if it was read and the text only if some was collected.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedBooleanField extends ElementReader {
	// -1 while the attribute is absent
	private byte fixedFlag;

	private String text;

	private static final NameIndex fixedAttribute = new NameIndex("text:fixed");

	public FixedBooleanField(XmlReader reader) {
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
		// A self-closing element has no content or end tag to scan for, so text stays null and
		// writeTo writes no text.
		if (reader.isEmptyElement())
			return;
		String endName = reader.getLocalName();
		// Set after reader.skip(), which already leaves the reader on the next node, so the loop
		// condition tests that node instead of calling read() and stepping past it.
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

	public FixedBooleanField() {
		reset();
	}

	private void reset() {
		fixedFlag = -1;
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		if (fixedFlag != -1)
			writer.writeUriAttribute("text:fixed", (fixedFlag == 1) ? "true" : "false");
		if (text != null)
			writer.writeText(text);
		writer.endElement();
	}
}

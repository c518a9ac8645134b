/*
 * Reads an element with two optional text: attributes and free text content, drops any child
 * elements, and writes the attributes and collected text back out. The constructor fills the
 * fields from the reader, and writeTo emits only the values that differ from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexPageSettings extends ElementReader {
	/**
	 * -1 means text:active was absent; writeTo then leaves it out.
	 */
	private byte active;
	private int pageAdjust;
	private String text;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
	"text:active",
	"text:page-adjust"
	});

	public IndexPageSettings(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					active = ElementReader.parseBoolean(value);
					return true;
				case 1:
					pageAdjust = NumberParser.parseInt(value);
					return true;
				}
				return false;
			}
		});
		// An empty element has no content to read, so text stays null and writeTo emits no text.
		if (reader.isEmptyElement()) {
			return;
		}
		// Remembered so the loop stops at this element's own end tag rather than at a child's.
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
				// The switch has only a default branch, so every child element is skipped whole.
				// For <x>ab<c>zz</c>cd</x>, the text nodes ab and cd are joined, while c and its
				// zz are dropped.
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
				text = StringExtensions.concat(text, reader.getValue());
				break;
			}
		}
	}


	public IndexPageSettings() {
		initFields();
	}


	private void initFields() {
		active = -1;
		pageAdjust = 0;
	}





	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String name) {
		writer.writeStartElement(ns, name, null);
		if (active != -1) {
			writer.writeAttribute("text:active", (active == 1 ? "true" : "false"));
		}
		// Zero is both the default and the omitted value, so an explicit page-adjust of 0 in the
		// input is not written back.
		if (pageAdjust != 0) {
			writer.writeAttribute("text:page-adjust", NumberParser.formatInt(pageAdjust));
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}

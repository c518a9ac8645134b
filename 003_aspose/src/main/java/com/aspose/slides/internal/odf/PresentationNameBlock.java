/*
 * Reads an element's presentation:name attribute and concatenates its text, whitespace and
 * significant-whitespace nodes, skipping any child elements. writeTo writes the name and the
 * collected text back inside a single element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class PresentationNameBlock extends ElementReader {
	private String name;

	private String text;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"presentation:name");

	public PresentationNameBlock(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String value) {
				switch (attributeNames.indexOf(attrName)) {
				case 0:
					name = value;
					return true;
				default:
					return false;
				}
			}
		});
		// An empty element has no end tag to search for, so text stays null and writeTo writes no
		// content.
		if (reader.isEmptyElement())
			return;
		// The loop stops at the end tag whose local name matches this element's.
		String endName = reader.getLocalName();
		// After reader.skip() the reader already sits on the following node, so this flag keeps
		// the loop condition from calling read() again and losing that node. For "ab<c/>cd", the
		// skip lands on "cd", which is still appended, giving "abcd".
		boolean skipped = false;
		// Collect the text content up to the matching end tag; child elements are skipped
		while (((skipped && !reader.isEof()) || (reader.read())) && ((reader.getNodeType() != XmlNodeType.EndElement)
				|| (!(com.aspose.slides.ms.System.StringExtensions.areEqual(reader.getLocalName(), endName))))) {
			skipped = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Every child element falls to the default case and is skipped whole, including
				// its own text.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipped = true;
					break;
				}
				continue;
			}
			if ((reader.getNodeType() == XmlNodeType.Text) || (reader.getNodeType() == XmlNodeType.Whitespace) || (reader.getNodeType() == XmlNodeType.SignificantWhitespace))
				text = com.aspose.slides.ms.System.StringExtensions.concat(text, reader.getValue());
		}
	}

	public PresentationNameBlock() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("presentation:name", name);
		// Text is written only when at least one text or whitespace node was collected.
		if (text != null)
			writer.writeString(text);
		writer.writeEndElement();
	}
}

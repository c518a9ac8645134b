/*
 * Reads one element that has an optional text:fixed attribute and text content, then writes it
 * back out. The reading constructor records the attribute first. It then walks the element's
 * nodes, skipping child elements and joining text into value, until it reaches the end tag with
 * the same local name. writeTo emits the element under the prefix and name the caller passes,
 * adding text:fixed only when it was set and the text only when some was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class OdfFixedField extends ElementReader

{
	/**
	 * Three-state flag where -1 means absent; writeTo prints 1 as "true" and any other set value
	 * as "false".
	 */
	private byte fixed;
	private String value;

	private void initFields()

	{
		fixed = (byte) -1;
	}

	private static final NameIndex knownNames = new NameIndex("text:fixed");

	public OdfFixedField(com.aspose.slides.ms.System.Xml.XmlReader reader)

	{
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(java.lang.String name, java.lang.String value) {
				switch (knownNames.indexOf(name)) {
				case 0:
					fixed = parseBoolean(value);
					return true;
				default:
					return false;
				}
			}
		});
		// A self-closing element has no content, so value stays null and writeTo writes no text.
		if (reader.isEmptyElement()) {
			return;
		}
		String localName = reader.getLocalName();
		boolean skipRead = false;
		// after a skip the reader already stands on the next node
		while (skipRead && !reader.isEndElement() || reader.read()) {
			skipRead = false;
			{
				// node types: 1 element, 3 text, 4 CDATA, 13 whitespace, 14 significant whitespace, 15 end element
				if (reader.getNodeType() == XmlNodeType.EndElement
						&& StringExtensions.isSameName(reader.getLocalName(), localName)) {
					break;
				}
				// knownNames holds only an attribute name and the switch has no case of its own,
				// so every child element is skipped whole.
				if (reader.getNodeType() == XmlNodeType.Element) {
					switch (knownNames.indexOf(reader.getLocalName())) {
					default:
						reader.skip();
						skipRead = true;
						continue;
					}
				} else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.CDATA || reader.getNodeType() == XmlNodeType.Whitespace
						|| reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
					// Text, CDATA and whitespace nodes are joined in order; value stays null when there
					// are none.
					value = StringExtensions.concat(value, reader.getValue());
				}
			}
		}
	}

	public OdfFixedField() {
		initFields();
	}

	@Override
	public void writeTo(java.lang.String prefix, UriMappingXmlReader writer, java.lang.String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		if (fixed != -1) {
			writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
		}
		if (value != null) {
			writer.writeText(value);
		}
		writer.writeEndElement();
	}
}

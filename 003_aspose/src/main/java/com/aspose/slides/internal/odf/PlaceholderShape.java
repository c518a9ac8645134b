/*
 * Reads an element with a text:placeholder-type attribute, an optional text:description attribute
 * and text content, ignores child elements, and writes them back. The placeholder type is kept as
 * an int that PlaceholderType converts in both directions, so reading and writing depend on that
 * class's mapping.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlaceholderShape extends ElementReader {
	/**
	 * Int code from PlaceholderType.parse; 0 when the attribute is missing.
	 */
	private int placeholderType;
	private String description;
	private String text;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
	"text:placeholder-type",
	"text:description"
	});

	public PlaceholderShape(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					placeholderType = PlaceholderType.parse(value);
					return true;
				case 1:
					description = value;
					return true;
				}
				return false;
			}
		});
		if (reader.isEmptyElement()) {
			return;
		}
		// Used to stop at this element's end tag. Inner elements are skipped whole, so a
		// descendant with the same name cannot end the loop early.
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
				// Every text, whitespace and significant-whitespace node is appended in reading
				// order.
				text = StringExtensions.concat(text, reader.getValue());
				break;
			}
		}
	}


	public PlaceholderShape() {
		initFields();
	}


	private void initFields() {
		placeholderType = 0;
	}





	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String name) {
		writer.writeStartElement(ns, name, null);
		// Always written, even when the input lacked the attribute; in that case the 0 default
		// goes through PlaceholderType.toXmlValue.
		writer.writeAttribute("text:placeholder-type", PlaceholderType.toXmlValue(placeholderType));
		if (description != null) {
			writer.writeAttribute("text:description", description);
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}

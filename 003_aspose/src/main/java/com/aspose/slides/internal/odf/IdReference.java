/*
 * Round-trips an element whose only kept data is its text:id attribute. The constructor reads it
 * and skips any child content, and writeTo writes it back inside the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IdReference extends ElementReader {
	private String id;

	private static final NameIndex attributes = new NameIndex("text:id");

	public IdReference(XmlReader reader) {
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributes.indexOf(name)) {
				case 0:
					id = value;
					return true;
				default:
					return false;
				}
			}
		});
		skipChildren(reader);
	}

	/**
	 * No reset is needed, since the one field stays null until it is parsed.
	 */
	public IdReference() {
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		writer.writeUriAttribute("text:id", id);
		writer.endElement();
	}
}

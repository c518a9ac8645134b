/*
 * Reads only the text:name attribute of an element, discards all of its content, and writes it
 * back as an element with that single attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SourceName extends ElementReader {
	private String name;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
	"text:name"
	});

	public SourceName(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					// SourceName.this is needed because the handler's name parameter hides the
					// field.
					SourceName.this.name = value;
					return true;
				}
				return false;
			}
		});
		// Child content goes to skipChildren and is not stored, so writeTo emits no children.
		skipChildren(reader);
	}


	public SourceName() {
	}





	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String name) {
		writer.writeStartElement(ns, name, null);
		writer.writeAttribute("text:name", this.name);
		writer.writeEndElement();
	}
}

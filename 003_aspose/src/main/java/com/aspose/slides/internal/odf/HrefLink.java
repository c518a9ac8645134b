/*
 * Reads an element whose only recognised attribute is xlink:href, skips its children, and writes
 * the element back with that link.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HrefLink extends ElementReader {
	private String href;

	/**
	 * A one-entry index, so a match returns 0 and anything else falls to the default branch.
	 */
	private static final NameIndex HREF_KEY = new NameIndex("xlink:href");

	public HrefLink(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (HREF_KEY.indexOf(name)) {
					case 0:
						href = value;
						return true;
					default:
						return false;
				}
			}
		});
		// Children are consumed and discarded, so writeTo never emits any.
		skipChildren(reader);
	}

	public HrefLink() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		// Written without a null check, unlike the optional attributes of the other readers here.
		writer.writeUriAttribute("xlink:href", this.href);
		writer.writeEndElement();
	}
}

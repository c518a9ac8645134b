/*
 * Reads an element's val attribute as a raw string, skipping any children, and writes it back as
 * the element's val attribute; FontProperties uses it for the font name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValueElement2 extends ElementReader {
	
	/**
	 * Neither constructor assigns it, so it stays null when no val attribute is present; writeTo
	 * passes whatever is held to writeUriAttribute unchanged.
	 */
	private String value;

	private static final NameIndex attributeNames = new NameIndex("val");
	
	public StringValueElement2(final XmlReader reader) {
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (StringValueElement2.attributeNames.indexOf(name)) {
					case 0: {
						StringValueElement2.this.value = value;
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		this.skipChildren(reader);
	}
	
	public StringValueElement2() {
	}
	
	@Override
	public void writeTo(final String ns, final com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		writer.writeUriAttribute("val", this.value);
		writer.writeEndElement();
	}
}

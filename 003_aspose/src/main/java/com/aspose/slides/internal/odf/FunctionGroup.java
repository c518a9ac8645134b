/*
 * Reads an element with an optional name attribute, ignoring its children, and writes it back with
 * name only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FunctionGroup extends ElementReader {
	


	/**
	 * Null unless a name attribute was seen; the no-argument constructor leaves it null, so
	 * writeTo then emits the element without attributes.
	 */
	private String name;

	private static final NameIndex keys = new NameIndex("name");
	
	public FunctionGroup(final XmlReader reader) {
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String attrName, final String value) {
				switch (FunctionGroup.keys.indexOf(attrName)) {
					case 0: {
						FunctionGroup.this.name = value;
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
	
	public FunctionGroup() {
	}
	
	@Override
	public void writeTo(final String ns, final UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		if (this.name != null) {
			writer.writeUriAttribute("name", this.name);
		}
		writer.writeEndElement();
	}
}

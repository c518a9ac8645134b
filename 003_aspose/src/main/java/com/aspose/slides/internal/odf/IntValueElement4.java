/*
 * Reads an element whose val attribute IntConverter turns into an int, skips its children, and
 * writes the value back through IntConverter.format; FontProperties uses it for scheme.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement4 extends ElementReader {

	private int value;
	private static final NameIndex keys = new NameIndex("val");

	public IntValueElement4(final XmlReader reader) {
		this.initFields();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (IntValueElement4.keys.indexOf(name)) {
					case 0: {
						IntValueElement4.this.value = IntConverter.parse(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		// Children are not read, so only the val attribute survives a read followed by a write.
		this.skipChildren(reader);
	}

	public IntValueElement4() {
		this.initFields();
	}

	private void initFields() {
		// Zero when no val attribute is read, and val is written even then, as
		// IntConverter.format(0).
		this.value = 0;
	}

	@Override
	public void writeTo(final String ns, final com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		writer.writeUriAttribute("val", IntConverter.format(this.value));
		writer.writeEndElement();
	}
}

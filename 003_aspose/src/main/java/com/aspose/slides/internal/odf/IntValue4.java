/*
 * Holds one integer position code for an element with a single val attribute.
 * DataLabelPositionConverter.parse turns the attribute text into the code on read, and
 * DataLabelPositionConverter.format turns it back on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValue4 extends ElementReader {
	private int value;

	private static final NameIndex attributeKeys = new NameIndex("val");

	public IntValue4(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Attributes other than val are not handled, and child elements are skipped
				// afterwards, so only val is kept.
				switch (attributeKeys.indexOf(name)) {
				case 0:
					IntValue4.this.value = DataLabelPositionConverter.parse(value);
					return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public IntValue4() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("val", DataLabelPositionConverter.format(this.value));
		writer.writeEndElement();
	}

	public final int getValue() {
		return this.value;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}

/*
 * Reads and writes an element whose only content is an unsigned idx attribute; any child elements
 * in the markup are skipped and not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataLabelIndex extends ElementReader {

	private long idx;
	
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("idx");

	public DataLabelIndex(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTRIBUTE_NAMES.indexOf(name)) {
				case 0:
					// idx stays 0 when the attribute is absent, and writeTo always writes it, so
					// an element read without idx is written back with idx 0.
					idx = parseUnsignedInt(value);
					return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public DataLabelIndex() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
			String localName) {
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("idx", NumberParser.toString(idx));
		writer.endElement();
	}

	public final long getIndex() {
		return idx;
	}

	public final void setIndex(long value) {
		idx = value;
	}
}

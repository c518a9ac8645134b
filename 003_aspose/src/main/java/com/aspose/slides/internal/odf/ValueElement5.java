/*
 * Works like DataLabelIndex but for a single unsigned val attribute: it is read during
 * construction, children are skipped, and the value is always written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElement5 extends ElementReader {

	private long val;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val");

	public ValueElement5(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTRIBUTE_NAMES.indexOf(name)) {
				case 0:
					// A missing val leaves the field at 0, which writeTo still writes, so the
					// attribute is always present in the output.
					val = parseUnsignedInt(value);
					return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public ValueElement5() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
			String localName) {
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("val", NumberParser.toString(val));
		writer.endElement();
	}

	public final long getVal() {
		return val;
	}

	public final void setVal(long value) {
		val = value;
	}

}

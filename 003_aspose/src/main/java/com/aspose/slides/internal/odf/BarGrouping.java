/*
 * Holds a chart's bar grouping as an integer code, which BarGroupingCodec converts to and from the
 * text of the val attribute. The value is read from XML or defaulted, and writeTo writes it back
 * as an element with a single val attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class BarGrouping extends ElementReader {
	private int value;
	
	public final int getValue() {
		return this.value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	private static final NameIndex valueNames = new NameIndex("val");

	/**
	 * Applies the default first, so a missing val attribute keeps the "clustered" code. Other
	 * attributes are reported as not handled, and child content is skipped.
	 */
	public BarGrouping(XmlReader reader) {
		this.initDefault();

		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (valueNames.indexOf(name)) {
					case 0:
						BarGrouping.this.value = BarGroupingCodec.parse(value);
						return true;
					default:
						return false;
				}
			}
		});

		this.skipChildren(reader);
	}

	public BarGrouping() {
		this.initDefault();
	}

	private void initDefault() {
		this.value = BarGroupingCodec.parse("clustered");
	}

	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(ns, localName, null);

		writer.writeUriAttribute("val", BarGroupingCodec.format(this.value));
		writer.writeEndElement();
	}
}

/*
 * Reads an element whose single val attribute holds a double, ignores any children, and writes it
 * back as an element carrying that val attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DoubleValueElement extends ElementReader {
	

	/**
	 * NaN until a val attribute is parsed; writeTo emits val whatever this holds, so an element
	 * read without val is written back with the NaN default passed through
	 * NumberParser.formatDouble.
	 */
	private double value;
	

	private static final NameIndex keys = new NameIndex("val");
	
	

	public DoubleValueElement(final XmlReader reader) {
		this.initFields();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				// Case 0 is the position of "val" in keys; any other attribute name returns false
				// to the base reader.
				switch (DoubleValueElement.keys.indexOf(name)) {
					case 0: {
						DoubleValueElement.this.value = ElementReader.parseDouble(value);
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

	public DoubleValueElement() {
		this.initFields();
	}
	

	private void initFields() {
		this.value = Double.NaN;
	}
	
	@Override
	public void writeTo(final String ns, final com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		writer.writeUriAttribute("val", NumberParser.formatDouble(this.value));
		writer.writeEndElement();
	}
}

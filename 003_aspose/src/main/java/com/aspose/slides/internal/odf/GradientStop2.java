/*
 * Reads one gradient stop: a position attribute parsed as a double and a color child read as a
 * ColorValue. Writing emits position, then the color element under ssml, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GradientStop2 extends ElementReader {
	

	/**
	 * NaN until a position attribute is parsed, and written by writeTo in every case.
	 */
	private double position;
	private ColorValue color;
	

	private static final NameIndex keys = new NameIndex("position", "color");
	
	

	public GradientStop2(final XmlReader reader) {
		this.initFields();
		// Set before reading so color is never null in writeTo; a color child read later replaces
		// it, and with several color children the last one wins.
		this.color = new ColorValue();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (GradientStop2.keys.indexOf(name)) {
					case 0: {
						GradientStop2.this.position = ElementReader.parseDouble(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(final XmlReader childElement) {
				// Color is matched as index 1 of keys, the only child name; position, at index 0,
				// is handled only as an attribute.
				switch (GradientStop2.keys.indexOf(reader.getLocalName())) {
					case 1: {
						GradientStop2.this.color = new ColorValue(reader);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
	}

	/**
	 * Both constructors set a default color, so a stop read without a color child writes an empty
	 * color element.
	 */
	public GradientStop2() {
		this.initFields();
		this.color = new ColorValue();
	}
	

	private void initFields() {
		this.position = Double.NaN;
	}
	
	@Override
	public void writeTo(final String ns, final com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		writer.writeUriAttribute("position", NumberParser.formatDouble(this.position));
		this.color.writeTo("ssml", writer, "color");
		writer.writeEndElement();
	}
}

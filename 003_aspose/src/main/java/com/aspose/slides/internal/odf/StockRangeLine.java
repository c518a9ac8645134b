/*
 * Reads a stock range-line element. It keeps only chart:style-name and skips any child elements.
 * It writes the element back, including the style name only if it was read. The no-argument
 * constructor leaves it unset, which gives an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StockRangeLine extends ElementReader {
	private String styleName;

	/**
	 * One entry, so a match yields 0 and any other attribute returns false.
	 */
	private static final NameIndex STYLE_NAME_KEY = new NameIndex("chart:style-name");

	public StockRangeLine(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (STYLE_NAME_KEY.indexOf(name)) {
					case 0:
						styleName = value;
						return true;
					default:
						return false;
				}
			}
		});
		// Children are skipped, so only the attribute survives the round trip.
		skipChildren(reader);
	}

	public StockRangeLine() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		// When the style name is null the attribute is left out.
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);
		writer.writeEndElement();
	}
}

/*
 * Reads a chart wall element, keeping its svg:width and chart:style-name attributes and skipping
 * any children. It writes the element back with whichever of the two attributes are non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Wall extends ElementReader {
	private String width;
	private String styleName;

	/**
	 * Index 0 is the width and index 1 the style name. Any other attribute returns false.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("svg:width", "chart:style-name");

	public Wall(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTRIBUTE_NAMES.indexOf(name)) {
					case 0:
						width = value;
						return true;
					case 1:
						styleName = value;
						return true;

					default:
						return false;
				}
			}
		});
		// Children are consumed without being stored, so the output wall never has child elements.
		skipChildren(reader);
	}

	public Wall() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		// Each attribute is optional. A wall read with only a style name writes just
		// chart:style-name.
		if (this.width != null)
			writer.writeUriAttribute("svg:width", this.width);
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);
		writer.writeEndElement();
	}
}

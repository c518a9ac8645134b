/*
 * Reads a regression-curve element keeping only its chart:style-name, skips any children, and
 * writes the element back with the style name when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RegressionCurve extends ElementReader {
	private String styleName;

	/**
	 * A one-entry index: a match returns 0, and anything else goes to the default branch.
	 */
	private static final NameIndex STYLE_NAME_KEY = new NameIndex("chart:style-name");

	public RegressionCurve(XmlReader reader) {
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
		// Children are discarded, so writeTo emits only the element and its attribute.
		skipChildren(reader);
	}

	public RegressionCurve() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		// A curve with no style name is written as an empty element.
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);
		writer.writeEndElement();
	}
}

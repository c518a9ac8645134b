/*
 * Stores a decimal integer "val" attribute in a nullable field that defaults to 0. parseAttributes
 * reads it with Integer.parseInt through ColorValues.box, and parseChildren skips nested elements.
 * writeElement formats it with NumberParser.formatInt and omits the attribute when the value is 0.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class ZeroIntElement extends XmlElementBase {
	private Integer value;
	/**
	 * Used both for a missing attribute on input and to suppress the attribute on output.
	 */
	public static final int DEFAULT_VALUE = 0;
	private static final com.aspose.slides.ms.lang.StringSwitchMap valKey = new com.aspose.slides.ms.lang.StringSwitchMap(
			"val");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Gives an element lacking "val" the value 0 instead of null.
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// skip() already leaves the reader on the next node, so the loop tests that node directly
		// rather than calling read().
		boolean unprocessed = false;
		// Reads up to the end element of this node; 1 is a start element, 15 an end element.
		while ((unprocessed && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement
						|| !com.aspose.slides.ms.convert.StringHelper.isSame(reader.getLocalName(), name))) {
			unprocessed = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (valKey.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					unprocessed = true;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declaration attributes are excluded from the switch.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (valKey.indexOf(readLocalName(reader))) {
			case 0: {
				// Text such as "-3" gives -3; text that is not an integer makes Integer.parseInt
				// throw NumberFormatException.
				value = com.aspose.slides.colormath.ColorValues.box(Integer.parseInt(reader.getValue()));
				break;
			}
			default: {
				break;
			}
			}
		}
		// Moves the reader back onto the element after the attributes.
		reader.moveToElement();
	}

	public ZeroIntElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initialize();
	}

	public ZeroIntElement() {
		super();
		initialize();
	}

	private void initialize() {
	}

	@Override
	public void writeElement(String localName, com.aspose.slides.ms.System.Xml.XmlWriter writer,
			String ns) {
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		writer.writeStartElement(localName, ns, null);
		// Reading val="0" and writing it back yields a bare element, because 0 equals the default.
		if (value != DEFAULT_VALUE) {
			writer.writeAttributeString("val", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(value));
		}
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}

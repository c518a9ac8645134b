/*
 * Represents an element carrying one decimal integer "val" attribute that defaults to 100.
 * parseAttributes parses the text with Integer.parseInt and stores it through ColorValues.box,
 * while parseChildren skips any children. writeElement writes the number with
 * NumberParser.formatInt and drops the attribute when it equals 100.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class Scale100Element extends XmlElementBase {
	private Integer value;
	/**
	 * Both the value assumed when "val" is absent and the value that suppresses the attribute on
	 * output.
	 */
	public static final int DEFAULT_VALUE = 100;
	private static final com.aspose.slides.ms.lang.StringSwitchMap valKey = new com.aspose.slides.ms.lang.StringSwitchMap(
			"val");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Without this, an element lacking "val" would leave the field null.
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// skip() has already advanced the reader past the unknown child, so the flag makes the
		// loop test the current node instead of reading another.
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
			// Attributes with the xmlns prefix declare namespaces and are ignored.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (valKey.indexOf(readLocalName(reader))) {
			case 0: {
				// Text such as "150" gives 150; non-numeric text makes Integer.parseInt throw
				// NumberFormatException.
				value = com.aspose.slides.colormath.ColorValues.box(Integer.parseInt(reader.getValue()));
				break;
			}
			default: {
				break;
			}
			}
		}
		// Moves the reader from the attributes back to the element before returning.
		reader.moveToElement();
	}

	public Scale100Element(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initialize();
	}

	public Scale100Element() {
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
		// A value of 100 omits "val", and 150 writes val="150".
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

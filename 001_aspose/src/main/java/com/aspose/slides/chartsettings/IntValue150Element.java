package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Holds one integer val attribute that defaults to 150. Both val="150" and a missing val read as
 * 150, and 150 is written with no val.
 */
public class IntValue150Element extends XmlElementBase {
	private Integer value;
	public static final int DEFAULT_VALUE = 150;
	private static final com.aspose.slides.ms.lang.StringSwitchMap valKey = new com.aspose.slides.ms.lang.StringSwitchMap(
			"val");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The default is set before the attributes are read, so an absent val leaves 150 and any
		// val overrides it.
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unprocessed = false;
		// Reads up to the end element of this node; 1 is a start element, 15 an end element.
		while ((unprocessed && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement
						|| !com.aspose.slides.ms.convert.StringHelper.isSame(reader.getLocalName(), name))) {
			unprocessed = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// No child element is recognised, so each is flagged and passed to reader.skip()
				// rather than read into.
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
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (valKey.indexOf(readLocalName(reader))) {
			case 0: {
				value = com.aspose.slides.colormath.ColorValues.box(Integer.parseInt(reader.getValue()));
				break;
			}
			default: {
				break;
			}
			}
		}
		// Returns from the attributes to the element, so isEmptyElement tests the element itself.
		reader.moveToElement();
	}

	public IntValue150Element(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initialize();
	}

	public IntValue150Element() {
		super();
		initialize();
	}

	private void initialize() {
	}

	@Override
	public void writeElement(String localName, com.aspose.slides.ms.System.Xml.XmlWriter writer,
			String ns) {
		// Writing fills a null field with 150, so getValue also works after a write.
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		writer.writeStartElement(localName, ns, null);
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

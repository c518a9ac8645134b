/*
 * Holds one enumerated "val" attribute as a nullable int code, defaulting to the code FactorEnum
 * gives for the token "factor". Parsing turns the attribute text into a code through
 * FactorEnum.parse and skips any child elements. Writing turns the code back into text with
 * FactorEnum.format and omits the attribute when it equals the default.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.internal.odf.FactorEnum;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class FactorElement extends XmlElementBase {
	private Integer value;
	/**
	 * Computed once at class load from FactorEnum, so it tracks whatever code that enum assigns to
	 * "factor".
	 */
	public static final int DEFAULT_VALUE = FactorEnum.parse("factor");
	private static final com.aspose.slides.ms.lang.StringSwitchMap valKey = new com.aspose.slides.ms.lang.StringSwitchMap(
			"val");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// A missing "val" attribute therefore reads back as the "factor" code.
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// True right after skip(), which has already advanced the reader; the loop then tests the
		// current node rather than reading past it.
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
			// Prefix "xmlns" marks a namespace declaration, not data, so it is passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (valKey.indexOf(readLocalName(reader))) {
			case 0: {
				// The attribute text is mapped to an int code; the element keeps the code, not the
				// string.
				value = FactorEnum.parse(reader.getValue());
				break;
			}
			default: {
				break;
			}
			}
		}
		// Puts the reader back on the element after walking its attributes.
		reader.moveToElement();
	}

	public FactorElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initialize();
	}

	public FactorElement() {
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
		// Both operands are compared as ints, so a value equal to FactorEnum.parse("factor")
		// yields an element with no "val" attribute.
		if (value != DEFAULT_VALUE) {
			writer.writeAttributeString("val", FactorEnum.format(value));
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

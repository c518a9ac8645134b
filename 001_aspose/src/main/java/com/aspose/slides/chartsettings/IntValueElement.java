/*
 * Reads and writes an element whose "val" attribute holds an integer, converted in both directions
 * by XmlIntConverter. The field is a primitive int, so it starts at 0 and has no separate default.
 * writeElement therefore always emits "val", even for 0. Child elements are skipped during
 * parsing.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.internal.odf.XmlIntConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class IntValueElement extends XmlElementBase {
	/**
	 * Primitive, so an element without "val" leaves 0 here, and getValue never sees null.
	 */
	private int value;
	private static final com.aspose.slides.ms.lang.StringSwitchMap valKey = new com.aspose.slides.ms.lang.StringSwitchMap(
			"val");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Becomes true after skip() has already moved the reader to the next node; the loop
		// condition then examines that node instead of reading again.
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
			// Namespace declaration attributes are skipped so only real attributes reach the
			// switch.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Index 0 means the local name is "val"; any other attribute is ignored.
			switch (valKey.indexOf(readLocalName(reader))) {
			case 0: {
				value = XmlIntConverter.parse(reader.getValue());
				break;
			}
			default: {
				break;
			}
			}
		}
		// Moves back from the attributes to the element node before the empty-element test in
		// parseChildren.
		reader.moveToElement();
	}

	public IntValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initialize();
	}

	public IntValueElement() {
		super();
		initialize();
	}

	private void initialize() {
	}

	@Override
	public void writeElement(String localName, com.aspose.slides.ms.System.Xml.XmlWriter writer,
			String ns) {
		writer.writeStartElement(localName, ns, null);
		// Written unconditionally: a value of 0 still produces val="0", unlike the sibling
		// elements that omit a default.
		writer.writeAttributeString("val", XmlIntConverter.format(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}

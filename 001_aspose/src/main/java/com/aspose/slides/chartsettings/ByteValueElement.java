/*
 * Maps an XML element whose only meaningful content is a "val" attribute onto a nullable byte that
 * defaults to 10. parseChildren reads the attribute through parseAttributes and skips every child
 * element. writeElement emits an empty element that carries "val" only when the value differs from
 * the default.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class ByteValueElement extends XmlElementBase {
	private Byte value;
	public static final byte DEFAULT_VALUE = 10;
	private static final com.aspose.slides.ms.lang.StringSwitchMap valKey = new com.aspose.slides.ms.lang.StringSwitchMap(
			"val");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Filled before parsing, so an element without a "val" attribute leaves DEFAULT_VALUE in
		// place.
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Set after skip(), which already leaves the reader on the following node, so the next
		// loop test checks that node instead of calling read() and passing over it.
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
			// Namespace declarations are ignored so they are never matched as "val".
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// valKey holds only "val", so index 0 is that attribute and every other name falls to
			// default and is dropped.
			switch (valKey.indexOf(readLocalName(reader))) {
			case 0: {
				value = com.aspose.slides.ms.System.Xml.NumberParser.parseByte(reader.getValue());
				break;
			}
			default: {
				break;
			}
			}
		}
		// Returns the reader from its last attribute to the element node, so isEmptyElement and
		// the child loop see the element itself.
		reader.moveToElement();
	}

	public ByteValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initialize();
	}

	public ByteValueElement() {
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
		// Compares numerically after unboxing: a value of 10 writes a bare element, while 7 writes
		// val="7".
		if (value != DEFAULT_VALUE) {
			writer.writeAttributeString("val", com.aspose.slides.ms.System.Xml.NumberParser.formatByte(value));
		}
		writer.writeEndElement();
	}

	/**
	 * Unboxes the field; parseChildren, writeElement or setValue fill it first.
	 */
	public byte getValue() {
		return value;
	}

	public void setValue(byte value) {
		this.value = value;
	}
}

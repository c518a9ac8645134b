/*
 * Keeps an enumerated "val" attribute as a nullable int code whose default is OuterEnum's code for
 * "outer". parseAttributes fills the code through OuterEnum.parse, and parseChildren skips any
 * nested elements. writeElement formats the code back with OuterEnum.format and leaves the
 * attribute out when it equals the default.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.internal.odf.OuterEnum;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class OuterValueElement extends XmlElementBase {
	private Integer value;
	/**
	 * Fixed at class load to whatever code OuterEnum.parse returns for "outer".
	 */
	public static final int DEFAULT_VALUE = OuterEnum.parse("outer");
	private static final com.aspose.slides.ms.lang.StringSwitchMap valKey = new com.aspose.slides.ms.lang.StringSwitchMap(
			"val");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Seeding here makes an element with no "val" attribute read as the "outer" code.
		if (value == null) {
			value = DEFAULT_VALUE;
		}
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Flags that skip() already moved the reader forward, so the next loop pass inspects the
		// current node instead of reading another.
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
			// Attributes in the xmlns prefix declare namespaces and are not treated as data.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (valKey.indexOf(readLocalName(reader))) {
			case 0: {
				// Only the int code is kept; the original attribute text is not retained.
				value = OuterEnum.parse(reader.getValue());
				break;
			}
			default: {
				break;
			}
			}
		}
		// Restores the reader to the element node so parseChildren can test whether it is empty.
		reader.moveToElement();
	}

	public OuterValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initialize();
	}

	public OuterValueElement() {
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
		// Compared after unboxing, so setting the "outer" code writes an element with no "val" at
		// all.
		if (value != DEFAULT_VALUE) {
			writer.writeAttributeString("val", OuterEnum.format(value));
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

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:shape element of a 3-D bar chart or of one of its series (CT_Shape): the solid drawn for
 * each bar. Codes: box 0 (the default), cone 1, coneToMax 2, cylinder 3, pyramid 4,
 * pyramidToMax 5.
 */
public class ShapeType extends ElementReader {
	/**
	 * The code of box, the value an absent shape element stands for.
	 */
	public static final int BOX = 0;

	private int value;

	private static final NameIndex valueNames = new NameIndex("val");

	public ShapeType(XmlReader reader) {
		this.value = 0;
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String attributeValue) {
				switch (valueNames.indexOf(name)) {
					case 0:
						ShapeType.this.value = parseCode(attributeValue);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public ShapeType() {
		this.value = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("val", formatCode(this.value));
		writer.writeEndElement();
	}

	public final int getValue() {
		return this.value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	/**
	 * The code of a value name; a name the schema does not allow throws.
	 */
	private static int parseCode(String name) {
		switch (name) {
			case "box":
				return 0;
			case "cone":
				return 1;
			case "coneToMax":
				return 2;
			case "cylinder":
				return 3;
			case "pyramid":
				return 4;
			case "pyramidToMax":
				return 5;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentException("Unknown value: " + name);
		}
	}

	/**
	 * The value name of a code.
	 */
	private static String formatCode(int code) {
		switch (code) {
			case 0:
				return "box";
			case 1:
				return "cone";
			case 2:
				return "coneToMax";
			case 3:
				return "cylinder";
			case 4:
				return "pyramid";
			case 5:
				return "pyramidToMax";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("code");
		}
	}
}

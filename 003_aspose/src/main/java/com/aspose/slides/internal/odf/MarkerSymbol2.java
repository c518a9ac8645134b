package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:scatterStyle element of a scatter chart (CT_ScatterStyle): how the points are joined and
 * marked. Codes: none 1, line 2, lineMarker 3, marker 4 (the default), smooth 5, smoothMarker 6.
 */
public class MarkerSymbol2 extends ElementReader {
	private int value;

	private static final NameIndex valueNames = new NameIndex("val");

	public MarkerSymbol2(XmlReader reader) {
		this.value = 4;
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String attributeValue) {
				switch (valueNames.indexOf(name)) {
					case 0:
						MarkerSymbol2.this.value = parseCode(attributeValue);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public MarkerSymbol2() {
		this.value = 4;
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
			case "none":
				return 1;
			case "line":
				return 2;
			case "lineMarker":
				return 3;
			case "marker":
				return 4;
			case "smooth":
				return 5;
			case "smoothMarker":
				return 6;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentException("Unknown value: " + name);
		}
	}

	/**
	 * The value name of a code.
	 */
	private static String formatCode(int code) {
		switch (code) {
			case 1:
				return "none";
			case 2:
				return "line";
			case 3:
				return "lineMarker";
			case 4:
				return "marker";
			case 5:
				return "smooth";
			case 6:
				return "smoothMarker";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("code");
		}
	}
}

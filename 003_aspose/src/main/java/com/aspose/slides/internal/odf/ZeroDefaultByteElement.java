package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:overlap element of a bar chart (CT_Overlap): how much the bars of a cluster overlap, in
 * percent from -100 to 100; a value of 0, the default, puts them side by side.
 */
public class ZeroDefaultByteElement extends ElementReader {
	private byte value;

	private static final NameIndex valueNames = new NameIndex("val");

	public ZeroDefaultByteElement(XmlReader reader) {
		this.value = 0;
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String attributeValue) {
				switch (valueNames.indexOf(name)) {
					case 0:
						ZeroDefaultByteElement.this.value = parseSignedByte(attributeValue);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public ZeroDefaultByteElement() {
		this.value = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("val", Integer.toString(this.value));
		writer.writeEndElement();
	}

	public final byte getValue() {
		return this.value;
	}

	public final void setValue(byte value) {
		this.value = value;
	}

	/**
	 * Parses a signed byte (-128 to 127) as the schema's xsd:byte.
	 */
	private static byte parseSignedByte(String text) {
		int parsed = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(text);
		if (parsed < Byte.MIN_VALUE || parsed > Byte.MAX_VALUE)
			throw new com.aspose.slides.exceptions.OverflowException("Value was either too large or too small for a signed byte.");
		return (byte) parsed;
	}
}

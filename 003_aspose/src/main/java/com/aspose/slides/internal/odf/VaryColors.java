/*
 * Holds a boolean flag element that is true unless a val attribute says otherwise, and writes it
 * back with val "1" or "0".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public final class VaryColors extends ElementReader {
	private boolean value = true;
	
	public final boolean getValue() {
		return this.value;
	}

	public final void setValue(boolean value) {
		this.value = value;
	}

	private static final NameIndex valueNames = new NameIndex("val");

	/**
	 * Walks the attributes and ignores xmlns declarations. An attribute whose prefix maps to the
	 * element's namespace is matched by its local name, any other by its full name, and any name
	 * besides val throws. moveToElement returns from the attributes to the element so that
	 * skipChildren starts there.
	 */
	VaryColors(XmlReader reader) {
		this();

		String schemaNamespace = reader.getNamespace();

		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			switch (valueNames.indexOf(com.aspose.slides.ms.System.StringExtensions.equals(reader.lookupNamespace(reader.getPrefix()), schemaNamespace) ? reader.getLocalName() : reader.getName())) {
				case 0:
					this.value = NumberParser.parseBoolean(reader.getValue());
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown attribute \"", reader.getName(), "\""));
			}
		}

		reader.moveToElement();
		this.skipChildren(reader);
	}

	VaryColors() {
	}

	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(ns, localName, null);

		writer.writeUriAttribute("val", this.value ? "1" : "0");
		writer.writeEndElement();
	}
}

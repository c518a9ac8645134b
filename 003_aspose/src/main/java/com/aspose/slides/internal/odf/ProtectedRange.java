/*
 * Reads and writes one protected range element holding a 16-bit password hash, a cell reference, a
 * name and an optional security descriptor; any child elements are skipped when reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.UInt16;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ProtectedRange extends ElementReader {
	/**
	 * Holds an unsigned 16-bit value in an int; 0xffff is the default and marks the hash as absent
	 * for writeTo.
	 */
	private int passwordHash;
	private String sqref;
	private String name;
	private String securityDescriptor;
	private final static NameIndex attributeNames = new NameIndex("password", "sqref", "name", "securityDescriptor");

	public ProtectedRange(final XmlReader reader) {
		initDefaults();

		AttributeHandler attributeHandler = new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					// 515: hexadecimal number style
					passwordHash = UInt16.parse(value, 515);
					return true;
				case 1:
					sqref = value;
					return true;
				case 2:
					// The qualified this is needed because the handler's name parameter shadows
					// the field.
					ProtectedRange.this.name = value;
					return true;
				case 3:
					securityDescriptor = value;
					return true;
				}
				return false;
			}
		};

		readAttributes(reader, attributeHandler);
		skipChildren(reader);
	}

	public ProtectedRange() {
		initDefaults();
	}

	private void initDefaults() {
		passwordHash = 0xffff;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		// Only the low 16 bits are compared, so a hash parsed from "FFFF" is treated like the
		// default and not written. Any other value, such as 0x1A2B, is written in X4 form as
		// "1A2B".
		if ((passwordHash & 0xffff) != 0xffff) {
			writer.writeUriAttribute("password", IntegerParser.format(passwordHash & 0xffff & 0xffff, "X4"));
		}

		// sqref and name are written without a null check, unlike securityDescriptor.
		writer.writeUriAttribute("sqref", sqref);
		writer.writeUriAttribute("name", this.name);

		if (securityDescriptor != null) {
			writer.writeUriAttribute("securityDescriptor", securityDescriptor);
		}

		writer.writeEndElement();
	}
}

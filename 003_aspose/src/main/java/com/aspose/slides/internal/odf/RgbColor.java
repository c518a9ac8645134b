/*
 * Reads and writes an element whose only content is an rgb attribute, parsed from hexadecimal into
 * an unsigned 32-bit value kept in a long.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RgbColor extends ElementReader {
	private long rgb;
	private final static NameIndex attributeNames = new NameIndex("rgb");

	public RgbColor(final XmlReader reader) {
		initDefaults();

		AttributeHandler attributeHandler = new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					// 515: hexadecimal number style
					rgb = UInt32.parse(value, 515);
					return true;
				}
				return false;
			}
		};

		readAttributes(reader, attributeHandler);
		skipChildren(reader);
	}

	public RgbColor() {
		initDefaults();
	}

	private void initDefaults() {
		// 0xffffffff is the not-set marker: writeTo omits the attribute while rgb equals it, so a
		// source value of FFFFFFFF is also dropped on write.
		rgb = 0xffffffffL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		if ((rgb & 0xffffffffL) != 0xffffffffL) {
			// X8 pads to eight hex digits; for example, 0xFF00FF gives "00FF00FF".
			writer.writeUriAttribute("rgb", UInt32.format(rgb & 0xffffffffL & 0xffffffffL, "X8"));
		}

		writer.writeEndElement();
	}
}

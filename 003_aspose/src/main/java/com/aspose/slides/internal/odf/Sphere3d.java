/*
 * Reads a 3D sphere element's attributes into string fields and a z-index, and writes them back
 * with writeTo; child elements are skipped on read, so only attributes are kept. Both constructors
 * call initDefaults, so an absent z-index stays at the not-set marker and writeTo omits it. Each
 * present attribute is written back in a fixed order that does not depend on the input order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Sphere3d extends ElementReader {
	private String center;

	private String size;

	private long zIndex;

	private String id;

	private String layer;

	private String styleName;

	private String classNames;

	private String presentationStyleName;

	private String presentationClassNames;

	private String transform;

	/**
	 * Positions 0–9 in this index are the case labels used by the attribute switch.
	 */
	private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("dr3d:center", "dr3d:size", "draw:z-index", "draw:id",
			"draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names",
			"dr3d:transform");

	public Sphere3d(final XmlReader reader) {
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				boolean parsed;
				// Only these ten attribute names report true; any other name returns false.
				switch (ATTRIBUTE_KEYS.indexOf(name)) {
				case 0:
					center = value;
					parsed = true;
					break;
				case 1:
					size = value;
					parsed = true;
					break;
				case 2:
					// The value is kept as a long, but writeTo compares only its low 32 bits with
					// the marker.
					zIndex = parseLong(value);
					parsed = true;
					break;
				case 3:
					id = value;
					parsed = true;
					break;
				case 4:
					layer = value;
					parsed = true;
					break;
				case 5:
					styleName = value;
					parsed = true;
					break;
				case 6:
					classNames = value;
					parsed = true;
					break;
				case 7:
					presentationStyleName = value;
					parsed = true;
					break;
				case 8:
					presentationClassNames = value;
					parsed = true;
					break;
				case 9:
					transform = value;
					parsed = true;
					break;
				default:
					parsed = false;
					break;
				}
				return parsed;
			}
		});
		// Children are not parsed; skipChildren moves past them, so no nested content is kept.
		skipChildren(reader);
	}

	/**
	 * Builds an empty sphere: every string is null and the z-index is unset, so writeTo emits only
	 * the bare element.
	 */
	public Sphere3d() {
		initDefaults();
	}

	private void initDefaults() {
		// 4294967295L marks the z-index as not set
		zIndex = 4294967295L;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		if (center != null)
			writer.writeUriAttribute("dr3d:center", center);
		if (size != null)
			writer.writeUriAttribute("dr3d:size", size);
		// Masking keeps only the low 32 bits, so a parsed "5" gives 5 != 4294967295 and is
		// written, while the initDefaults value is skipped.
		if ((zIndex & 0xFFFFFFFFL) != 4294967295L) {
			String zIndexText;
			zIndexText = NumberParser.formatUnsigned(zIndex);
			writer.writeUriAttribute("draw:z-index", zIndexText);
		}
		if (id != null)
			writer.writeUriAttribute("draw:id", id);
		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		if (transform != null)
			writer.writeUriAttribute("dr3d:transform", transform);
		writer.endElement();
	}
}

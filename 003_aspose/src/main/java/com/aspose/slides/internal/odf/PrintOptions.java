/*
 * Reads and writes a print options element made of five boolean attributes. The reading
 * constructor parses the attributes it recognizes and skips any child elements, and writeTo emits
 * only the values that differ from the defaults set in initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PrintOptions extends ElementReader {
	private boolean horizontalCentered;
	private boolean verticalCentered;
	private boolean headings;
	private boolean gridLines;
	private boolean gridLinesSet;
	private final static NameIndex attributeNames = new NameIndex("horizontalCentered", "verticalCentered", "headings",
			"gridLines", "gridLinesSet");

	public PrintOptions(final XmlReader reader) {
		initDefaults();

		AttributeHandler attributeHandler = new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// An unrecognized attribute name falls through to return false; each known one is
				// parsed with NumberParser.parseBool.
				switch (attributeNames.indexOf(name)) {
				case 0:
					horizontalCentered = NumberParser.parseBool(value);
					return true;
				case 1:
					verticalCentered = NumberParser.parseBool(value);
					return true;
				case 2:
					headings = NumberParser.parseBool(value);
					return true;
				case 3:
					gridLines = NumberParser.parseBool(value);
					return true;
				case 4:
					gridLinesSet = NumberParser.parseBool(value);
					return true;
				}
				return false;
			}
		};

		readAttributes(reader, attributeHandler);
		skipChildren(reader);
	}

	public PrintOptions() {
		initDefaults();
	}

	private void initDefaults() {
		horizontalCentered = false;
		verticalCentered = false;
		headings = false;
		gridLines = false;
		// gridLinesSet is the only flag that defaults to true, so it is the one that writeTo emits
		// when false rather than when true.
		gridLinesSet = true;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		if (horizontalCentered) {
			// Written only when true, so the conditional always produces "1"; the next three flags
			// follow the same rule.
			writer.writeUriAttribute("horizontalCentered", horizontalCentered ? "1" : "0");
		}

		if (verticalCentered) {
			writer.writeUriAttribute("verticalCentered", verticalCentered ? "1" : "0");
		}

		if (headings) {
			writer.writeUriAttribute("headings", headings ? "1" : "0");
		}

		if (gridLines) {
			writer.writeUriAttribute("gridLines", gridLines ? "1" : "0");
		}

		// Since this attribute is written only when false, the conditional always produces "0".
		// For example, a source with gridLinesSet="0" writes it back, while gridLinesSet="1" is
		// dropped.
		if (!gridLinesSet) {
			writer.writeUriAttribute("gridLinesSet", gridLinesSet ? "1" : "0");
		}

		writer.writeEndElement();
	}
}

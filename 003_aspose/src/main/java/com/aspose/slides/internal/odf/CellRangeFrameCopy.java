/*
 * Holds a chart cell-range frame: the cell range, x and y position, style name and one optional
 * paragraph child. Attributes are matched by name while reading. Of the child elements, only one
 * with local name "p" is kept, and a later one overwrites an earlier one. Writing emits only the
 * attributes that are non-null, then the paragraph, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellRangeFrameCopy extends ElementReader {
	private String cellRange;
	private String positionX;
	private String positionY;
	private String styleName;
	private OdfTextContainer paragraph;

	/**
	 * The first four entries are attribute names. Entry 4, "p", is compared only against child
	 * element local names.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("table:cell-range", "svg:x", "svg:y",
		"chart:style-name", "p");

	public CellRangeFrameCopy(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTRIBUTE_NAMES.indexOf(name)) {
					case 0:
						cellRange = value;
						return true;
					case 1:
						positionX = value;
						return true;
					case 2:
						positionY = value;
						return true;
					case 3:
						styleName = value;
						return true;

					// An unrecognised attribute returns false and is left to readAttributes.
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Children other than "p" return false and are not stored here.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					case 4:
						paragraph = new OdfTextContainer(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public CellRangeFrameCopy() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		// Starts the output element, which writeEndElement closes after the children are written.
		writer.writeAttribute(prefix, elementName, null);
		if (this.cellRange != null)
			writer.writeUriAttribute("table:cell-range", this.cellRange);
		if (this.positionX != null)
			writer.writeUriAttribute("svg:x", this.positionX);
		if (this.positionY != null)
			writer.writeUriAttribute("svg:y", this.positionY);
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);

		// The paragraph is always written as "text:p", whatever prefix it had when it was read.
		if (this.paragraph != null) {
			paragraph.writeTo("text", writer, "p");
		}
		writer.writeEndElement();
	}
}

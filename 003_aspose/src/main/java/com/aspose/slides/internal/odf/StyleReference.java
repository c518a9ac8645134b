/*
 * Reads and writes an element carrying four style-name attributes, two in the table namespace and
 * two in the text namespace. The reading constructor stores each recognised attribute as a string
 * and skips child content. writeTo emits all four in fixed order with no null checks, whichever of
 * them were present in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleReference extends ElementReader {

	public StyleReference(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// A case number is the attribute's position in attributeIndex; any other attribute
				// returns false as unhandled.
				switch (attributeIndex.indexOf(name)) {
				case 0:
					StyleReference.this.tableStyleName = value;
					return true;
				case 1:
					StyleReference.this.tableParagraphStyleName = value;
					return true;
				case 2:
					StyleReference.this.textStyleName = value;
					return true;
				case 3:
					StyleReference.this.textParagraphStyleName = value;
					return true;
				default:
					return false;
				}
			}
		});
		skipChildren(reader);
	}

	public StyleReference() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("table:style-name", tableStyleName);
		writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
		writer.writeUriAttribute("text:style-name", textStyleName);
		writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
		writer.endElement();
	}

	/**
	 * Only the table and text style names have getters; the two paragraph style names are kept
	 * solely for writing back.
	 */
	public final String getTableStyleName() {
		return tableStyleName;
	}

	public final String getTextStyleName() {
		return textStyleName;
	}

	private String tableStyleName;
	private String tableParagraphStyleName;
	private String textStyleName;
	private String textParagraphStyleName;

	private static final NameIndex attributeIndex = new NameIndex("table:style-name", "table:paragraph-style-name",
			"text:style-name", "text:paragraph-style-name");
}

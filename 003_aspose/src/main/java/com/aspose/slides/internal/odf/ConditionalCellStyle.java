/*
 * Holds one conditional style mapping: a condition, the style name to apply and an optional base
 * cell address. The reading constructor takes these from the element's attributes, and writeTo
 * writes them back as attributes of a new element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalCellStyle extends ElementReader {
	private String condition;
	private String applyStyleName;
	private String baseCellAddress;
	/**
	 * Positions 0-2 are the case numbers in the attribute handler, so reordering these names
	 * changes which field receives which value.
	 */
	private static final NameIndex attributeNames = new NameIndex("style:condition", "style:apply-style-name", "style:base-cell-address");
	
	public ConditionalCellStyle(XmlReader reader) {
		this();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String AttributeName, String value) {
				switch (ConditionalCellStyle.attributeNames.indexOf(AttributeName)) {
				case 0:
					condition = value;
					return true;
				case 1:
					applyStyleName = value;
					return true;
				case 2:
					baseCellAddress = value;
					return true;
				default:
					// Any attribute name outside the three known ones returns false, so it is
					// reported as not handled.
					return false;
				}
			}
			
		});
		// Child content is skipped rather than parsed, so nothing below this element is carried
		// through to writeTo.
		skipChildren(reader);
	}
	
	public ConditionalCellStyle() {
	}
	
	@Override
	public void writeTo(String NamespacePrefix, UriMappingXmlReader writer, String Name) {
		writer.writeAttribute(NamespacePrefix, Name, null);
		writer.writeUriAttribute("style:condition", this.condition);
		writer.writeUriAttribute("style:apply-style-name", this.applyStyleName);
		// Only the base cell address is checked for null; condition and apply-style-name go to the
		// writer whatever their value.
		if (this.baseCellAddress != null) {
			writer.writeUriAttribute("style:base-cell-address", this.baseCellAddress);
		}
		writer.writeEndElement();
	}
}

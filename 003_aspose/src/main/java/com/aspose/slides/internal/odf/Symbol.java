/*
 * Reads a symbol definition from four attributes (name, display name, view box and path data) and
 * writes them back. All child elements are skipped while reading, so only the attributes are kept.
 * writeTo emits the name, view box and path data every time, and the display name only when it is
 * set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class Symbol extends ElementReader {
	
	private String name;
	private String displayName;
	private String viewBox;
	private String pathData;

	/**
	 * All fields start null; of the four, only the display name is left out by writeTo when null.
	 */
	public Symbol() {
	}
	
	public Symbol(XmlReader reader) {
		//Attributes
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attributeName, String value) {
				// Case numbers are positions in ATTRIBUTES; unknown attributes return false and
				// are not stored.
				switch (ATTRIBUTES.indexOf(attributeName)) {
				case 0: 
					name = value;
					return true;
				case 1: 
					displayName = value;
					return true;
				case 2: 
					viewBox = value;
					return true;
				case 3: 
					pathData = value;
					return true;
				default: return false;
				}
			};
		});
		
		// Any child content is discarded; nothing from it is stored in this object.
		skipChildren(reader);
	}

	/**
	 * The attribute switch uses positions in this list, so reordering it changes which field each
	 * attribute fills.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex(
			"draw:name", 
			"draw:display-name", 
			"svg:viewBox", 
			"svg:d"
			);

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		//Start Element
		writer.writeAttribute(prefix, name, null);
		//Attributes
		writer.writeUriAttribute("draw:name", this.name);
		if (displayName != null)
			writer.writeUriAttribute("draw:display-name", displayName);
		writer.writeUriAttribute("svg:viewBox", viewBox);
		writer.writeUriAttribute("svg:d", pathData);
		//End Element
		writer.endElement();
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final void setName(String value) {
		this.name = value;
	}
	
	public final String getViewBox() {
		return this.viewBox;
	}
	
	public final void setViewBox(String value) {
		this.viewBox = value;
	}
	
	public final String getPathData() {
		return this.pathData;
	}
	
	public final void setPathData(String value) {
		this.pathData = value;
	}
}

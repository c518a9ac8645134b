/*
 * Reads and writes one layer entry. Its name, protected flag and display mode come from
 * attributes, and its title and description come from child elements whose text may arrive as
 * several text nodes. Defaults are set before reading so that writeTo can leave out protected and
 * display while they still hold false and DISPLAY_ALWAYS.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class Layer extends ElementReader {

	private String name;
	private boolean protectedFlag;
	/**
	 * Integer from DisplayMode.parse; it is compared against DISPLAY_ALWAYS to decide whether
	 * draw:display is written.
	 */
	private int displayMode;
	private String title;
	private String desc;
	
	public Layer() {
		initDefaults();
	}
	
	private void initDefaults() {
		protectedFlag = false;
		displayMode = DISPLAY_ALWAYS;
	}

	public Layer(XmlReader reader) {
		initDefaults();
		//Attributes
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attributeName, String value) {
				switch (ATTRIBUTES.indexOf(attributeName)) {
				case 0: 
					name = value;
					return true;
				case 1: 
					protectedFlag = NumberParser.parseBoolean(value);
					return true;
				case 2: 
					displayMode = DisplayMode.parse(value);
					return true;
				default: return false;
				}
			};
		});
		
		//Child Elements
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// One table serves both attributes and children: positions 0 to 2 are attribute
				// names and 3 and 4 are child local names, so this switch only tests 3 and 4.
				switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
				case 3: 
					title = reader.readString();
					// An empty element has no further text nodes, so the loop is skipped;
					// otherwise each read appends the next piece of text until the end tag becomes
					// the current node.
					if (reader.isEmptyElement())
						return true;
					// read text until the end element (node type 15)
					for (; reader.getNodeType() != XmlNodeType.EndElement; ) {
						reader.read();
						title = StringExtensions.concat(title, reader.readString());
					}						
					return true;
				case 4: 
					desc = reader.readString();
					if (reader.isEmptyElement())
						return true;
					for (; reader.getNodeType() != XmlNodeType.EndElement; ) {
						reader.read();
						desc = StringExtensions.concat(desc, reader.readString());
					}
					return true;
				default:
					return false;
				}
			}
		});
	}
	
	/**
	 * Both switches use positions in this list, so moving an entry changes which branch a name
	 * takes.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex(
		"draw:name", 
		"draw:protected", 
		"draw:display", 
		"title", 
		"desc"
	);

	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		//Start Element
		writer.writeAttribute(prefix, name, null);
		//Attributes
		if (this.name != null)
			writer.writeUriAttribute("draw:name", this.name);		
		// Only a true flag gets written, because false is the default from initDefaults; inside
		// this branch the ternary therefore always yields "true".
		if (protectedFlag)
			writer.writeUriAttribute("draw:protected", protectedFlag ? "true" : "false");		
		if (displayMode != DISPLAY_ALWAYS)
			writer.writeUriAttribute("draw:display", DisplayMode.toName(displayMode));		
		//Child Elements
		if (title != null)
			writeStringElement("svg", writer, "title", title, false);		
		if (desc != null)
			writeStringElement("svg", writer, "desc", desc, false);		
		//End Element
		writer.endElement();
	}
	
	/**
	 * Taken from DisplayMode.parse when the class loads, so it matches whatever integer
	 * DisplayMode gives to "always".
	 */
	public static final int DISPLAY_ALWAYS = DisplayMode.parse("always");
	
	public final String getName() {
		return this.name;
	}
	
	public final int getDisplay() {
		return this.displayMode;
	}
	
}

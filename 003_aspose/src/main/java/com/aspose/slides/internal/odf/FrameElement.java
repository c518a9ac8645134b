/*
 * Reads a linked frame element from an XmlReader, copying its xlink and office attributes into
 * fields and parsing the nested frame child as a DrawShape, and writeTo emits them back out. Both
 * constructors call initDefaults first, so the coded fields start at the values that writeTo
 * treats as unset and omits. Attribute and child names are turned into switch cases by their
 * position in ATTRIBUTE_KEYS.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FrameElement extends ElementReader {
	private String href;
	private int linkType;
	private int actuate;
	private String targetFrameName;
	private int show;
	private String name;
	private String title;
	private boolean serverMap;
	private DrawShape frame;
	/**
	 * Code for the "simple" link type; because it is the default, xlink:type is written only when
	 * a different type was read.
	 */
	public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");

	/**
	 * Positions matter: indexes 0–7 are the attribute names matched in the first switch, and index
	 * 8 is the child element name matched in the second.
	 */
	private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("xlink:href", "xlink:type", "xlink:actuate",
			"office:target-frame-name", "xlink:show", "office:name", "office:title", "office:server-map", "frame");

	public FrameElement(final XmlReader reader) {
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				boolean parsed;
				// Only the eight known attribute names report true; any other name falls to the
				// default case and returns false.
				switch (ATTRIBUTE_KEYS.indexOf(name)) {
				case 0:
					href = value;
					parsed = true;
					break;
				case 1:
					linkType = XlinkTypeConverter.parse(value);
					parsed = true;
					break;
				case 2:
					actuate = ActuateCodes.parse(value);
					parsed = true;
					break;
				case 3:
					targetFrameName = value;
					parsed = true;
					break;
				case 4:
					show = LinkShowConverter.parse(value);
					parsed = true;
					break;
				case 5:
					FrameElement.this.name = value;
					parsed = true;
					break;
				case 6:
					title = value;
					parsed = true;
					break;
				case 7:
					serverMap = NumberParser.parseBoolean(value);
					parsed = true;
					break;
				default:
					parsed = false;
					break;
				}
				return parsed;
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				boolean parsed;
				switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {

				case 8:
					frame = new DrawShape(reader);
					parsed = true;
					break;
				default:
					parsed = false;
					break;
				}
				return parsed;
			}
		});
	}

	/**
	 * Builds an empty frame with an empty DrawShape, so writeTo has a shape to write even without
	 * parsed input.
	 */
	public FrameElement() {
		initDefaults();
		frame = new DrawShape();
	}

	private void initDefaults() {
		linkType = SIMPLE_TYPE;
		actuate = 0;
		show = 0;
		serverMap = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		// Opens prefix:elementName, paired with the endElement call at the end, so all attributes
		// must be written before the nested frame element.
		writer.writeAttribute(prefix, elementName, null);
		// href is written without a null check, unlike the other string attributes below.
		writer.writeUriAttribute("xlink:href", href);
		if (linkType != SIMPLE_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));
		if (actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(actuate));
		if (targetFrameName != null)
			writer.writeUriAttribute("office:target-frame-name", targetFrameName);
		if (show != 0)
			writer.writeUriAttribute("xlink:show", LinkShowConverter.format(show));
		if (name != null)
			writer.writeUriAttribute("office:name", name);
		if (title != null)
			writer.writeUriAttribute("office:title", title);
		// Only a true serverMap is written, so a parsed "false" and an absent attribute give the
		// same output.
		if (serverMap)
			writer.writeUriAttribute("office:server-map", serverMap ? "true" : "false");
		frame.writeTo("draw", writer, "frame");
		writer.endElement();
	}
}

/*
 * Reads and writes a single tab-stop element's attributes: its position, alignment type, alignment
 * character and leader settings. Enumerated values are stored as integer codes via TabStopType,
 * LeaderType and BorderStyles and turned back into names on output. writeTo omits each attribute
 * that still holds its default, so an element read from input is written back without defaults it
 * did not have.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TabStop extends ElementReader {

	public TabStop(XmlReader reader) {
		// Defaults must be set before parsing, because writeTo compares against them to decide
		// which attributes to omit.
		initFields();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeIndex.indexOf(name)) {
				case 0:
					TabStop.this.position = value;
					return true;
				case 1:
					TabStop.this.type = TabStopType.parse(value);
					return true;
				case 2:
					TabStop.this.character = NumberParser.parseChar(value);
					return true;
				case 3:
					TabStop.this.leaderType = LeaderType.parse(value);
					return true;
				case 4:
					// leaderStyle keeps the index BorderStyles gives the name, and writeTo turns
					// it back into a name with nameOf.
					TabStop.this.leaderStyle = BorderStyles.indexOfName(value);
					return true;
				case 5:
					TabStop.this.leaderWidth = value;
					return true;
				case 6:
					TabStop.this.leaderColor = value;
					return true;
				case 7:
					TabStop.this.leaderText = value;
					return true;
				case 8:
					TabStop.this.leaderTextStyle = value;
					// This case breaks to the shared return true below, which has the same effect
					// as the other cases.
					break;
				default:
					return false;
				}
				return true;
			}
		});
		skipChildren(reader);
	}

	public TabStop() {
		initFields();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);

		// position is written with no null check; every other attribute is conditional.
		writer.writeUriAttribute("style:position", position);
		// A zero code means the attribute was not read, so type, leader type and leader style are
		// written only when nonzero.
		if (type != 0)
			writer.writeUriAttribute("style:type", TabStopType.format(type));
		if (character != '\0') {
			writer.writeUriAttribute("style:char", NumberParser.formatChar(character));
		}
		if (leaderType != 0)
			writer.writeUriAttribute("style:leader-type", LeaderType.format(leaderType));
		if (leaderStyle != 0)
			writer.writeUriAttribute("style:leader-style", BorderStyles.nameOf(leaderStyle));
		if (leaderWidth != null)
			writer.writeUriAttribute("style:leader-width", leaderWidth);
		if (leaderColor != null)
			writer.writeUriAttribute("style:leader-color", leaderColor);
		// The default leader text is a single space, so it is written only when it differs; for
		// example, a parsed "." is written, while an absent attribute leaves " " and nothing is
		// output.
		if (!" ".equals(leaderText)) {
			writer.writeUriAttribute("style:leader-text", leaderText);
		}
		if (leaderTextStyle != null)
			writer.writeUriAttribute("style:leader-text-style", leaderTextStyle);
		writer.endElement();
	}

	public final void setPosition(String position) {
		this.position = position;
	}

	/**
	 * Values that writeTo treats as not set; leaderWidth, leaderColor and leaderTextStyle rely on
	 * Java's null default instead.
	 */
	private void initFields() {
		type = 0;
		character = '\0';
		leaderType = 0;
		leaderStyle = 0;
		leaderText = " ";
	}

	private String position;
	private int type;
	private char character;
	private int leaderType;
	private int leaderStyle;
	private String leaderWidth;
	private String leaderColor;
	private String leaderText;
	private String leaderTextStyle;

	private static final NameIndex attributeIndex = new NameIndex("style:position", "style:type", "style:char",
			"style:leader-type", "style:leader-style", "style:leader-width", "style:leader-color", "style:leader-text",
			"style:leader-text-style");
}

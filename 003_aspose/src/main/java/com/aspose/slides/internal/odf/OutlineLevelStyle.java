/*
 * Models an outline level style: four text: attributes, an optional number text, and at most one
 * paragraph child named p or h. Numeric fields are longs whose low 32 bits are compared with the
 * defaults set by resetFields, and only values that differ from a default are written. Attribute
 * and child names share levelAttributeNames, with 0–3 as attributes and 4–6 as children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OutlineLevelStyle extends ElementReader
{
	// Fields

	private long level;

	private String styleName;
	private byte continueNumbering;
	private long startValue;
	private String numberText;
	private NamedElement child; // {p, h}

	/**
	 * Positions 0–3 serve the attribute switch and 4–6 the child switch; 5–6 also serve the switch
	 * in writeTo.
	 */
	private static final NameIndex levelAttributeNames
		= new NameIndex(
            "text:level",
            "text:style-name",
            "text:continue-numbering",
            "text:start-value",
            "number",
            "p",
            "h"
		);

	// Parser fromXml

	public OutlineLevelStyle(XmlReader reader) {
		resetFields();

		readAttributes(
			reader,
			new AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					switch (levelAttributeNames.indexOf(name)) {
						case 0:
							level = parseLong(value);
							return true;

						case 1:
							styleName = value;
							return true;

						case 2:
							continueNumbering = parseBoolean(value);
							return true;

						case 3:
							startValue = parseLong(value);
							return true;
					}

					return false;
				}
			}
		);

		readChildren(
			reader,
			new ChildHandler2()
			{
				@Override
				public boolean handle(XmlReader childReader)
				{
					switch (levelAttributeNames.indexOf(reader.getName())) {
						case 4:
							// readContent takes the first run of content. If the element is not
							// empty, the loop reads node by node, appending readContent each time,
							// until the reader sits on an end element.
							numberText = reader.readContent();

							// Append the remaining content up to the end tag
							if (!reader.isEmptyElement()) {
								while (reader.getNodeType() != XmlNodeType.EndElement) {
									reader.read();
									numberText = StringExtensions.concat(numberText, reader.readContent());
								}
							}

							break;

						case 5:
							// A p or h child replaces any earlier one, so only the last is kept.
							child = new NamedElement("p", new OdfTextContainer(reader));
							break;

						case 6:
							child = new NamedElement("h", new OdfParagraph(reader));
							break;

						default:
							return false;
					}

					return true;
				}
			}
		);
	}

	// Writer to fromXml

	public OutlineLevelStyle() {
		resetFields();
	}

	/**
	 * Defaults: level 1, continue-numbering unset (255), and start value 4294967295, the all-ones
	 * 32-bit value that writeTo treats as not given.
	 */
	private void resetFields() {
		level = 1;
		continueNumbering = (byte)255;
		startValue = 4294967295L;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);
		// Values are compared as unsigned 32-bit numbers
		if ((level & 0xffffffffL) != 1L) {

			// Example: level 1 is omitted, and level 4294967297 also masks to 1 and is omitted;
			// level 3 is written.
			writer.writeUriAttribute("text:level", NumberParser.toString(level));

		}

		if (styleName != null) {
			writer.writeUriAttribute("text:style-name", styleName);
		}

		if (continueNumbering != (byte)255) {

			writer.writeUriAttribute("text:continue-numbering", (continueNumbering == (byte)1 ? "true" : "false"));

		}

		// Example: a parsed start value of 5 is written, while 4294967295 or -1, which share the
		// same low 32 bits, is omitted.
		if ((startValue & 0xffffffffL) != 4294967295L) {
			writer.writeUriAttribute("text:start-value", NumberParser.toString(startValue));
		}

		if (numberText != null) {
			// The number text goes out as its own text:number element through writeStringElement.
			writeStringElement("text", writer, "number", numberText, false);
		}

		if (child != null) {
			switch (levelAttributeNames.indexOf(child.getName())) {
				case 5:
					((OdfTextContainer)(child.getElement())).writeTo("text", writer, child.getName());
					break;

				case 6:
					((OdfParagraph)(child.getElement())).writeTo("text", writer, child.getName());
					break;
			}
		}

		writer.endElement();
	}

}

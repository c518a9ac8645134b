/*
 * Parses an element with the style:num-format and style:num-letter-sync attributes and optional
 * character content, then serializes them again through writeTo. The reading loop keeps text and
 * whitespace nodes and drops child elements. The writer leaves out any attribute whose field is
 * unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberLetterFormat extends ElementReader {
	private String numFormat;
	/**
	 * -1 marks a missing style:num-letter-sync. initFields sets it before parsing, so an attribute
	 * that is present overwrites it.
	 */
	private byte letterSync;
	private String text;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
	"style:num-format",
	"style:num-letter-sync"
	});

	public NumberLetterFormat(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					numFormat = value;
					return true;
				case 1:
					letterSync = ElementReader.parseBoolean(value);
					return true;
				}
				return false;
			}
		});
		if (reader.isEmptyElement()) {
			return;
		}
		// Local name of this element, compared with end tags to find where its content stops.
		String name = reader.getLocalName();
		boolean done = false;
		// Collect text up to the matching end element; a skipped child already advanced the reader
		while ((done && !reader.isEof()) || reader.read()) {
			done = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.areEqual(reader.getLocalName(), name)) {
				break;
			}
			switch (reader.getNodeType()) {
			case XmlNodeType.Element:
				// Every child element reaches the default branch and is skipped; setting done
				// makes the node that skip landed on the next loop item.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					done = true;
					break;
				}
				break;
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
			case XmlNodeType.Text:
				text = StringExtensions.concat(text, reader.getValue());
				break;
			}
		}
	}


	public NumberLetterFormat() {
		initFields();
	}


	private void initFields() {
		letterSync = -1;
	}





	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String name) {
		writer.writeStartElement(ns, name, null);
		if (numFormat != null) {
			writer.writeAttribute("style:num-format", numFormat);
		}
		// A stored 1 becomes "true"; any other value apart from -1 becomes "false".
		if (letterSync != -1) {
			writer.writeAttribute("style:num-letter-sync", (letterSync == 1 ? "true" : "false"));
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}

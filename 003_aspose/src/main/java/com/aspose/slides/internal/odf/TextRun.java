/*
 * Reads and writes a text run made of optional run properties and a text value. The reading
 * constructor handles the rPr and t children, and writeTo emits rPr only when present, followed by
 * the t element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextRun extends ElementReader {
	private RunProperties runProperties;
	/**
	 * Null until a t child is read, and a later t child replaces it.
	 */
	private String text;
	private final static NameIndex attributeNames = new NameIndex("rPr", "t");

	public TextRun(final XmlReader reader) {

		ChildHandler2 childHandler = new ChildHandler2() {
			@Override
			public boolean handle(XmlReader current) {
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0:
					runProperties = new RunProperties(reader);
					break;
				case 1:

					text = reader.readValue();
					// An empty t element has no content nodes, so the value already read is kept
					// as it is.
					if (reader.isEmptyElement()) {
						break;
					}
					// 15: end element node type
					while (reader.getNodeType() != XmlNodeType.EndElement) {
						// The value of each later node is appended until the end tag, so text
						// split across several nodes is joined into one string.
						reader.readNext();
						text = StringExtensions.concat(text, reader.readValue());
					}
					break;
				default:
					return false;
				}
				return true;
			}
		};

		readChildren(reader, childHandler);
	}

	/**
	 * Leaves both fields null, so writeTo writes no rPr.
	 */
	public TextRun() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		if (runProperties != null) {
			runProperties.writeTo("ssml", writer, "rPr");
		}

		writeStringElement("ssml", writer, "t", text, true);
		writer.writeEndElement();
	}

	public final String getText() {
		return text;
	}
}

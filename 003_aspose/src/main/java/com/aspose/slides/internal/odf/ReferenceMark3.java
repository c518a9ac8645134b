/*
 * Reads and writes a reference mark that carries a reference name, a note class, a reference
 * format and text content. After the attributes, a non-empty element is scanned up to its matching
 * end tag: child elements are skipped, and text and whitespace nodes are joined into content. The
 * note class is always written; the format is written only when nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ReferenceMark3 extends ElementReader
{
	// Fields

	private String referenceName;
	private int noteClass;

	private int referenceFormat;

	private String content;

	/**
	 * The content scan also looks child names up here, but its switch has only a default, so every
	 * child element is skipped.
	 */
	private static final NameIndex referenceAttributeNames
		= new NameIndex(
			"text:ref-name",
			"text:note-class",
			"text:reference-format"
		);

	// Parser fromXml

	public ReferenceMark3(XmlReader reader) {
		resetFields();

		readAttributes(
			reader,
			new AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					switch (referenceAttributeNames.indexOf(name)) {
						case 0:
							referenceName = value;
							return true;

						case 1:
							noteClass = NoteClassMapper.parse(value);
							return true;

						case 2:
							referenceFormat = ReferenceFormatMapper.parse(value);
							return true;
					}

					return false;
				}
			}
		);

		// An empty element leaves content null, so writeTo writes no text.
		if (reader.isEmptyElement()) {
			return;
		}

		String baseName = reader.getName();
		// Set after skip() so the next pass examines the node skip() moved to instead of reading
		// past it. On an end element, the loop condition still calls read().
		boolean skipRead = false;

		// Collect the text content up to the matching end tag, skipping child elements
		while ((skipRead && !reader.isEndElement()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), baseName)) {
				break;
			}

			skipRead = false;

			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (referenceAttributeNames.indexOf(reader.getName())) {
					default:
						reader.skip();
						skipRead = true;
						continue;
				}
			}

			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace
				|| reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
					content = StringExtensions.concat(content, reader.getValue());
			}
		}
	}

	// Writer to fromXml

	public ReferenceMark3() {
		resetFields();
	}

	/**
	 * Both int codes default to 0. noteClass 0 is still written through NoteClassMapper.format,
	 * while referenceFormat 0 is omitted.
	 */
	private void resetFields() {
		noteClass = 0;
		referenceFormat = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		if (referenceName != null) {
			writer.writeUriAttribute("text:ref-name", referenceName);
		}

		writer.writeUriAttribute("text:note-class", NoteClassMapper.format(noteClass));

		if (referenceFormat != 0) {
			writer.writeUriAttribute("text:reference-format", ReferenceFormatMapper.format(referenceFormat));
		}

		if (content != null) {
			writer.writeText(content);
		}

		writer.endElement();
	}

}

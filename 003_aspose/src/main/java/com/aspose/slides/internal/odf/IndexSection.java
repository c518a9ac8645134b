/*
 * Reads and writes an index section made of four text: attributes plus a source element and a
 * content-list body. Attribute names and child names share one NameIndex: indexes 0–3 are handled
 * as attributes and 4–5 as children. The protected flag is a byte where 255 means unset, so an
 * absent attribute is not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexSection extends ElementReader {
	// Fields

	private String styleName;
	private String name;
	private byte protectedFlag;
	private String protectionKey;
	private IndexSource2 source;
	private ContentList indexBody;

	/**
	 * Index positions drive both switches, 0–3 in the attribute handler and 4–5 in the child
	 * handler, so edits must keep both in step.
	 */
	private static final NameIndex sectionAttributeNames
		= new NameIndex(
			"text:style-name",
			"text:name",
			"text:protected",
			"text:protection-key",
			"object-index-source",
			"index-body"
		);

	// Parser fromXml

	public IndexSection(XmlReader reader) {
		// Sets protectedFlag to the unset marker before attributes are read, so only a
		// text:protected attribute that is present changes it.
		resetFields();

		readAttributes(
			reader,
			new AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					switch (sectionAttributeNames.indexOf(name)) {
						case 0:
							styleName = value;
							return true;

						case 1:
							IndexSection.this.name = value;
							return true;

						case 2:
							protectedFlag = parseBoolean(value);
							return true;

						case 3:
							protectionKey = value;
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
					switch (sectionAttributeNames.indexOf(reader.getName())) {
						case 4:
							source = new IndexSource2(reader);
							break;

						case 5:
							indexBody = new ContentList(reader);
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

	public IndexSection() {
		resetFields();

		source = new IndexSource2();
		indexBody = new ContentList();
	}

	private void resetFields() {
		protectedFlag = (byte)255;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		if (styleName != null) {
			writer.writeUriAttribute("text:style-name", styleName);
		}

		writer.writeUriAttribute("text:name", this.name);

		// Tri-state: 255 writes nothing, 1 writes "true", and any other value writes "false".
		if (protectedFlag != (byte)255) {
			writer.writeUriAttribute("text:protected", (protectedFlag == (byte)1 ? "true" : "false"));
		}

		if (protectionKey != null) {
			writer.writeUriAttribute("text:protection-key", protectionKey);
		}

		// Both children are written unconditionally, source before body; the writing constructor
		// creates both.
		source.writeTo("text", writer, "object-index-source");
		indexBody.writeTo("text", writer, "index-body");
		writer.endElement();
	}

}

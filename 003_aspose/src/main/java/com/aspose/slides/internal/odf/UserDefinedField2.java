/*
 * Reads a user-defined metadata field: a name, a value-type code, and the element's text content
 * collected from text and whitespace nodes. It then writes them back as an element with that text
 * inside. The reading constructor skips every nested child element and stops at the end tag whose
 * name matches the opening element. writeTo omits a value type of 0 and any null text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UserDefinedField2 extends ElementReader
{
	private String name;
	private int valueType;

	private String text;

	/**
	 * Both entries are attributes; no child name is matched, so the child switch below always
	 * takes its default.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"meta:name",
		"meta:value-type");

	public UserDefinedField2(XmlReader reader)
	{
		resetValueType();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        UserDefinedField2.this.name = value;
                        return true;
                    case 1:
                        valueType = ValueType2.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

		// A self-closing element has no content or end tag, so reading stops here and text stays
		// null.
		if (reader.isEmptyElement())
			return;

		// Stores the opening element's name so the loop can recognise its matching end tag.
		String endName = reader.getName();

		// node types: 1 element start, 3 text, 13/14 whitespace, 15 element end
		boolean skipped = false;
		// After reader.skip() the reader already sits on the next node, so the loop goes on
		// without calling read() again unless input has ended. Otherwise a node would be lost.
		while ((skipped && !(reader.isEof())) || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Every child element is skipped whole, so text nested inside children is not
				// added to text.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						skipped = true;
						continue;
				}
			}

			// Text and both kinds of whitespace nodes are appended in order, which keeps the
			// content's exact spacing.
			if (reader.getNodeType() == XmlNodeType.Text
				|| reader.getNodeType() == XmlNodeType.Whitespace
				|| reader.getNodeType() == XmlNodeType.SignificantWhitespace)
				text = Strings.concat(text, reader.getValue());

			else if (reader.getNodeType() == XmlNodeType.EndElement && Strings.equals(reader.getName(), endName))
				break;
		}
	}

	public UserDefinedField2()
	{
		resetValueType();
	}

	/**
	 * A value type of 0 means "not set", and writeTo omits it.
	 */
	private void resetValueType()
	{
		valueType = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// meta:name is written even when name is null.
		writer.writeUriAttribute("meta:name", name);
		if (valueType != 0)
			writer.writeUriAttribute("meta:value-type", ValueType2.format(valueType));

		if (text != null)
			writer.writeString(text);

		writer.writeEndElement();
	}
	public final String getName() {
		return name;
	}
	public final void setName(String value) {
		name = value;
	}
	public final int getValueType() {
		return valueType;
	}
	public final void setValueType(int value) {
		valueType = value;
	}
	public final String getText() {
		return text;
	}
	public final void setText(String value) {
		text = value;
	}
}

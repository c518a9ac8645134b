/*
 * Reads a reference mark's name, reference format and text content, and writes them back. The
 * constructor maps the two attributes, then walks the element body itself, skipping every child
 * element and joining all text and whitespace nodes into referenceText. writeTo emits the name
 * when set, the format when it is not the default 0, and the escaped text through writeRaw.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ReferenceMark extends ElementReader
{
	private String name;
	/**
	 * Holds the value from ReferenceFormatMapper.parse. 0 is the default and is never written, so
	 * a format that parses to 0 is dropped on output.
	 */
	private int referenceFormat;
	private String referenceText;

	/**
	Initializes a new instance of the ReferenceMark class.
	@param reader The xml reader.
	*/
	public ReferenceMark(final XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			switch (attributeNames.indexOf(name))
			{
			case 0:
				ReferenceMark.this.name = value;
				return true;
			case 1:
				referenceFormat = ReferenceFormatMapper.parse(value);
				return true;
			}
			return false;
		}
			});
		// An empty element has no body and no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}
		final String startName = reader.getLocalName();
		boolean consumed = false;
		// after a skipped child the reader already stands on the next node
		while ((consumed && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getLocalName(), startName))
			{
				break;
			}
			consumed = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Only a default branch exists, so any child element is skipped whole. consumed
				// then stops the next pass from reading past the node that skip already moved to.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					consumed = true;
					continue;
				}
			}
			// Text of every kind is joined in order. For example, 'see ' followed by a skipped
			// child and then 'p. 3' gives 'see p. 3'.
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				this.referenceText = StringExtensions.concat(this.referenceText, reader.getValue());
			}
		}
	}

	/**
	Initializes a new instance of the ReferenceMark class.
	*/
	public ReferenceMark()
	{
		initFields();
	}

	private void initFields()
	{
		referenceFormat = 0;
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		if (this.name != null)
		{
			writer.writeUriAttribute("text:ref-name", this.name);
		}
		if (this.referenceFormat != 0)
		{
			writer.writeUriAttribute("text:reference-format", ReferenceFormatMapper.format(this.referenceFormat));
		}
		// The text is escaped before it is written raw, so characters such as & in it do not break
		// the markup.
		if (this.referenceText != null)
		{
			writer.writeRaw(escapeText(this.referenceText));
		}
		writer.writeEndElement();
	}

	/**
	 * Escapes &, < and > for element text; for example "x>1" becomes "x&gt;1".
	 */
	private static String escapeText(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			default:
				sb.append(c);
				break;
			}
		}
		return sb.toString();
	}

	private static final NameIndex attributeNames = new NameIndex("text:ref-name", "text:reference-format");
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart series text c:tx of a series: either a string reference (c:strRef, kept as StrRef)
 * or a literal name (c:v, kept as its String), stored with its element name.
 */
public class SeriesText extends ElementReader
{
	private NamedElement content;

	private static final NameIndex NAMES = new NameIndex("strRef", "v");

	public SeriesText(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A second choice replaces the first.
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					content = new NamedElement("strRef", new StrRef(reader));
					return true;
				case 1:
					// readElementContentAsString leaves the reader after the end tag, so the text
					// is read by hand to end on the end tag as readChildren expects.
					content = new NamedElement("v", readText(reader));
					return true;
				}
				return false;
			}
		});
	}

	public SeriesText()
	{
	}

	/**
	 * Collects the text of the current element up to its end tag, where the reader is left.
	 * Node types 3, 13 and 14 are text, whitespace and significant whitespace.
	 */
	private static String readText(XmlReader reader)
	{
		String text = "";
		if (reader.isEmptyElement())
			return text;
		String endName = reader.getLocalName();
		while (reader.read() && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), endName)))
		{
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
				text = StringExtensions.concat(text, reader.getValue());
		}
		return text;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (content != null)
		{
			switch (NAMES.indexOf(content.getName()))
			{
			case 0:
				((StrRef)content.getElement()).writeTo("c", writer, content.getName());
				break;
			case 1:
				writeStringElement("c", writer, content.getName(), (String)content.getElement(), true);
				break;
			default:
				break;
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Creates the content, "strRef" or "v" (an empty name), only once; a second call throws.
	 */
	public final NamedElement addElement(String name)
	{
		if (content != null)
			throw new com.aspose.slides.exceptions.Exception("Content already is initialized.");
		switch (NAMES.indexOf(name))
		{
		case 0:
			content = new NamedElement("strRef", new StrRef());
			break;
		case 1:
			content = new NamedElement("v", "");
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return content;
	}

	public final NamedElement getContent()
	{
		return content;
	}

	/**
	 * Replaces the content; its name must be "strRef" (with a StrRef) or "v" (with a String) for
	 * it to be written.
	 */
	public final void setContent(NamedElement value)
	{
		content = value;
	}
}

/*
 * Reads a named presentation element that carries text. The constructor stores the
 * presentation:name attribute, then concatenates the text and whitespace found inside the element
 * and drops any child elements. writeTo writes the name attribute and, when text was found, that
 * text as the element's content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationInfo extends ElementReader
{
	private String presentationName;
	private String text;
	private static final NameIndex names = new NameIndex("presentation:name");

	public PresentationInfo(XmlReader reader)
	{
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String value)
			{
				switch(PresentationInfo.names.indexOf(attributeName))
				{
				case 0:
					PresentationInfo.this.presentationName = value;
					return true;
				default:
					return false;
				}
			}
		});

		// An empty element has no content or end tag to look for, so reading stops here with text
		// still null.
		if(reader.getIsEmptyElement())
		{
			return;
		}

		// The element's own name marks where the scan ends.
		String name = reader.getName();
		boolean skipped = false;

		// Collects the element's text content; child elements are skipped
		while(true)
		{
			// After skip, the reader already rests on the next node. A fresh read is done only
			// when no skip happened or the input has ended; otherwise that node would be passed
			// over.
			if(skipped && !reader.isEof() || reader.read())
			{
				if(reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.areEqual(reader.getName(), name))
				{
					break;
				}

				skipped = false;

				if(reader.getNodeType() == XmlNodeType.Element)
				{
					// The name table holds no child element names, so every child element takes
					// the default branch and is skipped together with its content.
					switch(PresentationInfo.names.indexOf(reader.getName()))
					{
					default:
						reader.skip();
						skipped = true;
						continue;
					}
				}

				if(reader.getNodeType() != XmlNodeType.Text && reader.getNodeType() != XmlNodeType.Whitespace && reader.getNodeType() != XmlNodeType.SignificantWhitespace)
				{
					continue;
				}

				// Text, whitespace and significant-whitespace pieces are appended in order;
				// comments and other node kinds were passed by the continue above.
				this.text = StringExtensions.concat(this.text, reader.getValue());
			}
			else
			{
				// read returned false, meaning the input ended before the matching end tag; the
				// text gathered so far is kept.
				break;
			}
		}
	}

	public PresentationInfo()
	{ }

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("presentation:name", this.presentationName);

		if(this.text != null)
		{
			writer.writeString(this.text);
		}

		writer.writeEndElement();
	}

	public final String getText()
	{
		return this.text;
	}
}

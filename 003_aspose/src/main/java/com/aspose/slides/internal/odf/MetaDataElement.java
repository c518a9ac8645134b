/*
 * Reads and writes a metadata element made of a creator string, a date string and any number of
 * paragraphs. The reading constructor builds creator and date by joining node values up to their
 * closing tag. It parses each p child into an OdfTextContainer and keeps the paragraphs in input
 * order. writeTo writes creator and date under the dc prefix, then the paragraphs under text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MetaDataElement extends ElementReader
{
	private String creator;
	private String date;
	/**
	 * Set by both constructors and never reassigned, so it is never null; it stays empty when the
	 * input has no p children.
	 */
	private List<OdfTextContainer> paragraphs;
	
	private static final NameIndex elementNames = new NameIndex(
		"creator",
		"date",
		"p"
	);
	
	public MetaDataElement(XmlReader reader)
	{
		initParagraphs();

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						creator = reader.getValue();
						// The loop is skipped for an empty element, which produces no EndElement
						// of its own; without this check it would read on into the following
						// siblings.
						if (!reader.isEmptyElement())
						{
							// 15 is the end element node type
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								creator = StringExtensions.concat(creator, reader.getValue());
							}
						}
						break;
					case 1:
						date = reader.getValue();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								date = StringExtensions.concat(date, reader.getValue());
							}
						}
						break;
					case 2:
						OdfTextContainer container = new OdfTextContainer(reader);
						paragraphs.addItem(container);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public MetaDataElement()
	{
		initParagraphs();
	}

	private void initParagraphs()
	{
		this.paragraphs = new List<OdfTextContainer>();
	}

	@Override
	public void writeTo(String nameSpace, UriMappingXmlReader writer, String elemName)
	{
		writer.writeAttribute(nameSpace, elemName, null);
		
		// Called for creator and date even when they are null; what a null value produces is left
		// to writeStringElement.
		writeStringElement("dc", writer, "creator", creator, false);
		writeStringElement("dc", writer, "date", date, false);
		Iterator iterator = paragraphs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((OdfTextContainer) iterator.next()).writeTo("text", writer, "p");
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, and does so even if
			// writing a paragraph throws.
			if (Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.endElement();
	}

}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Represents the phonetic run information for the element.
 */
public class PhoneticRun extends ElementReader
{
	/**
	 * Phonetic Run Start Index
	 */
	private long startBound;
	
	/**
	 * Phonetic Run End Index
	 */
	private long endBound;
	
	/**
	 * Text
	 */
	private String text;
	
	/**
	 * Attribute and child element names of the PhoneticRun
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "sb", "eb", "t"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public PhoneticRun(XmlReader reader)
	{
		// No initFields here: sb and eb stay 0 and text stays null when they are absent, and all
		// three are still written.
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// sb
					case 0:
						{
							startBound = ElementReader.parseUnsignedInt(value);
							return true;
						}
					// eb
					case 1:
						{
							endBound = ElementReader.parseUnsignedInt(value);
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
		
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader _reader)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					// t
					case 2:
						{
							// Text content is gathered from the t child; when the element is not
							// empty, following text nodes are appended until the end element is
							// reached.
							text = reader.readString();
							if (!reader.isEmptyElement())
							{
								// 15 marks the end element node
								while (reader.getNodeType() != XmlNodeType.EndElement)
								{
									reader.read();
									// Each further node's text is concatenated, so text split
									// across several nodes becomes one string.
									text = StringExtensions.concat(text, reader.readString());
								}
							}
							
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
	}

	/**
	 * Creates a new instance of this class.
	 */
	public PhoneticRun()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("sb", NumberParser.toString(startBound));
		writer.writeUriAttribute("eb", NumberParser.toString(endBound));
		// The t child is always written, even when text is null.
		writeStringElement("ssml", writer, "t", text, true);
		writer.writeEndElement();
	}
}

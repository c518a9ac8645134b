package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represents the phonetic properties for a phonetic entry.
 */
public class PhoneticProperties extends ElementReader
{
	/**
	 * Id of Font to be used in Phonetic Guide.
	 */
	private long fontId;
	
	/**
	 * Default value of the 'type' attribute.
	 */
	public static final int defaultType = PhoneticType.parse("fullwidthKatakana");
	
	/**
	 * Default value of the 'alignment' attribute.
	 */
	public static final int defaultAlignment = PhoneticAlignment.parse("left");
	
	/**
	 * Phonetic Guide Type
	 */
	private int type;
	
	/**
	 * Phonetic Guide Text Alignment
	 */
	private int alignment;
	
	/**
	 * Attribute names of the PhoneticProperties
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "fontId", "type", "alignment"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public PhoneticProperties(XmlReader reader)
	{
		initFields();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// fontId
					case 0:
						{
							// fontId has no default here, so the attribute is always written back,
							// as 0 if it was never read.
							fontId = ElementReader.parseUnsignedInt(value);
							return true;
						}
					// type
					case 1:
						{
							type = PhoneticType.parse(value);
							return true;
						}
					// alignment
					case 2:
						{
							alignment = PhoneticAlignment.parse(value);
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
		
		// This element has no children that are read; the rest of it is skipped so the reader
		// moves past the element.
		skipChildren(reader);
	}

	/**
	 * Creates a new instance of this class.
	 */
	public PhoneticProperties()
	{
		initFields();
	}

	private void initFields()
	{
		// Type and alignment start at their defaults so that absent attributes compare equal to
		// the defaults on write.
		type = defaultType;
		alignment = defaultAlignment;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// fontId is written unconditionally, unlike type and alignment.
		writer.writeUriAttribute("fontId", NumberParser.toString(fontId));
		
		// Type and alignment are emitted only when they differ from the defaults; a value
		// explicitly equal to the default is dropped.
		if (type != defaultType)
		{
			writer.writeUriAttribute("type", PhoneticType.format(type));
		}
		
		if (alignment != defaultAlignment)
		{
			writer.writeUriAttribute("alignment", PhoneticAlignment.format(alignment));
		}
		
		writer.writeEndElement();
	}

}

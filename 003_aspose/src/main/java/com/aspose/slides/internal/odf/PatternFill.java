package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represents the set of pattern fill properties within CT_Fill.
 */
public class PatternFill extends ElementReader
{
	/**
	 * Type of Pattern
	 */
	private int patternType;
	
	/**
	 * Foreground Color.
	 */
	private ColorValue foregroundColor;
	
	/**
	 * Background Color.
	 */
	private ColorValue backgroundColor;
	
	/**
	 * Attribute and child element names of the PatternFill
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "patternType", "fgColor", "bgColor"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public PatternFill(XmlReader reader)
	{
		// Resets pattern type to 0 before reading, so an element without a patternType attribute
		// keeps 0 and writes back without it.
		initFields();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only patternType is taken as an attribute; returning false leaves any other
				// attribute to readAttributes to handle.
				switch (attributeNames.indexOf(name))
				{
					// patternType
					case 0:
						{
							patternType = PatternType.parse(value);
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
				// Matches on the reader's current node name, so fgColor and bgColor are routed by
				// their index in the shared name table (1 and 2).
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					// fgColor
					case 1:
						{
							foregroundColor = new ColorValue(reader);
							break;
						}
					// bgColor
					case 2:
						{
							backgroundColor = new ColorValue(reader);
							break;
						}
					default:
						{
						}
						// Unknown children return false so the base reader deals with them instead
						// of this fill.
						return false;
				}
				
				return true;
			}
		});
	}

	/**
	 * Creates a new instance of this class.
	 */
	public PatternFill()
	{
		initFields();
	}

	private void initFields()
	{
		patternType = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		
		// Pattern type 0 is the initial value and is omitted on write, so reading and writing an
		// element without patternType keeps it absent.
		if (patternType != 0)
		{
			writer.writeUriAttribute("patternType", PatternType.format(patternType));
		}
		
		// Each color is written only if its child element was read or set, so missing colors stay
		// missing.
		if (foregroundColor != null)
		{
			foregroundColor.writeTo("ssml", writer, "fgColor");
		}
		
		if (backgroundColor != null)
		{
			backgroundColor.writeTo("ssml", writer, "bgColor");
		}
		
		writer.writeEndElement();
	}

}

/*
 * Represents one cell smart tag: the type, deleted and xmlBased attributes, plus cellSmartTagPr
 * children parsed into SmartTagProperty2 objects. deleted and xmlBased are plain booleans parsed
 * with NumberParser, unlike the byte flags used elsewhere, so an absent attribute and a false one
 * cannot be told apart. writeTo writes each flag only when it is true. type is always written, as
 * 0 if it was missing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SmartTag2 extends ElementReader
{
	private long type;
	/**
	 * Defaults to false, and only a true value reaches the output.
	 */
	private boolean deleted;
	private boolean xmlBased;
	private List<SmartTagProperty2> properties;

	public SmartTag2(XmlReader reader)
	{
		initFields();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					type = parseUnsignedInt(attrValue);
					break;
				case 1:
					deleted = NumberParser.parseBoolean(attrValue);
					break;
				case 2:
					xmlBased = NumberParser.parseBoolean(attrValue);
					break;
				default:
					return false;
				}
				return true;
			}
        });
		
		// children are read from the outer reader
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				// Index 3, "cellSmartTagPr", is the only child taken. Other names, including the
				// attribute names at indexes 0 to 2, return false.
				case 3:
	                SmartTagProperty2 property = new SmartTagProperty2(reader);
	                properties.addItem(property);
	                break;
				default:
					return false;
				}
				return true;
			}
        });
	}

	public SmartTag2()
	{
		initFields();
	}

	private void initFields()
	{
		deleted = false;
		xmlBased = false;
		this.properties = new List<SmartTagProperty2>();
	}

	private static final NameIndex attributeNames = new NameIndex(
		"type",
		"deleted",
		"xmlBased",
		"cellSmartTagPr");
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		writer.writeUriAttribute("type", NumberParser.format(type));
		if (deleted)
			writer.writeUriAttribute("deleted", deleted ? "1" : "0");
		if (xmlBased)
			writer.writeUriAttribute("xmlBased", xmlBased ? "1" : "0");

		// If the iterator is IDisposable, the finally block disposes it, even when a property
		// write throws.
		Iterator iterator = properties.iterator();
		try
		{
			while (iterator.hasNext())
				((SmartTagProperty2) iterator.next()).writeTo("ssml", writer, "cellSmartTagPr");
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.writeEndElement();
	}
}

/*
 * Reads a cell smart-tags element and writes it back. The reading constructor stores the "r"
 * attribute and turns each cellSmartTag child into a SmartTag2, kept in document order. writeTo
 * then writes "r" and every stored tag under the "ssml" prefix. One NameIndex holds both attribute
 * and child names, so index 0 is an attribute and index 1 is a child element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellSmartTags2 extends ElementReader
{
	private String r;
	private List<SmartTag2> smartTags;
	
	public CellSmartTags2(XmlReader reader)
	{
		// The list must exist before readChildren runs, because the child handler appends to it.
		initFields();
		
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					r = attrValue;
					break;
				default:
					return false;
				}
				return true;
			}
        });

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Only index 1, "cellSmartTag", is taken. Any other child name returns false and
				// is left to the base reader.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 1:
	                SmartTag2 smartTag = new SmartTag2(reader);
	                smartTags.addItem(smartTag);
	                break;
				default:
					return false;
				}
				return true;
			}
        });
	}
	
	public CellSmartTags2()
	{
		initFields();
	}

	private void initFields()
	{
		this.smartTags = new List<SmartTag2>();
	}

	private static final NameIndex attributeNames = new NameIndex(
		"r",
		"cellSmartTag");

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		writer.writeUriAttribute("r", r);
		
		// If the iterator implements IDisposable, the finally block disposes it, even when writing
		// a tag throws.
		Iterator iterator = smartTags.iterator();
		try
		{
			while (iterator.hasNext())
				((SmartTag2) iterator.next()).writeTo("ssml", writer, "cellSmartTag");
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.writeEndElement();
	}
}

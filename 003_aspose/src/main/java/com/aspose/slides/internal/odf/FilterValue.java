/*
 * Holds the single val attribute of a filter element, skips its children, and writes the attribute
 * back only if it was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class FilterValue extends ElementReader
{
	private String value;
	private static final NameIndex attributeNames = new NameIndex("val");
	
	public FilterValue(XmlReader reader) 
	{
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						// The outer class name is needed because the handler's parameter is also
						// called value.
						FilterValue.this.value = value;
						return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}
	
	public FilterValue()
	{
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		// If no val attribute was read, an empty element is written.
		if (value != null)
			writer.writeUriAttribute("val", value);
		writer.writeEndElement();
	}
}

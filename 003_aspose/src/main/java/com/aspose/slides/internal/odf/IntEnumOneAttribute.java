/*
 * Reads the val attribute of one element into an int code through AnimOneNames and writes it back,
 * omitting val when the code equals DEFAULT. Both constructors start from DEFAULT, so a new
 * instance, or an element without val, holds the "one" code until setValue changes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Diagram animate-one setting (dgm:animOne): a single val attribute, "one" when absent.
 */
public class IntEnumOneAttribute extends ElementReader
{
	/**
	 * Computed once from the name table, so writeTo compares codes, not names.
	 */
	public static final int DEFAULT = AnimOneNames.parse("one");

	private int value;
	private static final NameIndex valNames = new NameIndex("val");

	public IntEnumOneAttribute(XmlReader reader)
	{
		// Set before reading, so it stays when val is absent.
		value = DEFAULT;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (valNames.indexOf(name))
				{
					case 0:
						value = AnimOneNames.parse(text);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public IntEnumOneAttribute()
	{
		value = DEFAULT;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		// The default is left out.
		if (value != DEFAULT)
			writer.writeUriAttribute("val", AnimOneNames.getName(value));
		writer.writeEndElement();
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Chart split type element (c:splitType of an of-pie chart): how points go to the second plot,
 * kept as a code: auto 1, cust 2, percent 3, pos 4, val 5 (0 for an unknown name). auto is the default.
 */
public class AutoIntElement extends ElementReader
{
	/**
	 * The val names; the code of a name is its position plus one.
	 */
	private static final NameIndex valueNames = new NameIndex("auto", "cust", "percent", "pos", "val");
	private static final NameIndex attributeNames = new NameIndex("val");

	/**
	 * The code of auto, the value of an element without val; it is not written.
	 */
	public static final int DEFAULT_VALUE = valueNames.indexOf("auto") + 1;

	private int value;

	public AutoIntElement(XmlReader reader)
	{
		value = DEFAULT_VALUE;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						// An unknown name gives 0.
						value = valueNames.indexOf(text) + 1;
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public AutoIntElement()
	{
		value = DEFAULT_VALUE;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (value != DEFAULT_VALUE && value > 0)
			writer.writeUriAttribute("val", valueNames.getName(value - 1));
		writer.endElement();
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

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Chart of-pie type element (c:ofPieType): whether the second plot is a pie or a bar, kept as a
 * code: bar 1, pie 2 (0 for an unknown name). pie is the default.
 */
public class PieTypeElement extends ElementReader
{
	/**
	 * The val names; the code of a name is its position plus one.
	 */
	private static final NameIndex valueNames = new NameIndex("bar", "pie");
	private static final NameIndex attributeNames = new NameIndex("val");

	/**
	 * The code of pie, the value of an element without val; it is not written.
	 */
	public static final int DEFAULT_VALUE = valueNames.indexOf("pie") + 1;

	private int value;

	public PieTypeElement(XmlReader reader)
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

	public PieTypeElement()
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

/*
 * Reads four attributes into fields, moves past the element's children and writes back only the
 * attributes that hold a value. A string counts as absent when null and a length when NaN, so an
 * element read without height or width writes neither. Nothing is parsed from child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The inkml activeArea of an ink source: an optional size name (such as A4), height and width
 * (NaN when absent) and the units they are given in.
 */
public class SizeAttributes extends ElementReader
{
	private String size;
	/**
	 * NaN stands for an absent height, and parseDouble replaces it only when the attribute is
	 * read.
	 */
	private double height = Double.NaN;
	private double width = Double.NaN;
	private String units;

	private static final NameIndex attributeNames = new NameIndex("size", "height", "width", "units");

	public SizeAttributes(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						size = value;
						return true;
					case 1:
						height = parseDouble(value);
						return true;
					case 2:
						width = parseDouble(value);
						return true;
					case 3:
						units = value;
						return true;
				}
				// Names outside the four known attributes return false, so this handler does not
				// keep them.
				return false;
			}
		});
		skipChildren(reader);
	}

	public SizeAttributes()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (size != null)
			writer.writeUriAttribute("size", size);
		// A NaN length is skipped, so a missing attribute stays missing when written back.
		if (!FloatUtil.isNaN(height))
			writer.writeUriAttribute("height", NumberParser.formatDouble(height));
		if (!FloatUtil.isNaN(width))
			writer.writeUriAttribute("width", NumberParser.formatDouble(width));
		if (units != null)
			writer.writeUriAttribute("units", units);
		writer.writeEndElement();
	}
}

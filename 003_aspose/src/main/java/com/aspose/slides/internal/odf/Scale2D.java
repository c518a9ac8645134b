/*
 * Holds a pair of RatioValue elements, sx and sy, that are either parsed from child elements of
 * the same names or created as defaults. writeTo writes both back as children with the "a"
 * argument, between writeAttribute and endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Scale2D extends ElementReader
{
	private RatioValue sx;
	private RatioValue sy;

	/**
	 * Each name's position here is its switch case: sx is 0 and sy is 1.
	 */
	private static final NameIndex scaleNames = new NameIndex("sx", "sy");

	public Scale2D(XmlReader reader) 
	{
		readChildren(reader, new ChildHandler2() 
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (scaleNames.indexOf(reader.getLocalName())) 
				{
				case 0:
					sx = new RatioValue(reader);
					break;
				case 1:
					sy = new RatioValue(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Both ratios start as default RatioValue objects, so writeTo has a value for each child it
	 * writes.
	 */
	public Scale2D()
	{
		sx = new RatioValue();
		sy = new RatioValue();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String namespaceId)
	{
		writer.writeAttribute(name, namespaceId, null);

		sx.writeTo("a", writer, "sx");
		sy.writeTo("a", writer, "sy");

		writer.endElement();
	}

	public final RatioValue getSx() 
	{
		return sx;
	}

	public final RatioValue getSy() 
	{
		return sy;
	}
}

/*
 * Holds one adjust entry: an integer index and a floating-point value, read from the "idx" and
 * "val" attributes, with any child content skipped. writeTo emits both attributes every time and
 * omits neither based on a default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AdjustValue extends ElementReader
{
	/**
	 * Stays 0 when the "idx" attribute is absent.
	 */
	private long idx;
	private double val;

	private static final NameIndex ATTRIBUTES = new NameIndex("idx", "val");

	public AdjustValue(XmlReader reader)
	{
		initFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (ATTRIBUTES.indexOf(attrName))
				{
					case 0:
						idx = ElementReader.parseLong(attrValue);
						return true;

					case 1:
						val = ElementReader.parseDouble(attrValue);
						return true;

					default:
						return false;
				}
			}
		});

		// Child nodes are consumed without being stored, so they are not written back.
		skipChildren(reader);
	}

	public AdjustValue()
	{
		initFields();
	}

	private void initFields()
	{
		// NaN is what val holds until a "val" attribute is read.
		val = Double.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("idx", NumberParser.toString(idx));
		writer.writeUriAttribute("val", NumberParser.toString(val));
		writer.endElement();
	}

	public final long getIdx()
	{
		return idx;
	}

	public final double getVal()
	{
		return val;
	}
}

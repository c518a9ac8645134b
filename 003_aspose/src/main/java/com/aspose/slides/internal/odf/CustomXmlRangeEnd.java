/*
 * Reads an end-marker element that carries only a w_Id attribute and keeps that value as an int.
 * Child content is skipped on read and is not kept. writeTo writes the element back with w:id as
 * its only attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * CustomXmlRangeEnd
 */
public class CustomXmlRangeEnd extends ElementReader
{
	private int id;

	private static final NameIndex attrNames = new NameIndex(
		"w_Id"
		);

	/**
	 *  ctor
	 */
	public CustomXmlRangeEnd()
	{
	}

	/**
	 *  ctor
	 */
	public CustomXmlRangeEnd(XmlReader r)
	{
		readAttributes(r, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_Id
				// The value is parsed as a plain int. An element without this attribute keeps id
				// at its default of 0.
				CustomXmlRangeEnd.this.id = NumberParser.parseInt(value);
				return true;
			default:
				return false;
			}
		}});

		skipChildren(r);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String name)
	{
		w.writeAttribute(prefix, name, null);
		// w:id is written on every call, so a marker read without an id is written back with
		// w:id="0".
		w.writeUriAttribute("w:id", NumberParser.formatInt(id));
		w.writeEndElement();
	}
}

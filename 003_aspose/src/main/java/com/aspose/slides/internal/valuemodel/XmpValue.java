package com.aspose.slides.internal.valuemodel;

/**
 * A typed value of an XMP property (text, boolean, integer, date or URI); each kind checks its
 * text when made and writes itself in the XMP form of its type.
 */
public abstract class XmpValue implements XmlWritable
{
	@Override
	public String toString()
	{
		return toXmlString();
	}
}

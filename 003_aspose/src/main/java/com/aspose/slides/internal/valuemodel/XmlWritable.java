package com.aspose.slides.internal.valuemodel;

/**
 * A value that writes itself as XML element content.
 */
public interface XmlWritable
{
	/**
	 * The value as XML text, with markup characters escaped.
	 */
	String toXmlString();
}

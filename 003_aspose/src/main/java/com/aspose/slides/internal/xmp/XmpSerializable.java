package com.aspose.slides.internal.xmp;

/**
 * An XMP structure that writes its properties as child elements, one per line, without an
 * element of its own around them.
 */
public interface XmpSerializable
{
	/**
	 * The properties as XML child elements.
	 */
	String serializeAttributes();
}

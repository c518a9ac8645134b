package com.aspose.slides.internal.metadatabase;

/**
 * Base of the items of a metadata block; each item writes itself as XML text.
 */
public abstract class MetadataItem
{
	/**
	 * Returns the XML text of this item.
	 */
	public abstract String toXml();
}

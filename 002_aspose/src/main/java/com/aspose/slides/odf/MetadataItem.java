package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A metadata item element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class MetadataItem extends PreservedElement
{
	public MetadataItem()
	{
	}

	public MetadataItem(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new MetadataItem for its owner.
	 */
	public abstract static class MetadataFactory extends MulticastDelegate
	{
		public abstract MetadataItem create();
	}

	/**
	 * Hands a MetadataItem to its owner.
	 */
	public abstract static class MetadataConsumer extends MulticastDelegate
	{
		public abstract void accept(MetadataItem item1);
	}
}

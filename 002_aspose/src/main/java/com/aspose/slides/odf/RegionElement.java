package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A region element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RegionElement extends PreservedElement
{
	public RegionElement()
	{
	}

	public RegionElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new RegionElement for its owner.
	 */
	public abstract static class Factory extends MulticastDelegate
	{
		public abstract RegionElement create();
	}

	/**
	 * Hands a RegionElement to its owner.
	 */
	public abstract static class RegionElementSetter extends MulticastDelegate
	{
		public abstract void apply(RegionElement region);
	}
}

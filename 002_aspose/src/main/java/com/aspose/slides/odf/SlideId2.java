package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The p:sldId element, a slide id. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SlideId2 extends PreservedElement
{
	public SlideId2()
	{
	}

	public SlideId2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SlideId2 for its owner.
	 */
	public abstract static class Factory extends MulticastDelegate
	{
		public abstract SlideId2 create();
	}

	/**
	 * Hands a SlideId2 to its owner.
	 */
	public abstract static class Setter extends MulticastDelegate
	{
		public abstract void apply(SlideId2 value);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:rangeSet element, a range set. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class RangeSet extends PreservedElement
{
	public RangeSet()
	{
	}

	public RangeSet(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new RangeSet for its owner.
	 */
	public abstract static class RangeFactory extends MulticastDelegate
	{
		public abstract RangeSet create();
	}

	/**
	 * Hands a RangeSet to its owner.
	 */
	public abstract static class RangeAppender extends MulticastDelegate
	{
		public abstract void append(RangeSet child);
	}
}

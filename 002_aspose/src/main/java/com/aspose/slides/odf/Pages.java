package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A pages element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class Pages extends PreservedElement
{
	public Pages()
	{
	}

	public Pages(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new Pages for its owner.
	 */
	public abstract static class PagesFactory extends MulticastDelegate
	{
		public abstract Pages create();
	}

	/**
	 * Hands a Pages to its owner.
	 */
	public abstract static class PagesSetter extends MulticastDelegate
	{
		public abstract void set(Pages value);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The text:page element, a page number. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PageNumber extends PreservedElement
{
	public PageNumber()
	{
	}

	public PageNumber(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new PageNumber for its owner.
	 */
	public abstract static class PageFactory extends MulticastDelegate
	{
		public abstract PageNumber create();
	}

	/**
	 * Hands a PageNumber to its owner.
	 */
	public abstract static class PageConsumer extends MulticastDelegate
	{
		public abstract void accept(PageNumber item);
	}
}

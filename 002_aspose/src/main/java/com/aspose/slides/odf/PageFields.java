package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A page fields element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class PageFields extends PreservedElement
{
	public PageFields()
	{
	}

	public PageFields(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new PageFields for its owner.
	 */
	public abstract static class PageFieldsSupplier extends MulticastDelegate
	{
		public abstract PageFields produce();
	}

	/**
	 * Hands a PageFields to its owner.
	 */
	public abstract static class PageFieldsConsumer extends MulticastDelegate
	{
		public abstract void accept(PageFields pageFields1);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A page setup element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class PageSetup2 extends PreservedElement
{
	public PageSetup2()
	{
	}

	public PageSetup2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new PageSetup2 for its owner.
	 */
	public abstract static class PageSetupSupplier extends MulticastDelegate
	{
		public abstract PageSetup2 get();
	}

	/**
	 * Hands a PageSetup2 to its owner.
	 */
	public abstract static class PageSetupConsumer extends MulticastDelegate
	{
		public abstract void accept(PageSetup2 value);
	}
}

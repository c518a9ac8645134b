package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A print options element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class PrintOptions2 extends PreservedElement
{
	public PrintOptions2()
	{
	}

	public PrintOptions2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new PrintOptions2 for its owner.
	 */
	public abstract static class PrintOptionsSupplier extends MulticastDelegate
	{
		public abstract PrintOptions2 get();
	}

	/**
	 * Hands a PrintOptions2 to its owner.
	 */
	public abstract static class PrintOptionsConsumer extends MulticastDelegate
	{
		public abstract void accept(PrintOptions2 value);
	}
}

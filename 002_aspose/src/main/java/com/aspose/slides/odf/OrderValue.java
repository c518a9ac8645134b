package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * An order value element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class OrderValue extends PreservedElement
{
	public OrderValue()
	{
	}

	public OrderValue(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new OrderValue for its owner.
	 */
	public abstract static class OrderSupplier extends MulticastDelegate
	{
		public abstract OrderValue create();
	}

	/**
	 * Hands a OrderValue to its owner.
	 */
	public abstract static class OrderConsumer extends MulticastDelegate
	{
		public abstract void apply(OrderValue orderValue);
	}
}

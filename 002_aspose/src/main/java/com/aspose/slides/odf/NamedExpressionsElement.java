package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A named expressions element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class NamedExpressionsElement extends PreservedElement
{
	public NamedExpressionsElement()
	{
	}

	public NamedExpressionsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new NamedExpressionsElement for its owner.
	 */
	public abstract static class Supplier extends MulticastDelegate
	{
		public abstract NamedExpressionsElement create();
	}

	/**
	 * Hands a NamedExpressionsElement to its owner.
	 */
	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(NamedExpressionsElement obj);
	}
}

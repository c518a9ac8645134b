package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A sets element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class SetsElement extends PreservedElement
{
	public SetsElement()
	{
	}

	public SetsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SetsElement for its owner.
	 */
	public abstract static class SetsSupplier extends MulticastDelegate
	{
		public abstract SetsElement produce();
	}

	/**
	 * Hands a SetsElement to its owner.
	 */
	public abstract static class SetsConsumer extends MulticastDelegate
	{
		public abstract void accept(SetsElement object);
	}
}

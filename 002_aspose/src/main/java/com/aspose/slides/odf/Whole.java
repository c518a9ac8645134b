package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A whole element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class Whole extends PreservedElement
{
	public Whole()
	{
	}

	public Whole(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new Whole for its owner.
	 */
	public abstract static class WholeSupplier extends MulticastDelegate
	{
		public abstract Whole get();
	}

	/**
	 * Hands a Whole to its owner.
	 */
	public abstract static class WholeSetter extends MulticastDelegate
	{
		public abstract void run(Whole w);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * An outline pr element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class OutlinePr extends PreservedElement
{
	public OutlinePr()
	{
	}

	public OutlinePr(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new OutlinePr for its owner.
	 */
	public abstract static class OutlinePrFactory extends MulticastDelegate
	{
		public abstract OutlinePr create();
	}

	/**
	 * Hands a OutlinePr to its owner.
	 */
	public abstract static class OutlinePrSink extends MulticastDelegate
	{
		public abstract void accept(OutlinePr param);
	}
}

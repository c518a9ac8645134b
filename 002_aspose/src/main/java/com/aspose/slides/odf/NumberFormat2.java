package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A number format element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class NumberFormat2 extends PreservedElement
{
	public NumberFormat2()
	{
	}

	public NumberFormat2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new NumberFormat2 for its owner.
	 */
	public abstract static class NumberFormatFactory extends MulticastDelegate
	{
		public abstract NumberFormat2 create();
	}

	/**
	 * Hands a NumberFormat2 to its owner.
	 */
	public abstract static class NumberFormatSetter extends MulticastDelegate
	{
		public abstract void set(NumberFormat2 argument);
	}
}

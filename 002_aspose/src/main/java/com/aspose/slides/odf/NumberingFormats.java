package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A numbering formats element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class NumberingFormats extends PreservedElement
{
	public NumberingFormats()
	{
	}

	public NumberingFormats(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new NumberingFormats for its owner.
	 */
	public abstract static class NumberingFormatsFactory extends MulticastDelegate
	{
		public abstract NumberingFormats create();
	}

	/**
	 * Hands a NumberingFormats to its owner.
	 */
	public abstract static class NumberingFormatsAdder extends MulticastDelegate
	{
		public abstract void add(NumberingFormats value);
	}
}

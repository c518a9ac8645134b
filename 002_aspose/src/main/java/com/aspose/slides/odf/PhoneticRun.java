package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:rPh element, a phonetic run. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PhoneticRun extends PreservedElement
{
	public PhoneticRun()
	{
	}

	public PhoneticRun(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new PhoneticRun for its owner.
	 */
	public abstract static class Producer extends MulticastDelegate
	{
		public abstract PhoneticRun create();
	}

	/**
	 * Hands a PhoneticRun to its owner.
	 */
	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(PhoneticRun phoneticRun);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A period value element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class PeriodValue extends PreservedElement
{
	public PeriodValue()
	{
	}

	public PeriodValue(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new PeriodValue for its owner.
	 */
	public abstract static class PeriodSupplier extends MulticastDelegate
	{
		public abstract PeriodValue create();
	}

	/**
	 * Hands a PeriodValue to its owner.
	 */
	public abstract static class PeriodConsumer extends MulticastDelegate
	{
		public abstract void apply(PeriodValue periodValue);
	}
}

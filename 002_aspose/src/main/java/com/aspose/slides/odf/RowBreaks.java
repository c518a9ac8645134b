package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A row breaks element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RowBreaks extends PreservedElement
{
	public RowBreaks()
	{
	}

	public RowBreaks(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new RowBreaks for its owner.
	 */
	public abstract static class RowBreaksFactory extends MulticastDelegate
	{
		public abstract RowBreaks create();
	}

	/**
	 * Hands a RowBreaks to its owner.
	 */
	public abstract static class RowBreaksApplier extends MulticastDelegate
	{
		public abstract void apply(RowBreaks rowBreaks);
	}

	/**
	 * Makes a new RowBreaks for its owner.
	 */
	public abstract static class RowBreaksSupplier extends MulticastDelegate
	{
		public abstract RowBreaks produce();
	}

	/**
	 * Hands a RowBreaks to its owner.
	 */
	public abstract static class RowBreaksConsumer extends MulticastDelegate
	{
		public abstract void accept(RowBreaks value);
	}
}

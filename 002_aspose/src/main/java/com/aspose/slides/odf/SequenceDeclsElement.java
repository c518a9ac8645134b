package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A sequence decls element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class SequenceDeclsElement extends PreservedElement
{
	public SequenceDeclsElement()
	{
	}

	public SequenceDeclsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SequenceDeclsElement for its owner.
	 */
	public abstract static class SequenceDeclsFactory extends MulticastDelegate
	{
		public abstract SequenceDeclsElement create();
	}

	/**
	 * Hands a SequenceDeclsElement to its owner.
	 */
	public abstract static class SequenceDeclsConsumer extends MulticastDelegate
	{
		public abstract void apply(SequenceDeclsElement obj);
	}
}

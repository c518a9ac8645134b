package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The table:subtotal-field element, a subtotal field. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SubtotalField extends PreservedElement
{
	public SubtotalField()
	{
	}

	public SubtotalField(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SubtotalField for its owner.
	 */
	public abstract static class Factory extends MulticastDelegate
	{
		public abstract SubtotalField create();
	}

	/**
	 * Hands a SubtotalField to its owner.
	 */
	public abstract static class Adder extends MulticastDelegate
	{
		public abstract void add(SubtotalField value);
	}
}

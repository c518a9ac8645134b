package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The table:data-pilot-member element, a pivot member. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PivotMember extends PreservedElement
{
	public PivotMember()
	{
	}

	public PivotMember(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new PivotMember for its owner.
	 */
	public abstract static class ElementFactory extends MulticastDelegate
	{
		public abstract PivotMember createElement();
	}

	/**
	 * Hands a PivotMember to its owner.
	 */
	public abstract static class ElementHandler extends MulticastDelegate
	{
		public abstract void accept(PivotMember element);
	}
}

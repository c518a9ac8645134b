package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A sheet protection element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class SheetProtection2 extends PreservedElement
{
	public SheetProtection2()
	{
	}

	public SheetProtection2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SheetProtection2 for its owner.
	 */
	public abstract static class SheetProtectionSupplier extends MulticastDelegate
	{
		public abstract SheetProtection2 produce();
	}

	/**
	 * Hands a SheetProtection2 to its owner.
	 */
	public abstract static class SheetProtectionConsumer extends MulticastDelegate
	{
		public abstract void accept(SheetProtection2 value);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A sheet protection element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class SheetProtection extends PreservedElement
{
	public SheetProtection()
	{
	}

	public SheetProtection(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SheetProtection for its owner.
	 */
	public abstract static class SheetProtectionFactory extends MulticastDelegate
	{
		public abstract SheetProtection create();
	}

	/**
	 * Hands a SheetProtection to its owner.
	 */
	public abstract static class SheetProtectionConsumer extends MulticastDelegate
	{
		public abstract void accept(SheetProtection sp);
	}

	/**
	 * The same as writeElement, under the name the worksheet writes this child with.
	 */
	public void writeElements(String prefix, XmlWriter writer, String name)
	{
		writeElement(prefix, writer, name);
	}
}

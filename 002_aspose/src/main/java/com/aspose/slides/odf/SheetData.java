package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:sheetData element, a sheet data. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SheetData extends PreservedElement
{
	public SheetData()
	{
	}

	public SheetData(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SheetData for its owner.
	 */
	public abstract static class ElementFactory extends MulticastDelegate
	{
		public abstract SheetData create();
	}

	/**
	 * Hands a SheetData to its owner.
	 */
	public abstract static class ElementAction extends MulticastDelegate
	{
		public abstract void apply(SheetData value);
	}
}

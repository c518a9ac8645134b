package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The table:sort-by element, a sort entry. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SortEntry extends PreservedElement
{
	public SortEntry()
	{
	}

	public SortEntry(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SortEntry for its owner.
	 */
	public abstract static class EntryFactory extends MulticastDelegate
	{
		public abstract SortEntry create();
	}

	/**
	 * Hands a SortEntry to its owner.
	 */
	public abstract static class EntryAdder extends MulticastDelegate
	{
		public abstract void add(SortEntry value);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:tableStyle element, a table style. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableStyle2 extends PreservedElement
{
	public TableStyle2()
	{
	}

	public TableStyle2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new TableStyle2 for its owner.
	 */
	public abstract static class TableStyleFactory extends MulticastDelegate
	{
		public abstract TableStyle2 produce();
	}

	/**
	 * Hands a TableStyle2 to its owner.
	 */
	public abstract static class TableStyleCollector extends MulticastDelegate
	{
		public abstract void apply(TableStyle2 item);
	}
}

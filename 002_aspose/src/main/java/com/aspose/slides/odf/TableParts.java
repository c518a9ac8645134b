package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A table parts element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class TableParts extends PreservedElement
{
	public TableParts()
	{
	}

	public TableParts(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new TableParts for its owner.
	 */
	public abstract static class TablePartsSupplier extends MulticastDelegate
	{
		public abstract TableParts create();
	}

	/**
	 * Hands a TableParts to its owner.
	 */
	public abstract static class TablePartsConsumer extends MulticastDelegate
	{
		public abstract void accept(TableParts value);
	}
}

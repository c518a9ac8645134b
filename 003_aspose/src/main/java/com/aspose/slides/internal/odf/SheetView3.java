package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A custom sheet view of a worksheet (customSheetView: a named view with its pane, selection,
 * breaks and print settings). It is kept whole as raw outer XML and written back verbatim (see
 * NamespaceScope).
 */
public class SheetView3 extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public SheetView3(XmlReader reader)
	{
		super(reader);
	}
}

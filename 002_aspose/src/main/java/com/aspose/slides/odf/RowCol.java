package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A row col element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RowCol extends PreservedElement
{
	public RowCol()
	{
	}

	public RowCol(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A revision cell value element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RevisionCellValue extends PreservedElement
{
	public RevisionCellValue()
	{
	}

	public RevisionCellValue(XmlReader reader)
	{
		super(reader);
	}
}

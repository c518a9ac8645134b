package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:table-formula element, a table formula. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableFormulaElement extends PreservedElement
{
	public TableFormulaElement()
	{
	}

	public TableFormulaElement(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The movement element, a table movement. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableMovement extends PreservedElement
{
	public TableMovement()
	{
	}

	public TableMovement(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The twoCellAnchor element, a two cell anchor. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TwoCellAnchor extends PreservedElement
{
	public TwoCellAnchor()
	{
	}

	public TwoCellAnchor(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number:number-style, a numeric format made of number, scientific-number or fraction parts,
 * text parts, text properties and maps. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class NumberStyle2 extends PreservedElement
{
	public NumberStyle2()
	{
	}

	public NumberStyle2(XmlReader reader)
	{
		super(reader);
	}
}

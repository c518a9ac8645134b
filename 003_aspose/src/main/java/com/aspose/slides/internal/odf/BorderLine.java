package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One border of a table style cell (a:left, a:right, a:top, a:bottom, a:insideH, a:insideV,
 * a:tl2br, a:tr2bl of a:tcBdr): a themeable line style, either a full a:ln or an a:lnRef, under
 * the name the borders element uses.
 */
public class BorderLine extends ThemeableLineStyle
{
	/**
	 * Reads the border and its line choice from the reader positioned on the element.
	 */
	public BorderLine(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * A new border with no line chosen yet; createLineStyle picks one.
	 */
	public BorderLine()
	{
	}
}

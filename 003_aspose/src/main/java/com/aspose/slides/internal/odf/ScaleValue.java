package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A DrawingML percentage color modifier such as a:alpha, a:tint, a:lumMod or a:satOff: one "val"
 * attribute in percent units ("50%" or 50000 both give 50), NaN when unset. Reading and writing
 * are those of PercentageValue.
 */
public class ScaleValue extends PercentageValue
{
	public ScaleValue(XmlReader reader)
	{
		super(reader);
	}

	public ScaleValue()
	{
	}
}

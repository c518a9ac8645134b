package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML text underline fill a:uFill: one fill choice (noFill, solidFill, gradFill,
 * blipFill, pattFill or grpFill), read and written as FillProperties does.
 */
public class FillProperties2 extends FillProperties
{
	public FillProperties2(XmlReader reader)
	{
		super(reader);
	}

	public FillProperties2()
	{
	}
}

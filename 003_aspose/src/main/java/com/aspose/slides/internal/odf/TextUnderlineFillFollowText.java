package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:uFillTx, which makes the underline fill follow the text fill.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class TextUnderlineFillFollowText extends DrawingMlElement
{
	public TextUnderlineFillFollowText(XmlReader reader)
	{
		super(reader);
	}

	public TextUnderlineFillFollowText()
	{
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:uLnTx, which makes the underline line follow the text line.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class TextUnderlineLineFollowText extends DrawingMlElement
{
	public TextUnderlineLineFollowText(XmlReader reader)
	{
		super(reader);
	}

	public TextUnderlineLineFollowText()
	{
	}
}

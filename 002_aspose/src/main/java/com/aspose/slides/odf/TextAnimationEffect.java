package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The hide-text element, a text animation effect. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TextAnimationEffect extends PreservedElement
{
	public TextAnimationEffect()
	{
	}

	public TextAnimationEffect(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The timing element anim:animateMotion, an animation that moves its target along a path. Its
 * attributes and children are carried through unchanged (see PreservedElement).
 */
public class AnimateMotionElement extends PreservedElement
{
	public AnimateMotionElement()
	{
	}

	public AnimateMotionElement(XmlReader reader)
	{
		super(reader);
	}
}

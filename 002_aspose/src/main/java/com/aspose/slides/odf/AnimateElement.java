package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The timing element anim:animate, an animation that changes one attribute of its target over
 * time. Its attributes and children are carried through unchanged (see PreservedElement).
 */
public class AnimateElement extends PreservedElement
{
	public AnimateElement()
	{
	}

	public AnimateElement(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The timing element anim:audio, a sound played as part of an animation sequence. Its attributes
 * and children are carried through unchanged (see PreservedElement).
 */
public class AudioElement extends PreservedElement
{
	public AudioElement()
	{
	}

	public AudioElement(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The scene element, a scene. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SceneElement extends PreservedElement
{
	public SceneElement()
	{
	}

	public SceneElement(XmlReader reader)
	{
		super(reader);
	}
}

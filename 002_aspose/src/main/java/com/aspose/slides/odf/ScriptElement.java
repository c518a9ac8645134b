package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:script element, a script. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ScriptElement extends PreservedElement
{
	public ScriptElement()
	{
	}

	public ScriptElement(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The radio element, a radio control. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class RadioControl extends PreservedElement
{
	public RadioControl()
	{
	}

	public RadioControl(XmlReader reader)
	{
		super(reader);
	}
}

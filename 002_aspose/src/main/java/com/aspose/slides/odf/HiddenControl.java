package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:hidden element of a form, a hidden control. Its attributes and children are carried
 * through unchanged (see PreservedElement).
 */
public class HiddenControl extends PreservedElement
{
	public HiddenControl()
	{
	}

	public HiddenControl(XmlReader reader)
	{
		super(reader);
	}
}

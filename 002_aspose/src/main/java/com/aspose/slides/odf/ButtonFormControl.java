package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:button element of a form, a push button. Its attributes and children are carried
 * through unchanged (see PreservedElement).
 */
public class ButtonFormControl extends PreservedElement
{
	public ButtonFormControl()
	{
	}

	public ButtonFormControl(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:formatted-text element of a form, a formatted text field. Its attributes and children are carried
 * through unchanged (see PreservedElement).
 */
public class FormattedTextControl extends PreservedElement
{
	public FormattedTextControl()
	{
	}

	public FormattedTextControl(XmlReader reader)
	{
		super(reader);
	}
}

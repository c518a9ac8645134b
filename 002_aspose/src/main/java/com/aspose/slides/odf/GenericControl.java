package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:generic-control element of a form, a generic control. Its attributes and children are carried
 * through unchanged (see PreservedElement).
 */
public class GenericControl extends PreservedElement
{
	public GenericControl()
	{
	}

	public GenericControl(XmlReader reader)
	{
		super(reader);
	}
}

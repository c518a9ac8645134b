package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:grpFill, a fill that takes the fill of the group the shape belongs to.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class GroupFill extends DrawingMlElement
{
	public GroupFill(XmlReader reader)
	{
		super(reader);
	}

	public GroupFill()
	{
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A group shape, draw:g, under the name covered table cells use. Reading and writing are those of
 * GroupShape3, which the other shape containers use for the same element.
 */
public class GroupElement extends GroupShape3
{
	public GroupElement(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A revision comment element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RevisionComment extends PreservedElement
{
	public RevisionComment()
	{
	}

	public RevisionComment(XmlReader reader)
	{
		super(reader);
	}
}

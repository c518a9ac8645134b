package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A revision format element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RevisionFormat extends PreservedElement
{
	public RevisionFormat()
	{
	}

	public RevisionFormat(XmlReader reader)
	{
		super(reader);
	}
}

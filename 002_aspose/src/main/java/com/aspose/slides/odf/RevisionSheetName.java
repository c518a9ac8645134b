package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A revision sheet name element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RevisionSheetName extends PreservedElement
{
	public RevisionSheetName()
	{
	}

	public RevisionSheetName(XmlReader reader)
	{
		super(reader);
	}
}

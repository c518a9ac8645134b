package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A revision defined name element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RevisionDefinedName extends PreservedElement
{
	public RevisionDefinedName()
	{
	}

	public RevisionDefinedName(XmlReader reader)
	{
		super(reader);
	}
}

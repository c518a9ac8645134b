package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A revision move element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RevisionMove extends PreservedElement
{
	public RevisionMove()
	{
	}

	public RevisionMove(XmlReader reader)
	{
		super(reader);
	}
}

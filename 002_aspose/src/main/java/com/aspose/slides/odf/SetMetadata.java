package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ms element, a set metadata. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SetMetadata extends PreservedElement
{
	public SetMetadata()
	{
	}

	public SetMetadata(XmlReader reader)
	{
		super(reader);
	}
}

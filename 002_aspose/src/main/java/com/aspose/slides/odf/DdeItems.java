package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ddeItems element of a DDE link, the items it links with their values. Its attributes and
 * children are carried through unchanged (see PreservedElement).
 */
public class DdeItems extends PreservedElement
{
	public DdeItems()
	{
	}

	public DdeItems(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A revision query table element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class RevisionQueryTable extends PreservedElement
{
	public RevisionQueryTable()
	{
	}

	public RevisionQueryTable(XmlReader reader)
	{
		super(reader);
	}
}

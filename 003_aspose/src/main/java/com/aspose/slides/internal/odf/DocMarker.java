package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The document moniker docMk of the PowerPoint 2013 command namespaces (pc:docMk, ac:docMk): the
 * first step of a change target's path, naming the document itself. It has no attributes and no
 * children, so it is read by skipping its content and written back as an empty element under the
 * prefix and name its parent gives.
 */
public class DocMarker extends EmptyMarkElement
{
	public DocMarker(XmlReader reader)
	{
		super(reader);
	}

	public DocMarker()
	{
	}
}

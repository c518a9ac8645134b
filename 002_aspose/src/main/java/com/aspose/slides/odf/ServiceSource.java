package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The source-service element, a service source. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ServiceSource extends PreservedElement
{
	public ServiceSource()
	{
	}

	public ServiceSource(XmlReader reader)
	{
		super(reader);
	}
}

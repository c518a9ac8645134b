package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A child element that its parent does not model (xsd:any content): it is kept whole as raw
 * outer XML and written back verbatim (see NamespaceScope).
 */
public class AnyElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public AnyElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * An empty element, which writes nothing until content is set.
	 */
	public AnyElement()
	{
		setContent("");
	}
}

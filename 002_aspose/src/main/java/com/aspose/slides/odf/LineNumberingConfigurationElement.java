package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:linenumbering-configuration, the line numbering settings of a document with its
 * separator child. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class LineNumberingConfigurationElement extends PreservedElement
{
	public LineNumberingConfigurationElement()
	{
	}

	public LineNumberingConfigurationElement(XmlReader reader)
	{
		super(reader);
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A tracked formatting change of ODF text, text:format-change, which like text:insertion holds
 * only its office:change-info. Reading and writing are those of ChangeInfoElement.
 */
public class FormatChangeElement extends ChangeInfoElement
{
	public FormatChangeElement(XmlReader reader)
	{
		super(reader);
	}
}

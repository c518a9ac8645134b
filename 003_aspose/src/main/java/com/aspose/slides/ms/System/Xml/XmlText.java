package com.aspose.slides.ms.System.Xml;

/**
 * A text node (the runtime's XmlText): the character content of an element, made by
 * XmlDocument.createTextNode and by loading.
 */
public class XmlText extends XmlCharacterData
{
	XmlText(String text, XmlDocument doc)
	{
		super(XmlNodeType.Text, null, text, doc);
	}
}

/*
 * Reads one w_Val string from an element, skips its children, and writes the element back with
 * that value as w:val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * LanguageElement
 */
public class LanguageElement extends ElementReader
{
	private String value;

	private static final NameIndex attrNames = new NameIndex(
		"w_Val"
		);

	/**
	 *  ctor
	 */
	public LanguageElement()
	{
	}

	/**
	 *  ctor
	 */
	public LanguageElement(XmlReader r)
	{
		readAttributes(r, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_Val
				// If the element has no w_Val, value stays null.
				LanguageElement.this.value = value;
				return true;
			default:
				return false;
			}
		}});

		skipChildren(r);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String name)
	{
		w.writeAttribute(prefix, name, null);
		// Written without a null check, unlike LanguageElement2, which omits each attribute that
		// was not set.
		w.writeUriAttribute("w:val", value);
		w.writeEndElement();
	}
}

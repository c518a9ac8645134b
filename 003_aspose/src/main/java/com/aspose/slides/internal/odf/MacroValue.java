/*
 * Keeps the w_Val string of an element, discards its children on read, and writes the element back
 * with w:val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * MacroValue
 */
public class MacroValue extends ElementReader
{
	private String value;

	private static final NameIndex attrNames = new NameIndex(
		"w_Val"
		);

	/**
	 *  ctor
	 */
	public MacroValue()
	{
	}

	/**
	 *  ctor
	 */
	public MacroValue(XmlReader r)
	{
		readAttributes(r, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_Val
				// If the element has no w_Val, value stays null.
				MacroValue.this.value = value;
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
		// w:val is written on every call, whether or not a value was read.
		w.writeUriAttribute("w:val", value);
		w.writeEndElement();
	}
}

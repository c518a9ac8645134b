/*
 * Holds one w_Val attribute, which EnumValueConverter2 decodes into an int, and writes it back
 * through the same converter. Children are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * EnumValElement
 */
public class EnumValElement extends ElementReader
{
	private int value;

	private static final NameIndex attrNames = new NameIndex(
		"w_Val"
		);

	/**
	 *  ctor
	 */
	public EnumValElement()
	{
		initialize();
	}

	/**
	 *  ctor
	 */
	public EnumValElement(XmlReader r)
	{
		initialize();

		readAttributes(r, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_Val
				EnumValElement.this.value = EnumValueConverter2.parse(value);
				return true;
			default:
				return false;
			}
		}});

		skipChildren(r);
	}

	private void initialize()
	{
		// Zero also means the attribute is absent, and writeTo checks for it to decide whether to
		// emit w:val.
		value = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String name)
	{
		w.writeAttribute(prefix, name, null);
		// A value the converter decoded to 0 looks the same as no attribute, so the element is
		// then written with no w:val at all.
		if (value != 0) //w_val
		{
			w.writeUriAttribute("w:val", EnumValueConverter2.format(value));
		}
		w.writeEndElement();
	}
}

/*
 * Reads up to three optional string attributes (w_Val, w_EastAsia, w_Bidi) from an element and
 * skips its children. writeTo reproduces the element with only the attributes that were present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * LanguageElement2
 */
public class LanguageElement2 extends ElementReader
{
	private String value;
	private String eastAsia;
	private String bidi;

	private static final NameIndex attrNames = new NameIndex(
		"w_Val",
		"w_EastAsia",
		"w_Bidi"
		);

	/**
	 *  ctor
	 */
	public LanguageElement2()
	{
	}

	/**
	 *  ctor
	 */
	public LanguageElement2(XmlReader r)
	{
		// The fields start null and stay null for any attribute the element does not carry.
		readAttributes(r, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_Val
				LanguageElement2.this.value = value;
				return true;
			case 1://w_EastAsia
				LanguageElement2.this.eastAsia = value;
				return true;
			case 2://w_Bidi
				LanguageElement2.this.bidi = value;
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
		// Each attribute is written only when its field is non-null. For example, an element read
		// with just w_Bidi is written back with just w:bidi.
		if (value != null) //w_val
		{
			w.writeUriAttribute("w:val", value);
		}
		if (eastAsia != null) //w_eastAsia
		{
			w.writeUriAttribute("w:eastAsia", eastAsia);
		}
		if (bidi != null) //w_bidi
		{
			w.writeUriAttribute("w:bidi", bidi);
		}
		w.writeEndElement();
	}
}

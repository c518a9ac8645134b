/*
 * Reads a range marker with an integer w_Id and an optional w_DisplacedByCustomXml setting decoded
 * through DisplacedByCustomXmlConverter, and skips its children. writeTo writes the id back every
 * time and the setting only when it is non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * RangeMarker
 */
public class RangeMarker extends ElementReader
{
	/**
	 * 0 means the attribute was absent, and writeTo omits it in that case.
	 */
	private int displacedByCustomXml;
	private int id;

	private static final NameIndex attrNames = new NameIndex(
		"w_DisplacedByCustomXml",
		"w_Id"
		);

	/**
	 *  ctor
	 */
	public RangeMarker()
	{
		initialize();
	}

	/**
	 *  ctor
	 */
	public RangeMarker(XmlReader r)
	{
		initialize();

		readAttributes(r, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_DisplacedByCustomXml
				RangeMarker.this.displacedByCustomXml = DisplacedByCustomXmlConverter.parse(value);
				return true;
			case 1://w_Id
				// Without this attribute, id keeps its default of 0.
				RangeMarker.this.id = NumberParser.parseInt(value);
				return true;
			default:
				return false;
			}
		}});

		skipChildren(r);
	}

	private void initialize()
	{
		displacedByCustomXml = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String name)
	{
		w.writeAttribute(prefix, name, null);
		if (displacedByCustomXml != 0) //w_displacedByCustomXml
		{
			w.writeUriAttribute("w:displacedByCustomXml", DisplacedByCustomXmlConverter.format(displacedByCustomXml));
		}
		// w:id is written on every call, so a marker read without one comes back as w:id="0".
		w.writeUriAttribute("w:id", NumberParser.formatInt(id));
		w.writeEndElement();
	}
}

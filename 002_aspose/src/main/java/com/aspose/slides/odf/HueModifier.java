package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A DrawingML hue transform (a:hue, a:hueOff): its val attribute is an angle in 60000ths of a
 * degree and is held here in degrees, so "5400000" reads as 90.
 */
public class HueModifier extends ElementBase2
{
	private float value;

	private static final StringSwitchMap NAMES = new StringSwitchMap("val");

	public HueModifier(XmlReader reader)
	{
		super(reader);
	}

	public HueModifier()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if (NAMES.indexOf(getAttributeName(reader)) == 0)
				value = NumberParser.parseInt(reader.getValue()) / 60000f;
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// The element has no children; anything inside is passed over.
		while (reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
				return;
		}
	}

	@Override
	protected void reset()
	{
		// NaN marks an angle that was never read or set.
		value = Float.NaN;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Degrees back to 60000ths, rounded: 90 becomes 5400000.
		writer.writeAttributeString("val", NumberParser.toString(Math.round(value * 60000f)));
		writer.writeEndElement();
	}

	/**
	 * The angle in degrees.
	 */
	public float getValue()
	{
		return value;
	}

	public void setValue(float value)
	{
		this.value = value;
	}
}

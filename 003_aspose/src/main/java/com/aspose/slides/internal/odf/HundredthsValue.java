/*
 * Reads an integer val attribute that counts hundredths and keeps it as a float, then scales it
 * back by 100 on writing. NaN marks a value that was never given; in that case writeTo emits the
 * element without a val attribute. Child elements are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.common.PrecisionHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * This class represents values which multiplied by 100 will have integer
 * representation.
 */
public class HundredthsValue extends ElementReader
{
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val");

	private float value;

	public HundredthsValue(XmlReader reader)
	{
		initDefaults();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					// Divides by 100 in float, so val="2550" gives 25.5.
					case 0: value = NumberParser.parseInt(text) / 100.0f;
						return true;
				}
				return false;
			}
		});

		this.skipChildren(reader);
	}

	public HundredthsValue()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// NaN is the unset marker that writeTo checks before writing val.
		this.value = Float.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Multiplies by 100 and rounds, so 25.5 becomes 2550; normalizeInt with 14 is applied to
		// the rounded number before it is formatted.
		if (!FloatChecker.isNaN(value))
			writer.writeUriAttribute("val", NumberParser.formatInt(PrecisionHelper.normalizeInt(MathHelper.round(value * 100.0F), 14)));

		writer.writeEndElement();
	}

    /**
     * Gets and sets the actual value represented by this element.
     */
    public final float getValue()
	{
		return value;
	}

	public final void setValue(float value)
	{
		this.value = value;
	}
}

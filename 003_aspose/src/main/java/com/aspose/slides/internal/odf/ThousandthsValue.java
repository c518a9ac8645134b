/*
 * Reads a val attribute in either of two forms, a percentage with a trailing % or a plain number
 * of thousandths, into one float on the same scale. The writer's mapUris flag then picks which
 * form is written back. NaN means no value was given, and the element is then written without val.
 * Child elements are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.common.PrecisionHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * This class represents values which multiplied by 1000 will have integer
 * representation.
 */
public class ThousandthsValue extends ElementReader
{
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val");
	private float value;

	public ThousandthsValue(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					// "50%" gives 50 and "50000" gives 50000/1000 = 50, so both forms land on one
					// scale. An empty val text makes charAt(-1) throw
					// StringIndexOutOfBoundsException.
					case 0: value = text.charAt(text.length() - 1) == '%' ?
							NumberParser.parseFloat(StringHelper.substring(text, 0, text.length() - 1)) :
							NumberParser.parseFloat(text) / 1000f;
						return true;
				}
				return false;
			}
		});

		skipChildren(reader);
	}

	public ThousandthsValue()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		value = Float.NaN;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// For 12.5, the percentage form is formatFloat(12.5) followed by %, and the thousandths
		// form is round(12.5 * 1000) = 12500.
		if (!FloatChecker.isNaN(value))
			// Either a percentage string or the value in thousandths.
			if (writer.mapUris)
				writer.writeUriAttribute("val", StringHelper.concat(NumberParser.formatFloat(value), "%"));
			else
				writer.writeUriAttribute("val", NumberParser.formatInt(PrecisionHelper.normalizeInt(MathHelper.round(value * 1000.0F), 14)));

		writer.writeEndElement();
	}

	/**
	 * Gets and sets the actual value represented by this element.
	 * 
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

package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UInt32Converter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A SpreadsheetML colour (fgColor, bgColor, tabColor, color ...): the auto flag, an indexed or
 * theme colour number, an ARGB value and a tint. Unset values are left out when written: -1 for
 * auto, 0xFFFFFFFF for indexed, rgb and theme, and 0 for tint.
 */
public class ColorElement extends ElementBase2
{
	private byte auto;
	private long indexed;
	private long rgb;
	private long theme;
	private double tint;

	public static final long UNSET = 0xffffffffL;

	private static final StringSwitchMap NAMES = new StringSwitchMap("auto", "indexed", "rgb", "theme", "tint");

	public ColorElement(XmlReader reader)
	{
		super(reader);
	}

	public ColorElement()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String value = reader.getValue();
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					auto = NumberParser.parseBoolean(value) ? (byte)1 : 0;
					break;
				case 1:
					indexed = NumberParser.parseUInt(value);
					break;
				case 2:
					// Hexadecimal ARGB, for example "FF00FF00".
					rgb = UInt32Converter.parse(value, 0x203);
					break;
				case 3:
					theme = NumberParser.parseUInt(value);
					break;
				case 4:
					tint = parseDouble(value);
					break;
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// A colour has no children; anything inside is passed over.
		while (reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
				return;
		}
	}

	@Override
	protected void reset()
	{
		auto = -1;
		indexed = UNSET;
		rgb = UNSET;
		theme = UNSET;
		tint = 0;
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
		if (auto != -1)
			writer.writeAttributeString("auto", auto == 1 ? "1" : "0");
		if ((indexed & UNSET) != UNSET)
			writer.writeAttributeString("indexed", NumberParser.formatUInt(indexed));
		if ((rgb & UNSET) != UNSET)
			writer.writeAttributeString("rgb", UInt32Converter.format(rgb & UNSET, "X8"));
		if ((theme & UNSET) != UNSET)
			writer.writeAttributeString("theme", NumberParser.formatUInt(theme));
		if (tint != 0.0)
			writer.writeAttributeString("tint", NumberParser.formatDouble(tint));
		writer.writeEndElement();
	}

	/**
	 * Creates a colour for its owner to fill.
	 */
	public static abstract class ColorItemFactory extends MulticastDelegate
	{
		public abstract ColorElement create();
	}

	/**
	 * Adds a colour that was read or built elsewhere.
	 */
	public static abstract class Applier extends MulticastDelegate
	{
		public abstract void apply(ColorElement item);
	}

	/**
	 * Sets a colour that was read or built elsewhere.
	 */
	public static abstract class ColorSetter extends MulticastDelegate
	{
		public abstract void set(ColorElement value);
	}
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML pattern fill a:pattFill: a preset pattern ("prst", coded by ShadingPattern, 0 or
 * less when absent) and optional foreground (a:fgClr) and background (a:bgClr) colors.
 */
public class PatternFill4 extends ElementReader
{
	private byte presetType;
	private ColorChoice2 foreground;
	private ColorChoice2 background;

	/**
	 * The attribute name takes index 0 and the child names 1-2; the switches depend on this order.
	 */
	private static final NameIndex NAMES = new NameIndex("prst", "fgClr", "bgClr");

	public PatternFill4(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (NAMES.indexOf(name))
				{
				case 0:
					presetType = ShadingPattern.parse(value);
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 1:
					foreground = new ColorChoice2(reader);
					return true;
				case 2:
					background = new ColorChoice2(reader);
					return true;
				}
				return false;
			}
		});
	}

	public PatternFill4()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// 0 is "unknown" and -1 "not defined"; neither has a name in the schema.
		if (presetType > 0)
			writer.writeUriAttribute("prst", ShadingPattern.format(presetType));
		if (foreground != null)
			foreground.writeTo("a", writer, "fgClr");
		if (background != null)
			background.writeTo("a", writer, "bgClr");
		writer.writeEndElement();
	}

	/**
	 * Creates the foreground color; a second call throws.
	 */
	public final ColorChoice2 addForeground()
	{
		if (foreground != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <fgClr> element can be added.");
		foreground = new ColorChoice2();
		return foreground;
	}

	/**
	 * Creates the background color; a second call throws.
	 */
	public final ColorChoice2 addBackground()
	{
		if (background != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <bgClr> element can be added.");
		background = new ColorChoice2();
		return background;
	}

	public final byte getPresetType()
	{
		return presetType;
	}

	public final void setPresetType(byte value)
	{
		presetType = value;
	}

	public final ColorChoice2 getForeground()
	{
		return foreground;
	}

	public final ColorChoice2 getBackground()
	{
		return background;
	}
}

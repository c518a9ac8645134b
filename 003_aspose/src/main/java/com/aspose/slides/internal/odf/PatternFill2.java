/*
 * Holds a pattern fill element with a direction code and a pattern code. Defaults come first, the
 * "dir" and "pattern" attributes overwrite them, and children are skipped. writeTo writes each
 * attribute only when it differs from its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class PatternFill2 extends ElementReader
{
	public PatternFill2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		init();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// Direction names are resolved through ContentDirections, the same table that
					// supplies defaultDirection.
					case 0: direction = ContentDirections.indexOfName(value); return true;
					case 1: pattern = PatternTypes.indexOfName(value); return true;
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public PatternFill2()
	{
		init();
	}


	private int direction;
	private int pattern;

	/**
	 * Run by both constructors, so a new instance without attributes writes a bare element.
	 */
	private void init()
	{
		direction = defaultDirection;
		pattern = defaultPattern;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (direction != defaultDirection)
			writer.writeUriAttribute("dir", ContentDirections.nameOf(direction));
		if (pattern != defaultPattern)
			writer.writeUriAttribute("pattern", PatternTypes.nameOf(pattern));
		writer.writeEndElement();
	}


	/**
	 * Both defaults are computed once at class load; for example, a "pattern" of "diamond" is
	 * stored as defaultPattern and writes no attribute.
	 */
	public static final int defaultDirection = ContentDirections.indexOfName("l");
	public static final int defaultPattern = PatternTypes.indexOfName("diamond");

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}

	public final int getPattern()
	{
		return pattern;
	}

	public final void setPattern(int value)
	{
		pattern = value;
	}

	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"dir",
					"pattern",
					});
}

/*
 * Holds one colour-animation element: it reads the clrSpc and dir attributes and the cBhvr, by,
 * from and to children from an XML reader, and writeTo emits them again. An unset enum is held as
 * -1 and an absent child as null, and writeTo skips both, so output contains only what was read or
 * set. Each add method creates its optional child at most once.
 */
package com.aspose.slides.internal.odf;

public class AnimateColorElement extends ElementReader
{
	public AnimateColorElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// resetDefaults runs before the attributes are read, so an absent attribute keeps the -1
		// marker instead of Java's default 0.
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public final boolean handle(String name, String value)
			{
				// ATTRIBUTE_NAMES gives a name's position in one shared list: 0 and 1 are
				// attributes and 2 to 5 are child elements, so this handler returns false for
				// every other name.
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						colorSpace = ColorSpaceConverter.parse(value);
						return true;
					case 1:
						direction = ColorDirectionCodec.parse(value);
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public final boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// The same list resolves child names, for example cBhvr at 2. A repeated child
				// replaces the earlier one.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 2:
						behavior = new AnimateBehavior(reader);
						break;
					case 3:
						by = new ColorTransform(reader);
						break;
					case 4:
						from = new ColorChoice2(reader);
						break;
					case 5:
						to = new ColorChoice2(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public AnimateColorElement()
	{
		resetDefaults();
		// writeTo calls behavior.writeTo without a null check, so an element built without XML
		// starts with an empty behavior.
		behavior = new AnimateBehavior();
	}

	private void resetDefaults()
	{
		colorSpace = -1;
		direction = -1;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String tagName)
	{
		writer.writeAttribute(prefix, tagName, null);

		// Setting -1 through setColorSpace drops the attribute from the output.
		if (colorSpace != -1)
			writer.writeUriAttribute("clrSpc", ColorSpaceConverter.format(colorSpace));

		if (direction != -1)
			writer.writeUriAttribute("dir", ColorDirectionCodec.format(direction));

		// Children are written in the fixed order cBhvr, by, from, to, whatever order they were
		// read in.
		behavior.writeTo("p", writer, "cBhvr");

		if (by != null)
			by.writeTo("p", writer, "by");

		if (from != null)
			from.writeTo("p", writer, "from");

		if (to != null)
			to.writeTo("p", writer, "to");

		writer.writeEndElement();
	}

	public final ColorTransform addBy()
	{
		// A by child that was parsed from XML counts too, so addBy throws on such an element.
		if (by != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <by> element can be added.");

		return by = new ColorTransform();
	}

	public final ColorChoice2 addFrom()
	{
		if (from != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <from> element can be added.");

		return from = new ColorChoice2();
	}

	public final ColorChoice2 addTo()
	{
		if (to != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");

		return to = new ColorChoice2();
	}
	public final byte getColorSpace()
	{
		return colorSpace;
	}

	public final void setColorSpace(byte colorSpace)
	{
		this.colorSpace = colorSpace;
	}
	public final byte getDirection()
	{
		return direction;
	}

	public final void setDirection(byte direction)
	{
		this.direction = direction;
	}

	private byte colorSpace;
	private byte direction;

	public final AnimateBehavior getBehavior()
	{
		return behavior;
	}

	public final ColorTransform getBy()
	{
		return by;
	}

	public final ColorChoice2 getFrom()
	{
		return from;
	}

	public final ColorChoice2 getTo()
	{
		return to;
	}

	private AnimateBehavior behavior;
	private ColorTransform by;
	private ColorChoice2 from;
	private ColorChoice2 to;


	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex
	(
		"clrSpc", "dir",
		"cBhvr", "by", "from", "to"
	);
}

/*
 * Reads one animation event element's attributes and optional sound child from an XmlReader into
 * fields, and writes them back as an element through a UriMappingXmlReader. Each attribute is
 * found by its position in the shared name table and parsed by a matching converter, and the same
 * table also supplies the sound child's local name. Fields get their defaults before reading.
 * writeTo emits an optional attribute only when its field differs from that default, so a round
 * trip drops attributes that were given their default value explicitly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimationEvent extends ElementReader
{
	private String eventName;
	private int action;
	private int effect;
	private int direction;
	private int speed;
	private String startScale;
	private String href;
	private int type;
	private int show;
	private int actuate;
	private long verb;
	private SoundElement sound;
	/**
	 * These are set once in the static block from the converters' parse of the default names.
	 * writeTo compares against them to decide whether to emit the effect, direction, speed and
	 * xlink type attributes.
	 */
	public static final int defaultEffect;
	public static final int defaultDirection;
	public static final int defaultSpeed;
	public static final int defaultType;

	public AnimationEvent(XmlReader reader)
	{
		// Defaults must be in place before reading, because only attributes present on the element
		// overwrite them.
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// The case numbers are positions in attributeNames. A name matched by no listed
				// case falls to default and returns false.
				switch (attributeNames.indexOf(name))
				{
					case 0:
						{
							eventName = value;
							return true;
						}
					case 1:
						{
							action = ActionTypes.parse(value);
							return true;
						}
					case 2:
						{
							effect = Effect.parse(value);
							return true;
						}
					case 3:
						{
							direction = TransitionDirections.indexOfName(value);
							return true;
						}
					case 4:
						{
							speed = Speed.parse(value);
							return true;
						}
					case 5:
						{
							startScale = value;
							return true;
						}
					case 6:
						{
							href = value;
							return true;
						}
					case 7:
						{
							type = XlinkTypeConverter.parse(value);
							return true;
						}
					case 8:
						{
							show = LinkShowModeConverter.parse(value);
							return true;
						}
					case 9:
						{
							actuate = ActuateCodes.parse(value);
							return true;
						}
					case 10:
						{
							verb = parseUnsignedInt(value);
							return true;
						}
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader reader2)
			{
				// Position 11 in attributeNames is "sound", so the one table serves both the
				// attributes and this child's local name.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 11:
						{
							sound = new SoundElement(reader);
							return true;
						}
					default:
						return false;
				}
			}
		});
	}

	public AnimationEvent()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		action = 0;
		effect = defaultEffect;
		direction = defaultDirection;
		speed = defaultSpeed;
		startScale = "100%";
		type = defaultType;
		show = 0;
		actuate = 0;
		// 4294967295 marks an unset unsigned value
		verb = 4294967295L;
	}

	@Override
	public void writeTo(String tag, UriMappingXmlReader writer, String generationTag)
	{
		writer.writeAttribute(tag, generationTag, null);
		writer.writeUriAttribute("script:event-name", eventName);
		writer.writeUriAttribute("presentation:action", ActionTypes.format(action));
		// Example: a parsed speed of "medium" equals defaultSpeed and is not written, while any
		// other parsed speed is.
		if (effect != defaultEffect)
		{
			writer.writeUriAttribute("presentation:effect", Effect.format(effect));
		}
		if (direction != defaultDirection)
		{
			writer.writeUriAttribute("presentation:direction", TransitionDirections.nameOf(direction));
		}
		if (speed != defaultSpeed)
		{
			writer.writeUriAttribute("presentation:speed", Speed.format(speed));
		}
		// This compares the text exactly, so only the literal "100%" set in initDefaults or read
		// from the file is left out.
		if (!"100%".equals(startScale))
		{
			writer.writeUriAttribute("presentation:start-scale", startScale);
		}
		if (href != null)
		{
			writer.writeUriAttribute("xlink:href", href);
		}
		if (type != defaultType)
		{
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		}
		if (show != 0)
		{
			writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
		}
		if (actuate != 0)
		{
			writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(actuate));
		}
		// Only the low 32 bits are compared, so the unset marker from initDefaults suppresses the
		// attribute. A parsed verb of 3 is written as "3".
		if ((verb & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("presentation:verb", NumberParser.toUnsignedString(verb));
		}
		if (sound != null)
		{
			sound.writeTo("presentation", writer, "sound");
		}
		// This closes the element opened by writeAttribute, after the sound child has been written
		// inside it.
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("script:event-name", "presentation:action", "presentation:effect", "presentation:direction", "presentation:speed", "presentation:start-scale", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate", "presentation:verb", "sound");

	/**
	 * This runs after attributeNames is initialized, because static initializers run in textual
	 * order.
	 */
	static
	{
		defaultEffect = Effect.parse("none");
		defaultDirection = TransitionDirections.indexOfName("none");
		defaultSpeed = Speed.parse("medium");
		defaultType = XlinkTypeConverter.parse("simple");
	}
}

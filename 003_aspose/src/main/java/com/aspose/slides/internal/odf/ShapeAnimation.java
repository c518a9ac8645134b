/*
 * Parses an element's shape id, effect, direction, speed, delay, start scale and path id
 * attributes, plus an optional sound child, and writes them back in writeTo. Enumerated attributes
 * become ints through the Effect, TransitionDirections and Speed converters, and the delay becomes
 * a Duration parsed from ISO text. writeTo skips each attribute still at its default ("none"
 * effect and direction, "medium" speed, zero delay, "100%" scale). draw:shape-id is always
 * written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class ShapeAnimation extends ElementReader {
	private String shapeId;

	private int effect;

	private int direction;

	private int speed;

	private com.aspose.slides.ms.convert.Duration delay;

	private String startScale;

	private String pathId;

	private SoundElement sound;

	public static final int noEffect = Effect.parse("none");
	public static final int noDirection = TransitionDirections.indexOfName("none");
	public static final int mediumSpeed = Speed.parse("medium");
	public static final com.aspose.slides.ms.convert.Duration defaultDelay = com.aspose.slides.ms.convert.Duration.ZERO.copy();

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"draw:shape-id", "presentation:effect", "presentation:direction", "presentation:speed",
			"presentation:delay", "presentation:start-scale", "presentation:path-id", "sound");

	public ShapeAnimation(XmlReader reader) {
		// Allocated before initDefaults, which copies defaultDelay into this object instead of
		// pointing the field at the shared static.
		delay = new com.aspose.slides.ms.convert.Duration();
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String value) {
				switch (attributeNames.indexOf(attrName)) {
				case 0:
					shapeId = value;
					return true;
				case 1:
					effect = Effect.parse(value);
					return true;
				case 2:
					direction = TransitionDirections.indexOfName(value);
					return true;
				case 3:
					speed = Speed.parse(value);
					return true;
				case 4:
					// Copying into the existing instance keeps delay independent of defaultDelay,
					// which every instance shares.
					ElementReader.parseIsoDuration(value).copyTo(delay);
					return true;
				case 5:
					startScale = value;
					return true;
				case 6:
					pathId = value;
					return true;
				default:
					return false;
				}
			}
		});
		// sound is the only recognised child; any other returns false and readChildren handles it.
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 7:
					sound = new SoundElement(reader);
					return true;
				default:
					return false;
				}
			}
		});
	}

	public ShapeAnimation() {
		delay = new com.aspose.slides.ms.convert.Duration();
		initDefaults();
	}

	private void initDefaults() {
		effect = noEffect;
		direction = noDirection;
		speed = mediumSpeed;
		defaultDelay.copyTo(delay);
		startScale = "100%";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("draw:shape-id", shapeId);
		if (effect != noEffect)
			writer.writeUriAttribute("presentation:effect", Effect.format(effect));
		if (direction != noDirection)
			writer.writeUriAttribute("presentation:direction",
					TransitionDirections.nameOf(direction));
		if (speed != mediumSpeed)
			writer.writeUriAttribute("presentation:speed", Speed.format(speed));
		// Equality with the zero default suppresses the attribute; otherwise a copy of delay is
		// formatted as an ISO duration.
		if (com.aspose.slides.ms.convert.Duration.notEquals(delay, defaultDelay))
			writer.writeUriAttribute("presentation:delay", formatIsoDuration(delay.copy()));
		// A plain string comparison: only the exact text "100%" is treated as the default.
		if (!("100%".equals(startScale)))
			writer.writeUriAttribute("presentation:start-scale", startScale);
		if (pathId != null)
			writer.writeUriAttribute("presentation:path-id", pathId);
		// Written last, as presentation:sound, after every attribute of this element.
		if (sound != null)
			sound.writeTo("presentation", writer, "sound");
		writer.writeEndElement();
	}
}

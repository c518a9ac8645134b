/*
 * Holds a presentation page's fill, transition, visibility and header/footer display settings,
 * read from one ODF properties element and written back. The reader constructor matches each
 * attribute against ATTRIBUTE_NAMES. Plain strings are stored verbatim, enumerated values become
 * int codes through their mapper's parse, booleans become byte flags, and presentation:duration
 * becomes a Duration. Child elements are then scanned up to the element's own end tag: a sound
 * child becomes a SoundElement, and any other child is kept as an AnyElement. writeTo emits only
 * values that differ from the resetFields defaults, then the sound, the kept children and the end
 * element; the getters and setters let other code read or change some of these fields in between.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DrawPageProperties extends ElementReader
{
	/**
	 * Each int code field below holds the result of its mapper's parse. 0 is the reset value, and
	 * such a field is written only when it is nonzero; smilDirection is the one exception and uses
	 * DIRECTION_FORWARD.
	 */
	private int fillType;
	private String fillColor;
	private String secondaryFillColor;
	private String fillGradientName;
	/**
	 * Kept as a long with 0xFFFFFFFFL as the unset marker; writeTo compares only the low 32 bits
	 * against that marker.
	 */
	private long gradientStepCount;
	private String fillHatchName;
	/**
	 * Tri-state: -1 means unset and is not written; when set, 1 is written as "true" and any other
	 * value as "false".
	 */
	private byte fillHatchSolid;
	private String fillImageName;
	private int repeatStyle;
	private String fillImageWidth;
	private String fillImageHeight;
	private String fillImageRefPointX;
	private String fillImageRefPointY;
	private int fillImageRefPoint;
	private String tileRepeatOffset;
	private String opacity;
	private String opacityName;
	private int fillRule;
	private int transitionType;
	private int transitionStyle;
	private int transitionSpeed;
	private String smilType;
	private String smilSubtype;
	/**
	 * Defaults to DIRECTION_FORWARD rather than 0, so forward is the direction that stays
	 * unwritten.
	 */
	private int smilDirection;
	private String fadeColor;
	/**
	 * Created once and afterwards only overwritten in place by copyTo, both on reset and when
	 * presentation:duration is parsed, so the field always keeps its own instance.
	 */
	private Duration duration = new Duration();
	private int visibility;
	private int backgroundSize;
	/**
	 * These byte flags use the same tri-state encoding as fillHatchSolid, and each starts at -1 in
	 * resetFields.
	 */
	private byte backgroundObjectsVisible;
	private byte backgroundVisible;
	private byte displayHeader;
	private byte displayFooter;
	private byte displayPageNumber;
	private byte displayDateTime;
	private SoundElement sound;
	private List<AnyElement> children;

	/**
	 * Parsed once when the class loads. It serves as smilDirection's default and as the direction
	 * that writeTo leaves out.
	 */
	public static final int DIRECTION_FORWARD = DirectionEnum.parse("forward");
	/**
	 * A copy of Duration.ZERO that resetFields copies from and writeTo compares against; a
	 * duration equal to it is not written.
	 */
	public static final Duration DEFAULT_DURATION = Duration.ZERO.copy();

	public final int getFillType()
	{
		return fillType;
	}

	public final void setFillType(int value)
	{
		fillType = value;
	}

	public final String getFillColor()
	{
		return fillColor;
	}

	public final void setFillColor(String value)
	{
		fillColor = value;
	}

	public final String getFillGradientName()
	{
		return fillGradientName;
	}

	public final void setFillGradientName(String value)
	{
		fillGradientName = value;
	}

	public final String getFillImageName()
	{
		return fillImageName;
	}

	public final void setFillImageName(String value)
	{
		fillImageName = value;
	}

	public final int getRepeatStyle()
	{
		return repeatStyle;
	}

	public final void setRepeatStyle(int value)
	{
		repeatStyle = value;
	}

	public final String getFillImageWidth()
	{
		return fillImageWidth;
	}

	public final void setFillImageWidth(String value)
	{
		fillImageWidth = value;
	}

	public final String getFillImageHeight()
	{
		return fillImageHeight;
	}

	public final void setFillImageHeight(String value)
	{
		fillImageHeight = value;
	}

	public final String getFillImageRefPointX()
	{
		return fillImageRefPointX;
	}

	public final void setFillImageRefPointX(String value)
	{
		fillImageRefPointX = value;
	}

	public final String getFillImageRefPointY()
	{
		return fillImageRefPointY;
	}

	public final void setFillImageRefPointY(String value)
	{
		fillImageRefPointY = value;
	}

	public final int getFillImageRefPoint()
	{
		return fillImageRefPoint;
	}

	public final void setFillImageRefPoint(int value)
	{
		fillImageRefPoint = value;
	}

	public final String getOpacity()
	{
		return opacity;
	}

	public final void setOpacity(String value)
	{
		opacity = value;
	}

	public final String getOpacityName()
	{
		return opacityName;
	}

	public final void setOpacityName(String value)
	{
		opacityName = value;
	}

	public final int getVisibility()
	{
		return visibility;
	}

	public final void setVisibility(int value)
	{
		visibility = value;
	}

	/**
	 * smil:type, the page transition's kind (fade, barWipe, ...); null when unset.
	 */
	public final String getSmilType()
	{
		return smilType;
	}

	public final void setSmilType(String value)
	{
		smilType = value;
	}

	/**
	 * smil:subtype, the page transition's variant (crossfade, topToBottom, ...); null when unset.
	 */
	public final String getSmilSubtype()
	{
		return smilSubtype;
	}

	public final void setSmilSubtype(String value)
	{
		smilSubtype = value;
	}

	/**
	 * presentation:transition-speed, the page transition's speed code (Speed: slow 1, medium 2,
	 * fast 3); 0 when unset.
	 */
	public final int getTransitionSpeed()
	{
		return transitionSpeed;
	}

	public final void setTransitionSpeed(int value)
	{
		transitionSpeed = value;
	}

	/**
	 * Returns the tri-state flag: -1 when presentation:background-objects-visible was absent or
	 * never set.
	 */
	public final byte getBackgroundObjectsVisible()
	{
		return backgroundObjectsVisible;
	}

	public final void setBackgroundObjectsVisible(byte value)
	{
		backgroundObjectsVisible = value;
	}

	/**
	 * presentation:background-visible: 1 true, 0 false, -1 (the default) leaves it unwritten.
	 */
	public final void setBackgroundVisible(byte value)
	{
		backgroundVisible = value;
	}

	public final void setDisplayHeader(byte value)
	{
		displayHeader = value;
	}

	public final byte getDisplayFooter()
	{
		return displayFooter;
	}

	public final void setDisplayFooter(byte value)
	{
		displayFooter = value;
	}

	public final byte getDisplayPageNumber()
	{
		return displayPageNumber;
	}

	public final void setDisplayPageNumber(byte value)
	{
		displayPageNumber = value;
	}

	public final byte getDisplayDateTime()
	{
		return displayDateTime;
	}

	public final void setDisplayDateTime(byte value)
	{
		displayDateTime = value;
	}

	public DrawPageProperties()
	{
		resetFields();
	}

	/**
	 * The reader constructor runs this before reading attributes, so any attribute missing from
	 * the input keeps the value set here. String fields are not touched and start as null.
	 */
	private void resetFields()
	{
		fillType = 0;
		// Unset marker. A parsed count replaces it: "64" gives 64, and 64 & 0xFFFFFFFFL = 64
		// differs from the marker, so it is written.
		gradientStepCount = 0xFFFFFFFFL;
		fillHatchSolid = (byte)-1;
		repeatStyle = 0;
		fillImageRefPoint = 0;
		fillRule = 0;
		transitionType = 0;
		transitionStyle = 0;
		transitionSpeed = 0;
		smilDirection = DIRECTION_FORWARD;
		// Copies into the existing duration object instead of assigning DEFAULT_DURATION. If the
		// field held the shared default itself, the in-place copyTo done when parsing
		// presentation:duration would change that default.
		DEFAULT_DURATION.copyTo(duration);
		visibility = 0;
		backgroundSize = 0;
		backgroundObjectsVisible = (byte)-1;
		backgroundVisible = (byte)-1;
		displayHeader = (byte)-1;
		displayFooter = (byte)-1;
		displayPageNumber = (byte)-1;
		displayDateTime = (byte)-1;
		children = new List<AnyElement>();
	}

	public DrawPageProperties(XmlReader reader)
	{
		resetFields();
		// Cases follow the ATTRIBUTE_NAMES order from 0 to 33, and enumerated attributes go
		// through their own mapper's parse. Unlisted names, and "sound" at 34, fall to default and
		// return false.
		readAttributes(reader, new AttributeHandler() 	{
			@Override
			public boolean handle(String name, String value) 			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
				case 0:
					fillType = LegendLayout.parse(value);
					return true;

				case 1:
					fillColor = value;
					return true;

				case 2:
					secondaryFillColor = value;
					return true;

				case 3:
					fillGradientName = value;
					return true;

				case 4:
					gradientStepCount = parseLong(value);
					return true;

				case 5:
					fillHatchName = value;
					return true;

				case 6:
					fillHatchSolid = parseBoolean(value);
					return true;

				case 7:
					fillImageName = value;
					return true;

				case 8:
					repeatStyle = RepeatStyleMapper.parse(value);
					return true;

				case 9:
					fillImageWidth = value;
					return true;

				case 10:
					fillImageHeight = value;
					return true;

				case 11:
					fillImageRefPointX = value;
					return true;

				case 12:
					fillImageRefPointY = value;
					return true;

				case 13:
					fillImageRefPoint = ImageRefPointMapper.parse(value);
					return true;

				case 14:
					tileRepeatOffset = value;
					return true;

				case 15:
					opacity = value;
					return true;

				case 16:
					opacityName = value;
					return true;

				case 17:
					fillRule = FillRuleMapper.parse(value);
					return true;

				case 18:
					transitionType = TransitionTypeMapper.parse(value);
					return true;

				case 19:
					transitionStyle = TransitionTypes.parse(value);
					return true;

				case 20:
					transitionSpeed = Speed.parse(value);
					return true;

				case 21:
					smilType = value;
					return true;

				case 22:
					smilSubtype = value;
					return true;

				case 23:
					smilDirection = DirectionEnum.parse(value);
					return true;

				case 24:
					fadeColor = value;
					return true;

				case 25:
					// The parsed value is copied into duration rather than stored, so duration
					// never becomes the same object as DEFAULT_DURATION.
					parseIsoDuration(value).copyTo(duration);
					return true;

				case 26:
					visibility = VisibilityMapper.parse(value);
					return true;

				case 27:
					backgroundSize = BackgroundSizeMapper.parse(value);
					return true;

				case 28:
					backgroundObjectsVisible = parseBoolean(value);
					return true;

				case 29:
					backgroundVisible = parseBoolean(value);
					return true;

				case 30:
					displayHeader = parseBoolean(value);
					return true;

				case 31:
					displayFooter = parseBoolean(value);
					return true;

				case 32:
					displayPageNumber = parseBoolean(value);
					return true;

				case 33:
					displayDateTime = parseBoolean(value);
					return true;

				default:
					return false;
				}
			}
		}
		);

		if (reader.isEmptyElement())
			return;

		String elemName = reader.getName();
		boolean skipRead = false;
		// After an AnyElement has consumed a child, skipRead is set. The next pass then skips
		// read(), since the reader already stands on the node that follows that child.
		while (skipRead || reader.read())
		{
			skipRead = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getName(), elemName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// sound, at index 34, is the only child read into a field. After SoundElement
				// returns, the next pass calls read() as usual, because skipRead stays false.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
				case 34:
					// A second sound child replaces the first one.
					sound = new SoundElement(reader);
					continue;

				default:
					AnyElement element = new AnyElement(reader);
					children.addItem(element);
					skipRead = true;
					continue;
				}
			}
		}
	}

	/**
	 * Attributes are written in the fixed order of the checks below, not in the order they
	 * appeared in the input. The sound element follows all attributes and comes before the kept
	 * children.
	 */
	@Override
	public void writeTo(String prefix, final UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (fillType != 0)
			writer.writeUriAttribute("draw:fill", LegendLayout.format(fillType));

		if (fillColor != null)
			writer.writeUriAttribute("draw:fill-color", fillColor);

		if (secondaryFillColor != null)
			writer.writeUriAttribute("draw:secondary-fill-color", secondaryFillColor);

		if (fillGradientName != null)
			writer.writeUriAttribute("draw:fill-gradient-name", fillGradientName);

		// Only the low 32 bits are compared. Any stored value whose low 32 bits are all ones, such
		// as the initial 0xFFFFFFFFL, counts as unset and is skipped.
		if ((gradientStepCount & 0xffffffffL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("draw:gradient-step-count", NumberParser.format(gradientStepCount));

		if (fillHatchName != null)
			writer.writeUriAttribute("draw:fill-hatch-name", fillHatchName);

		if (fillHatchSolid != (byte)-1)
			writer.writeUriAttribute("draw:fill-hatch-solid", fillHatchSolid == 1 ? "true" : "false");

		if (fillImageName != null)
			writer.writeUriAttribute("draw:fill-image-name", fillImageName);

		if (repeatStyle != 0)
			writer.writeUriAttribute("style:repeat", RepeatStyleMapper.format(repeatStyle));

		if (fillImageWidth != null)
			writer.writeUriAttribute("draw:fill-image-width", fillImageWidth);

		if (fillImageHeight != null)
			writer.writeUriAttribute("draw:fill-image-height", fillImageHeight);

		if (fillImageRefPointX != null)
			writer.writeUriAttribute("draw:fill-image-ref-point-x", fillImageRefPointX);

		if (fillImageRefPointY != null)
			writer.writeUriAttribute("draw:fill-image-ref-point-y", fillImageRefPointY);

		if (fillImageRefPoint != 0)
			writer.writeUriAttribute("draw:fill-image-ref-point", ImageRefPointMapper.format(fillImageRefPoint));

		if (tileRepeatOffset != null)
			writer.writeUriAttribute("draw:tile-repeat-offset", tileRepeatOffset);

		if (opacity != null)
			writer.writeUriAttribute("draw:opacity", opacity);

		if (opacityName != null)
			writer.writeUriAttribute("draw:opacity-name", opacityName);

		if (fillRule != 0)
			writer.writeUriAttribute("svg:fill-rule", FillRuleMapper.format(fillRule));

		if (transitionType != 0)
			writer.writeUriAttribute("presentation:transition-type", TransitionTypeMapper.format(transitionType));

		if (transitionStyle != 0)
			writer.writeUriAttribute("presentation:transition-style", TransitionTypes.format(transitionStyle));

		if (transitionSpeed != 0)
			writer.writeUriAttribute("presentation:transition-speed", Speed.format(transitionSpeed));

		if (smilType != null)
			writer.writeUriAttribute("smil:type", smilType);

		if (smilSubtype != null)
			writer.writeUriAttribute("smil:subtype", smilSubtype);

		// Forward is the default and is omitted; any other direction code is formatted through
		// DirectionEnum.
		if (smilDirection != DIRECTION_FORWARD)
			writer.writeUriAttribute("smil:direction", DirectionEnum.format(smilDirection));

		if (fadeColor != null)
			writer.writeUriAttribute("smil:fadeColor", fadeColor);

		// Compared by value against the zero default; formatIsoDuration receives a copy of the
		// field, not the field's own instance.
		if (Duration.notEquals(duration, DEFAULT_DURATION))
			writer.writeUriAttribute("presentation:duration", formatIsoDuration(duration.copy()));

		if (visibility != 0)
			writer.writeUriAttribute("presentation:visibility", VisibilityMapper.format(visibility));

		if (backgroundSize != 0)
			writer.writeUriAttribute("draw:background-size", BackgroundSizeMapper.format(backgroundSize));

		if (backgroundObjectsVisible != (byte)-1)
			writer.writeUriAttribute("presentation:background-objects-visible", backgroundObjectsVisible == 1 ? "true" : "false");

		if (backgroundVisible != (byte)-1)
			writer.writeUriAttribute("presentation:background-visible", backgroundVisible == 1 ? "true" : "false");

		if (displayHeader != (byte)-1)
			writer.writeUriAttribute("presentation:display-header", displayHeader == 1 ? "true" : "false");

		if (displayFooter != (byte)-1)
			writer.writeUriAttribute("presentation:display-footer", displayFooter == 1 ? "true" : "false");

		if (displayPageNumber != (byte)-1)
			writer.writeUriAttribute("presentation:display-page-number", displayPageNumber == 1 ? "true" : "false");

		if (displayDateTime != (byte)-1)
			writer.writeUriAttribute("presentation:display-date-time", displayDateTime == 1 ? "true" : "false");

		if (sound != null)
			sound.writeTo("presentation", writer, "sound");

		// Children are written with an empty prefix and name. The finally block disposes the
		// iterator when it implements IDisposable, even if a child's writeTo throws.
		Iterator<AnyElement> enumerator = children.iterator();
		try
		{ while (enumerator.hasNext())
		{
			AnyElement child = enumerator.next();
			child.writeTo("", writer, "");
		}
		}
		finally
		{ if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) { { IDisposable disposable = (IDisposable) enumerator; disposable.dispose(); } } }
		writer.writeEndElement();
	}

	/**
	 * Positions must match the case labels: 0 to 33 are attribute names and 34 is the sound child
	 * element. The blank line before "sound" marks that split, and inserting a name shifts every
	 * later index.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"draw:fill",
		"draw:fill-color",
		"draw:secondary-fill-color",
		"draw:fill-gradient-name",
		"draw:gradient-step-count",
		"draw:fill-hatch-name",
		"draw:fill-hatch-solid",
		"draw:fill-image-name",
		"style:repeat",
		"draw:fill-image-width",
		"draw:fill-image-height",
		"draw:fill-image-ref-point-x",
		"draw:fill-image-ref-point-y",
		"draw:fill-image-ref-point",
		"draw:tile-repeat-offset",
		"draw:opacity",
		"draw:opacity-name",
		"svg:fill-rule",
		"presentation:transition-type",
		"presentation:transition-style",
		"presentation:transition-speed",
		"smil:type",
		"smil:subtype",
		"smil:direction",
		"smil:fadeColor",
		"presentation:duration",
		"presentation:visibility",
		"draw:background-size",
		"presentation:background-objects-visible",
		"presentation:background-visible",
		"presentation:display-header",
		"presentation:display-footer",
		"presentation:display-page-number",
		"presentation:display-date-time",

		"sound");
}

/*
 * Holds one presentation page style and moves it between XML and typed fields. readElement first
 * hands the attributes to parseAttributes, which turns each recognised name into a field. It then
 * walks the element's content, keeping at most one Sound and collecting every other child element
 * in order. writeElement writes an attribute back only when its field differs from the matching
 * default or unset constant, then writes the sound and the children. initCallbacks builds factory
 * and consumer objects that feed the same sound and children state, and three nested delegate
 * types wrap a style action or a style-producing call in an asynchronous begin/end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.TransitionTypeMapper;
import com.aspose.slides.internal.odf.Speed;
import com.aspose.slides.internal.odf.DirectionEnum;
import com.aspose.slides.internal.odf.VisibilityMapper;
import com.aspose.slides.internal.odf.BackgroundSizeMapper;
import com.aspose.slides.internal.odf.LegendLayout;
import com.aspose.slides.internal.odf.RepeatStyleMapper;
import com.aspose.slides.internal.odf.ImageRefPointMapper;
import com.aspose.slides.internal.odf.FillRuleMapper;

/** Presentation page style. */
public class PageStyle extends ElementBase2
{
	/**
	 * Expects children to exist already, as reset creates it, because every unrecognised child
	 * element is appended to it.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no content, so returning here stops the loop below from
		// reading past the element into its siblings.
		if (reader.isEmptyElement())
			return;

		// Nothing sets canRead to true, so each pass of the loop advances the reader with read().
		boolean canRead = false;
		// node type 15 with this element's name closes it; node type 1 starts a child element
		while ((canRead && !reader.isEndElement() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getName(), name)))
		{
			// The loop stops at the end tag that carries this element's own name, or when read()
			// reports no more input.
			canRead = false;
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
					// Child element names are looked up in the same index as the attributes; only
					// position 0 is treated as a child name here.
					switch (knownAttributes.indexOf(reader.getName()))
					{
						case 0: /* sound */
							// A later matching element replaces an earlier Sound rather than
							// raising the error that addSound gives.
							sound = new Sound(reader);
							break;
						default:
							// Any other child, known or not, is kept in document order so that
							// writeElement can write it back in the same order.
							ChildElement childElement = new ChildElement(reader);
							children.addItem(childElement);
							break;
					}
					break;
			}
		}
	}

	/**
	 * Visits every attribute on the current element and stores the recognised ones. Names with no
	 * case, including position 0, are skipped silently.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not style properties, so they are never looked up.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The case numbers must match the positions of the names in knownAttributes; inserting
			// a name into that list shifts every later case.
			switch (knownAttributes.indexOf(getAttributeName(reader)))
			{
				case 1: /* fill */
					fill = LegendLayout.parse(reader.getValue());
					break;
				case 2: /* fill-color */
					fillColor = reader.getValue();
					break;
				case 3: /* secondary-fill-color */
					secondaryFillColor = reader.getValue();
					break;
				case 4: /* fill-gradient-name */
					fillGradientName = reader.getValue();
					break;
				case 5: /* gradient-step-count */
					// The unsigned 32-bit parse result is converted into the long field, so counts
					// above the int range still fit.
					gradientStepCount = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 6: /* fill-hatch-name */
					fillHatchName = reader.getValue();
					break;
				case 7: /* fill-hatch-solid */
					// Boolean attributes are stored as 1 or 0 so that the third value, -1, can
					// mean the attribute was absent.
					fillHatchSolid = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 8: /* fill-image-name */
					fillImageName = reader.getValue();
					break;
				case 9: /* repeat */
					repeat = RepeatStyleMapper.parse(reader.getValue());
					break;
				case 10: /* fill-image-width */
					fillImageWidth = reader.getValue();
					break;
				case 11: /* fill-image-height */
					fillImageHeight = reader.getValue();
					break;
				case 12: /* fill-image-ref-point-x */
					fillImageRefPointX = reader.getValue();
					break;
				case 13: /* fill-image-ref-point-y */
					fillImageRefPointY = reader.getValue();
					break;
				case 14: /* fill-image-ref-point */
					fillImageRefPoint = ImageRefPointMapper.parse(reader.getValue());
					break;
				case 15: /* tile-repeat-offset */
					tileRepeatOffset = reader.getValue();
					break;
				case 16: /* opacity */
					opacity = reader.getValue();
					break;
				case 17: /* opacity-name */
					opacityName = reader.getValue();
					break;
				case 18: /* fill-rule */
					fillRule = FillRuleMapper.parse(reader.getValue());
					break;
				case 19: /* transition-type */
					transitionType = TransitionTypeMapper.parse(reader.getValue());
					break;
				case 20: /* transition-style */
					// The index that TransitionTypeNames returns is stored directly, and
					// writeElement turns it back into text with nameOf.
					transitionStyle = TransitionTypeNames.indexOf(reader.getValue());
					break;
				case 21: /* transition-speed */
					transitionSpeed = Speed.parse(reader.getValue());
					break;
				case 22: /* smil:type */
					smilType = reader.getValue();
					break;
				case 23: /* smil:subtype */
					smilSubtype = reader.getValue();
					break;
				case 24: /* smil:direction */
					smilDirection = DirectionEnum.parse(reader.getValue());
					break;
				case 25: /* smil:fadeColor */
					fadeColor = reader.getValue();
					break;
				case 26: /* duration */
					// The parsed value is copied into the existing duration object rather than
					// assigned, so the field keeps its own instance; this needs reset to have
					// created it.
					parseDuration(reader.getValue()).copyTo(duration);
					break;
				case 27: /* visibility */
					visibility = VisibilityMapper.parse(reader.getValue());
					break;
				case 28: /* background-size */
					backgroundSize = BackgroundSizeMapper.parse(reader.getValue());
					break;
				case 29: /* background-objects-visible */
					backgroundObjectsVisible = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 30: /* background-visible */
					backgroundVisible = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 31: /* display-header */
					displayHeader = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 32: /* display-footer */
					displayFooter = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 33: /* display-page-number */
					displayPageNumber = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 34: /* display-date-time */
					displayDateTime = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, which readElement
		// needs for its isEmptyElement check and for reading on.
		reader.moveToElement();
	}

	public PageStyle(XmlReader reader)
	{
		super(reader);
	}

	public PageStyle()
	{
	}

	/**
	 * Puts every coded or tri-state field at the constant that writeElement treats as "do not
	 * write". The String fields are not touched here.
	 */
	@Override
	protected void reset()
	{
		fill = DEFAULT_FILL;
		gradientStepCount = UNSET_STEP_COUNT;
		fillHatchSolid = UNSET_HATCH_SOLID;
		repeat = DEFAULT_REPEAT;
		fillImageRefPoint = DEFAULT_FILL_IMAGE_REF_POINT;
		fillRule = DEFAULT_FILL_RULE;
		transitionType = DEFAULT_TRANSITION_TYPE;
		transitionStyle = DEFAULT_TRANSITION_STYLE;
		transitionSpeed = DEFAULT_TRANSITION_SPEED;
		smilDirection = DEFAULT_INTERFACE;
		// A copy is needed because copyDurationTo and parseAttributes write into this object;
		// sharing ZERO_DURATION would change the constant for every instance.
		duration = ZERO_DURATION.copy();
		visibility = DEFAULT_VISIBILITY;
		backgroundSize = DEFAULT_BACKGROUND_SIZE;
		backgroundObjectsVisible = UNSET_OBJECTS_VISIBLE;
		backgroundVisible = UNSET_BACKGROUND_VISIBLE;
		displayHeader = UNSET_DISPLAY_HEADER;
		displayFooter = UNSET_DISPLAY_FOOTER;
		displayPageNumber = UNSET_DISPLAY_PAGE_NUMBER;
		displayDateTime = UNSET_DISPLAY_DATE_TIME;
		children = new List<ChildElement>();
	}

	/**
	 * Each anonymous object forwards to a private method of this instance, so outside code can add
	 * a sound or children without reaching the fields directly.
	 */
	@Override
	protected void initCallbacks()
	{
		soundFactory = new Sound.Getter()
		{
			@Override
			public Sound get()
			{
				return PageStyle.this.addSound();
			}
		};
		soundConsumer = new Sound.Handler()
		{
			@Override
			public void invoke(Sound sound)
			{
				PageStyle.this.setSound(sound);
			}
		};
		animationFactory = new Cell3DBase.Cell3DFactory()
		{
			@Override
			public Cell3DBase create()
			{
				return PageStyle.this.createChild();
			}
		};
		childConsumer = new ChildElement.ChildElementConsumer()
		{
			@Override
			public void accept(ChildElement childElement)
			{
				PageStyle.this.addChild(childElement);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Attributes are written in one fixed order, and each appears only when its value is not the
	 * default or unset constant; for example, a fill still equal to DEFAULT_FILL (0) produces no
	 * draw:fill.
	 */
	@Override
	public void writeElement(String elementPrefix, XmlWriter writer, String nsPrefix)
	{
		writer.writeStartElement(elementPrefix, nsPrefix, null);
		if (fill != DEFAULT_FILL)
			writer.writeAttribute("draw:fill", LegendLayout.format(fill));
		if (fillColor != null)
			writer.writeAttribute("draw:fill-color", fillColor);
		if (secondaryFillColor != null)
			writer.writeAttribute("draw:secondary-fill-color", secondaryFillColor);
		if (fillGradientName != null)
			writer.writeAttribute("draw:fill-gradient-name", fillGradientName);
		// Both sides go through the same conversion before they are compared, so the unset
		// sentinel is detected the same way on each side.
		if (TypeConverter.convert(Long.valueOf(gradientStepCount), 10) != TypeConverter.convert(Long.valueOf(UNSET_STEP_COUNT), 10))
			writer.writeAttribute("draw:gradient-step-count", NumberParser.formatLong(gradientStepCount));
		if (fillHatchName != null)
			writer.writeAttribute("draw:fill-hatch-name", fillHatchName);
		if (fillHatchSolid != UNSET_HATCH_SOLID)
			writer.writeAttribute("draw:fill-hatch-solid", fillHatchSolid == 1 ? "true" : "false");
		if (fillImageName != null)
			writer.writeAttribute("draw:fill-image-name", fillImageName);
		if (repeat != DEFAULT_REPEAT)
			writer.writeAttribute("style:repeat", RepeatStyleMapper.format(repeat));
		if (fillImageWidth != null)
			writer.writeAttribute("draw:fill-image-width", fillImageWidth);
		if (fillImageHeight != null)
			writer.writeAttribute("draw:fill-image-height", fillImageHeight);
		if (fillImageRefPointX != null)
			writer.writeAttribute("draw:fill-image-ref-point-x", fillImageRefPointX);
		if (fillImageRefPointY != null)
			writer.writeAttribute("draw:fill-image-ref-point-y", fillImageRefPointY);
		if (fillImageRefPoint != DEFAULT_FILL_IMAGE_REF_POINT)
			writer.writeAttribute("draw:fill-image-ref-point", ImageRefPointMapper.format(fillImageRefPoint));
		if (tileRepeatOffset != null)
			writer.writeAttribute("draw:tile-repeat-offset", tileRepeatOffset);
		if (opacity != null)
			writer.writeAttribute("draw:opacity", opacity);
		if (opacityName != null)
			writer.writeAttribute("draw:opacity-name", opacityName);
		if (fillRule != DEFAULT_FILL_RULE)
			writer.writeAttribute("svg:fill-rule", FillRuleMapper.format(fillRule));
		if (transitionType != DEFAULT_TRANSITION_TYPE)
			writer.writeAttribute("presentation:transition-type", TransitionTypeMapper.format(transitionType));
		if (transitionStyle != DEFAULT_TRANSITION_STYLE)
			writer.writeAttribute("presentation:transition-style", TransitionTypeNames.nameOf(transitionStyle));
		if (transitionSpeed != DEFAULT_TRANSITION_SPEED)
			writer.writeAttribute("presentation:transition-speed", Speed.format(transitionSpeed));
		if (smilType != null)
			writer.writeAttribute("smil:type", smilType);
		if (smilSubtype != null)
			writer.writeAttribute("smil:subtype", smilSubtype);
		if (smilDirection != DEFAULT_INTERFACE)
			writer.writeAttribute("smil:direction", DirectionEnum.format(smilDirection));
		if (fadeColor != null)
			writer.writeAttribute("smil:fadeColor", fadeColor);
		// A duration of zero is never written, so setDurationSeconds(0) leaves the attribute out.
		// formatDuration is given a copy so the field cannot be changed through it.
		if (Duration.notEquals(duration, ZERO_DURATION))
			writer.writeAttribute("presentation:duration", formatDuration(duration.copy()));
		if (visibility != DEFAULT_VISIBILITY)
			writer.writeAttribute("presentation:visibility", VisibilityMapper.format(visibility));
		if (backgroundSize != DEFAULT_BACKGROUND_SIZE)
			writer.writeAttribute("draw:background-size", BackgroundSizeMapper.format(backgroundSize));
		if (backgroundObjectsVisible != UNSET_OBJECTS_VISIBLE)
			writer.writeAttribute("presentation:background-objects-visible", backgroundObjectsVisible == 1 ? "true" : "false");
		if (backgroundVisible != UNSET_BACKGROUND_VISIBLE)
			writer.writeAttribute("presentation:background-visible", backgroundVisible == 1 ? "true" : "false");
		if (displayHeader != UNSET_DISPLAY_HEADER)
			writer.writeAttribute("presentation:display-header", displayHeader == 1 ? "true" : "false");
		if (displayFooter != UNSET_DISPLAY_FOOTER)
			writer.writeAttribute("presentation:display-footer", displayFooter == 1 ? "true" : "false");
		if (displayPageNumber != UNSET_DISPLAY_PAGE_NUMBER)
			writer.writeAttribute("presentation:display-page-number", displayPageNumber == 1 ? "true" : "false");
		if (displayDateTime != UNSET_DISPLAY_DATE_TIME)
			writer.writeAttribute("presentation:display-date-time", displayDateTime == 1 ? "true" : "false");
		// The sound and the children come after every attribute, because attributes must be
		// written before any child content of the element.
		if (sound != null)
			sound.writeElement("presentation", writer, "sound");
		Iterator iterator = children.iterator();
		while (iterator.hasNext())
			((ChildElement)iterator.next()).writeElement("", writer, "");
		writer.writeEndElement();
	}

	/**
	 * Returns the factory built in initCallbacks; it stays null until initCallbacks has run.
	 */
	public Sound.Getter getSoundFactory()
	{
		return soundFactory;
	}

	public Sound.Handler getSoundConsumer()
	{
		return soundConsumer;
	}

	/**
	 * Creates the one allowed Sound. A second call throws while a sound exists, whereas setSound
	 * replaces it without any check.
	 */
	private Sound addSound()
	{
		if (sound != null)
			throw new SystemException("Only one <sound> element can be added.");
		sound = new Sound();
		return sound;
	}

	private void setSound(Sound sound)
	{
		this.sound = sound;
	}

	public Cell3DBase.Cell3DFactory getAnimationFactory()
	{
		return animationFactory;
	}

	public ChildElement.ChildElementConsumer getChildConsumer()
	{
		return childConsumer;
	}

	/**
	 * Creates an empty child and appends it before returning it, so the caller fills in an element
	 * that is already in the list.
	 */
	private ChildElement createChild()
	{
		ChildElement childElement = new ChildElement();
		children.addItem(childElement);
		return childElement;
	}

	private void addChild(ChildElement childElement)
	{
		children.addItem(childElement);
	}

	public int getFill()
	{
		return fill;
	}

	public void setFill(int value)
	{
		fill = value;
	}

	public String getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(String value)
	{
		fillColor = value;
	}

	public String getSecondaryFillColor()
	{
		return secondaryFillColor;
	}

	public void setSecondaryFillColor(String value)
	{
		secondaryFillColor = value;
	}

	public String getFillGradientName()
	{
		return fillGradientName;
	}

	public void setFillGradientName(String value)
	{
		fillGradientName = value;
	}

	/**
	 * Returns UNSET_STEP_COUNT when the attribute was absent or was never set.
	 */
	public long getGradientStepCount()
	{
		return gradientStepCount;
	}

	public void setGradientStepCount(long value)
	{
		gradientStepCount = value;
	}

	public String getFillHatchName()
	{
		return fillHatchName;
	}

	public void setFillHatchName(String value)
	{
		fillHatchName = value;
	}

	/**
	 * Returns 1 for true, 0 for false and UNSET_HATCH_SOLID (-1) when absent. The other byte
	 * getters below follow the same rule.
	 */
	public byte getFillHatchSolid()
	{
		return fillHatchSolid;
	}

	public void setFillHatchSolid(byte value)
	{
		fillHatchSolid = value;
	}

	public String getFillImageName()
	{
		return fillImageName;
	}

	public void setFillImageName(String value)
	{
		fillImageName = value;
	}

	public int getRepeat()
	{
		return repeat;
	}

	public void setRepeat(int value)
	{
		repeat = value;
	}

	public String getFillImageWidth()
	{
		return fillImageWidth;
	}

	public void setFillImageWidth(String value)
	{
		fillImageWidth = value;
	}

	public String getFillImageHeight()
	{
		return fillImageHeight;
	}

	public void setFillImageHeight(String value)
	{
		fillImageHeight = value;
	}

	public String getFillImageRefPointX()
	{
		return fillImageRefPointX;
	}

	public void setFillImageRefPointX(String value)
	{
		fillImageRefPointX = value;
	}

	public String getFillImageRefPointY()
	{
		return fillImageRefPointY;
	}

	public void setFillImageRefPointY(String value)
	{
		fillImageRefPointY = value;
	}

	public int getFillImageRefPoint()
	{
		return fillImageRefPoint;
	}

	public void setFillImageRefPoint(int value)
	{
		fillImageRefPoint = value;
	}

	public String getTileRepeatOffset()
	{
		return tileRepeatOffset;
	}

	public void setTileRepeatOffset(String value)
	{
		tileRepeatOffset = value;
	}

	public String getOpacity()
	{
		return opacity;
	}

	public void setOpacity(String value)
	{
		opacity = value;
	}

	public String getOpacityName()
	{
		return opacityName;
	}

	public void setOpacityName(String value)
	{
		opacityName = value;
	}

	public int getFillRule()
	{
		return fillRule;
	}

	public void setFillRule(int value)
	{
		fillRule = value;
	}

	public int getTransitionType()
	{
		return transitionType;
	}

	public void setTransitionType(int value)
	{
		transitionType = value;
	}

	public int getTransitionStyle()
	{
		return transitionStyle;
	}

	public void setTransitionStyle(int value)
	{
		transitionStyle = value;
	}

	public int getTransitionSpeed()
	{
		return transitionSpeed;
	}

	public void setTransitionSpeed(int value)
	{
		transitionSpeed = value;
	}

	public String getSmilType()
	{
		return smilType;
	}

	public void setSmilType(String value)
	{
		smilType = value;
	}

	public String getSmilSubtype()
	{
		return smilSubtype;
	}

	public void setSmilSubtype(String value)
	{
		smilSubtype = value;
	}

	public int getSmilDirection()
	{
		return smilDirection;
	}

	public void setSmilDirection(int value)
	{
		smilDirection = value;
	}

	public String getFadeColor()
	{
		return fadeColor;
	}

	public void setFadeColor(String value)
	{
		fadeColor = value;
	}

	Duration getDuration()
	{
		return duration;
	}

	/**
	 * Converts the stored Duration to seconds; a style with no duration attribute reports the
	 * value of the zero duration.
	 */
	public double getDurationSeconds()
	{
		return Duration.toSeconds(getDuration());
	}

	/**
	 * Copies the value into the existing field object, so the caller's Duration is not kept and
	 * changing it later does not affect this style.
	 */
	void copyDurationTo(Duration value)
	{
		value.copyTo(duration);
	}

	/**
	 * Goes through copyDurationTo, so the field instance created by reset stays in place.
	 */
	public void setDurationSeconds(double value)
	{
		copyDurationTo(Duration.fromSeconds(value));
	}

	public int getVisibility()
	{
		return visibility;
	}

	public void setVisibility(int value)
	{
		visibility = value;
	}

	public int getBackgroundSize()
	{
		return backgroundSize;
	}

	public void setBackgroundSize(int value)
	{
		backgroundSize = value;
	}

	public byte getBackgroundObjectsVisible()
	{
		return backgroundObjectsVisible;
	}

	public void setBackgroundObjectsVisible(byte value)
	{
		backgroundObjectsVisible = value;
	}

	public byte getBackgroundVisible()
	{
		return backgroundVisible;
	}

	public void setBackgroundVisible(byte value)
	{
		backgroundVisible = value;
	}

	public byte getDisplayHeader()
	{
		return displayHeader;
	}

	public void setDisplayHeader(byte value)
	{
		displayHeader = value;
	}

	public byte getDisplayFooter()
	{
		return displayFooter;
	}

	public void setDisplayFooter(byte value)
	{
		displayFooter = value;
	}

	public byte getDisplayPageNumber()
	{
		return displayPageNumber;
	}

	public void setDisplayPageNumber(byte value)
	{
		displayPageNumber = value;
	}

	public byte getDisplayDateTime()
	{
		return displayDateTime;
	}

	public void setDisplayDateTime(byte value)
	{
		displayDateTime = value;
	}

	public Sound getSound()
	{
		return sound;
	}

	/**
	 * Returns the children in insertion order, which is the document order for parsed elements and
	 * also the order writeElement uses.
	 */
	public ChildElement[] getChildren()
	{
		return children.toArray(new ChildElement[0]);
	}

	/**
	 * Integer code produced by LegendLayout.parse; DEFAULT_FILL means it is not written.
	 */
	private int fill;
	private String fillColor;
	private String secondaryFillColor;
	private String fillGradientName;
	/**
	 * Holds an unsigned 32-bit count in a long; UNSET_STEP_COUNT marks it as absent.
	 */
	private long gradientStepCount;
	private String fillHatchName;
	/**
	 * Tri-state flag: 1 means true, 0 means false, -1 means absent. The five display and
	 * background bytes below use the same encoding.
	 */
	private byte fillHatchSolid;
	private String fillImageName;
	private int repeat;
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
	private int smilDirection;
	private String fadeColor;
	/**
	 * Never null after reset, because parsing and the setters copy into this object instead of
	 * replacing it.
	 */
	private Duration duration;
	private int visibility;
	private int backgroundSize;
	private byte backgroundObjectsVisible;
	private byte backgroundVisible;
	private byte displayHeader;
	private byte displayFooter;
	private byte displayPageNumber;
	private byte displayDateTime;
	private Sound sound;
	/**
	 * Unrecognised or generic child elements, in the order they were read or added.
	 */
	private List<ChildElement> children;
	/**
	 * The four callback objects below are created only by initCallbacks and are returned unchanged
	 * by their getters.
	 */
	private Sound.Getter soundFactory;
	private Sound.Handler soundConsumer;
	private Cell3DBase.Cell3DFactory animationFactory;
	private ChildElement.ChildElementConsumer childConsumer;
	
	public static final int DEFAULT_FILL = 0;
	/**
	 * Sentinel compared against gradientStepCount in writeElement to decide whether the attribute
	 * is written.
	 */
	public static final long UNSET_STEP_COUNT = 4294967295L;
	public static final byte UNSET_HATCH_SOLID = -1;
	public static final int DEFAULT_REPEAT = 0;
	public static final int DEFAULT_FILL_RULE = 0;
	public static final int DEFAULT_FILL_IMAGE_REF_POINT = 0;
	public static final int DEFAULT_TRANSITION_TYPE = 0;
	public static final int DEFAULT_TRANSITION_STYLE = 0;
	public static final int DEFAULT_TRANSITION_SPEED = 0;
	/**
	 * Computed once, when the class loads, from the text "forward"; an smilDirection equal to it
	 * is not written.
	 */
	public static final int DEFAULT_INTERFACE = DirectionEnum.parse("forward");
	/**
	 * Used only for comparison and as the source of copies; reset never assigns it directly.
	 */
	public static final Duration ZERO_DURATION = Duration.ZERO.copy();
	public static final int DEFAULT_VISIBILITY = 0;
	public static final int DEFAULT_BACKGROUND_SIZE = 0;
	public static final byte UNSET_OBJECTS_VISIBLE = -1;
	public static final byte UNSET_BACKGROUND_VISIBLE = -1;
	public static final byte UNSET_DISPLAY_HEADER = -1;
	public static final byte UNSET_DISPLAY_FOOTER = -1;
	public static final byte UNSET_DISPLAY_PAGE_NUMBER = -1;
	public static final byte UNSET_DISPLAY_DATE_TIME = -1;
	/**
	 * Position 0 names the sound child element, and positions 1 to 34 are the attribute names in
	 * the same order as the case numbers in parseAttributes.
	 */
	private static final NameIndex knownAttributes = new NameIndex(
			"sound",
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
			"presentation:display-date-time");

	/**
	 * Wraps an action on a PageStyle so it can be started asynchronously with createTask and
	 * completed with runTask, using the result that createTask returned.
	 */
	public static abstract class StyleSetter extends MulticastDelegate
	{
		public abstract void apply(PageStyle style);

		public final AsyncResult createTask(final PageStyle style, StreamContext streamContext,
				Object state)
		{
			// The call object captures the style, so the action runs later on exactly the instance
			// that was passed in.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					StyleSetter.this.apply(style);
				}
			});
		}

		public final void runTask(AsyncResult asyncResult)
		{
			// Completes the asynchronous call started by createTask; call it once for each result
			// that createTask returned.
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}

	/**
	 * Same begin/end structure as StyleSetter, as a separate delegate type with its own apply.
	 */
	public static abstract class StyleApplier extends MulticastDelegate
	{
		public abstract void apply(PageStyle style);

		public final AsyncResult createTask(final PageStyle style, StreamContext streamContext,
				Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					StyleApplier.this.apply(style);
				}
			});
		}

		public final void runTask(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}

	/**
	 * Produces a PageStyle asynchronously; compute's result is stored through pushResult and
	 * returned by runTask.
	 */
	public static abstract class StyleReader extends MulticastDelegate
	{
		public abstract PageStyle compute();

		public final AsyncResult createTask(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					// The computed style is stored on the delegate itself rather than returned,
					// which is why runTask reads it back with peekResult.
					StyleReader.this.pushResult(StyleReader.this.compute());
				}
			});
		}

		public final PageStyle runTask(AsyncResult asyncResult)
		{
			// The call must be completed before the result is read, so endInvoke comes before
			// peekResult.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (PageStyle)peekResult();
		}

	}

}

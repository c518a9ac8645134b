/*
 * Maps a slide transition XML element to fields and back. readElement takes the spd, advClick,
 * advTm and p14:dur attributes, one transition child, an sndAc sound and an extLst from an
 * XmlReader, and writeElement emits them again, leaving out any attribute that still holds its
 * default. One StringSwitchMap, NAMES, turns element names and attribute names into indices. The
 * same index picks the value type on read and in createTransition, and the cast and namespace
 * prefix on write. The callbacks built in initCallbacks give outside builders factories and
 * setters for the transition, sound and extension list, and each factory refuses a second
 * instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.SpeedEnum;

public class SlideTransition2 extends ElementBase2
{
	/**
	 * Speed as an int code from SpeedEnum; it is written as spd only when it differs from
	 * DEFAULT_SPEED.
	 */
	private int speed;
	/**
	 * Whether a click advances the slide; writeElement emits advClick only when this is false.
	 */
	private boolean advClick;
	/**
	 * Auto-advance time parsed from advTm; the UNSPECIFIED_ADV_TIME value marks it as absent and
	 * suppresses the attribute on write.
	 */
	private long advanceTime;
	/**
	 * Raw p14:dur text, kept unparsed and written back unchanged when non-null.
	 */
	private String duration;
	/**
	 * The single transition child, held as a name plus a value object; writeElement emits it only
	 * if the name sits at NAMES indices 0-40.
	 */
	private StyleAttribute transition;
	private SoundAction sound;
	private ExtensionList3 extLst;
	/**
	 * Callback objects assigned only in initCallbacks; each one forwards to a private create or
	 * set method of this instance.
	 */
	private StyleAttribute.StyleAttributeSource transitionFactory;
	private SoundAction.SoundActionFactory soundFactory;
	private SoundAction.SoundActionVisitor soundSetter;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;
	public static final int DEFAULT_SPEED = SpeedEnum.parse("fast");
	public static final boolean DEFAULT_ADV_CLICK = true;
	/**
	 * 4294967295 is 2^32 − 1, the largest unsigned 32-bit value, used as the marker for "no
	 * advance time".
	 */
	public static final long UNSPECIFIED_ADV_TIME = 4294967295L;
	// Indices 0-40 are transition elements, 41-42 other children, 43-46 attributes.
	private static final StringSwitchMap NAMES = new StringSwitchMap("blinds", "checker", "circle", "dissolve", "comb", "cover", "cut", "diamond", "fade", "newsflash", "plus", "pull", "push", "random", "randomBar", "split", "strips", "wedge", "wheel", "wipe", "zoom", "vortex", "switch", "flip", "ripple", "honeycomb", "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan", "glitter", "warp", "flythrough", "flash", "shred", "reveal", "wheelReverse", "prstTrans", "sndAc", "extLst", "spd", "advClick", "advTm", "p14:dur");

	/**
	 * Each recognised child overwrites its field, so a repeated child keeps only the last one
	 * read. Two different transition children also leave only the later one: for example, a fade
	 * followed by a cut stores cut.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// Saved so the loop can tell this element's own closing tag apart from the end tags of
		// nested children.
		String name = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no end tag, so reading stops once its attributes
		// are read.
		if (reader.isEmptyElement())
			return;
		// Set for an unrecognised child, so the next loop test calls reader.skip() to pass over
		// that child's subtree instead of walking into it.
		boolean readNext = false;
		// Reads child elements until the end element of this one.
		while ((readNext && !reader.skip()) || reader.read())
		{
			readNext = false;
			// True only for an EndElement whose name equals the saved name, that is, the close of
			// this element.
			if (!(reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getName(), name)))
				break;
			// Text, whitespace and other node kinds are not handled and are passed over by the
			// next read.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Attribute names such as spd also resolve here, to indices 43-46. As child
				// elements they fall to default and are skipped.
				switch (NAMES.getIndex(reader.getName()))
				{
					case 0:
						// Each transition case wraps the child in a value type that reads the rest
						// of that child from the reader. The name string stored with it is what
						// writeElement looks up again.
						transition = StyleAttribute.ofElement("blinds", new PatternTransition(reader));
						break;
					case 1:
						transition = StyleAttribute.ofElement("checker", new PatternTransition(reader));
						break;
					case 2:
						transition = StyleAttribute.ofElement("circle", new EmptyElement(reader));
						break;
					case 3:
						transition = StyleAttribute.ofElement("dissolve", new EmptyElement(reader));
						break;
					case 4:
						transition = StyleAttribute.ofElement("comb", new PatternTransition(reader));
						break;
					case 5:
						transition = StyleAttribute.ofElement("cover", new SimpleDirectionElement(reader));
						break;
					case 6:
						transition = StyleAttribute.ofElement("cut", new ThruBlock(reader));
						break;
					case 7:
						transition = StyleAttribute.ofElement("diamond", new EmptyElement(reader));
						break;
					case 8:
						transition = StyleAttribute.ofElement("fade", new ThruBlock(reader));
						break;
					case 9:
						transition = StyleAttribute.ofElement("newsflash", new EmptyElement(reader));
						break;
					case 10:
						transition = StyleAttribute.ofElement("plus", new EmptyElement(reader));
						break;
					case 11:
						transition = StyleAttribute.ofElement("pull", new SimpleDirectionElement(reader));
						break;
					case 12:
						transition = StyleAttribute.ofElement("push", new DirectionElement3(reader));
						break;
					case 13:
						transition = StyleAttribute.ofElement("random", new EmptyElement(reader));
						break;
					case 14:
						transition = StyleAttribute.ofElement("randomBar", new PatternTransition(reader));
						break;
					case 15:
						transition = StyleAttribute.ofElement("split", new OrientationAttributes(reader));
						break;
					case 16:
						transition = StyleAttribute.ofElement("strips", new DirectionElement2(reader));
						break;
					case 17:
						transition = StyleAttribute.ofElement("wedge", new EmptyElement(reader));
						break;
					case 18:
						transition = StyleAttribute.ofElement("wheel", new SpokesElement(reader));
						break;
					case 19:
						transition = StyleAttribute.ofElement("wipe", new DirectionElement3(reader));
						break;
					case 20:
						transition = StyleAttribute.ofElement("zoom", new DirectionAttribute(reader));
						break;
					case 21:
						transition = StyleAttribute.ofElement("vortex", new DirectionElement3(reader));
						break;
					case 22:
						transition = StyleAttribute.ofElement("switch", new DirectionElement(reader));
						break;
					case 23:
						transition = StyleAttribute.ofElement("flip", new DirectionElement(reader));
						break;
					case 24:
						transition = StyleAttribute.ofElement("ripple", new Orientation2(reader));
						break;
					case 25:
						transition = StyleAttribute.ofElement("honeycomb", new EmptyElement(reader));
						break;
					case 26:
						transition = StyleAttribute.ofElement("prism", new ContentDirection(reader));
						break;
					case 27:
						transition = StyleAttribute.ofElement("doors", new PatternTransition(reader));
						break;
					case 28:
						transition = StyleAttribute.ofElement("window", new PatternTransition(reader));
						break;
					case 29:
						transition = StyleAttribute.ofElement("ferris", new DirectionElement(reader));
						break;
					case 30:
						transition = StyleAttribute.ofElement("gallery", new DirectionElement(reader));
						break;
					case 31:
						transition = StyleAttribute.ofElement("conveyor", new DirectionElement(reader));
						break;
					case 32:
						transition = StyleAttribute.ofElement("pan", new DirectionElement3(reader));
						break;
					case 33:
						transition = StyleAttribute.ofElement("glitter", new PatternDirectionElement(reader));
						break;
					case 34:
						transition = StyleAttribute.ofElement("warp", new DirectionAttribute(reader));
						break;
					case 35:
						transition = StyleAttribute.ofElement("flythrough", new BounceDirectionElement(reader));
						break;
					case 36:
						transition = StyleAttribute.ofElement("flash", new EmptyElement(reader));
						break;
					case 37:
						transition = StyleAttribute.ofElement("shred", new ShredTransition(reader));
						break;
					case 38:
						transition = StyleAttribute.ofElement("reveal", new BlockDirection(reader));
						break;
					case 39:
						transition = StyleAttribute.ofElement("wheelReverse", new SpokesElement(reader));
						break;
					case 40:
						transition = StyleAttribute.ofElement("prstTrans", new PresetGeometryElement(reader));
						break;
					case 41:
						// A later sndAc replaces an earlier one here; the one-instance check
						// exists only in createSound.
						sound = new SoundAction(reader);
						break;
					case 42:
						extLst = new ExtensionList3(reader);
						break;
					default:
						readNext = true;
						break;
				}
			}
		}
	}

	/**
	 * Walks every attribute of the current element. Any name not at indices 43-46, including
	 * element names from NAMES, is ignored without error.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and hold no data for this element.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The lookup key is whatever getAttributeName returns; the p14:dur entry in NAMES
			// includes its prefix.
			switch (NAMES.getIndex(getAttributeName(reader)))
			{
				case 43:
					speed = SpeedEnum.parse(reader.getValue());
					break;
				case 44:
					advClick = NumberParser.toBoolean(reader.getValue());
					break;
				case 45:
					// The text is parsed as a number and converted through TypeConverter before
					// being stored in the long field.
					advanceTime = TypeConverter.changeType(NumberParser.parseNumber(reader.getValue()), 11);
					break;
				case 46:
					duration = reader.getValue();
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement and the child loop see the element itself.
		reader.moveToElement();
	}

	public SlideTransition2(XmlReader reader)
	{
		super(reader);
	}

	public SlideTransition2()
	{
	}

	/**
	 * Restores the three values that writeElement compares against, so an instance left at these
	 * defaults writes none of spd, advClick or advTm.
	 */
	@Override
	protected void reset()
	{
		speed = DEFAULT_SPEED;
		advClick = DEFAULT_ADV_CLICK;
		advanceTime = UNSPECIFIED_ADV_TIME;
	}

	/**
	 * Each callback is an anonymous inner class bound to this instance, so a factory or setter
	 * taken from a getter always acts on the instance that built it.
	 */
	@Override
	protected void initCallbacks()
	{
		transitionFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String localName)
			{
				return createTransition(localName);
			}
		};
		soundFactory = new SoundAction.SoundActionFactory()
		{
			@Override
			public SoundAction create()
			{
				return createSound();
			}
		};
		soundSetter = new SoundAction.SoundActionVisitor()
		{
			@Override
			public void visit(SoundAction e)
			{
				setSound(e);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase e)
			{
				setExtLst(e);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Writes the start tag, then the attributes, then the children in the order transition, sndAc,
	 * extLst. Attributes must be written before any child, because XmlWriter cannot add attributes
	 * once element content has begun.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		// A speed equal to the default, which is fast, is left out.
		if (speed != DEFAULT_SPEED)
			writer.writeAttributeString("spd", SpeedEnum.format(speed));
		// Only the false case is written, so the conditional here always yields "0".
		if (!advClick)
			writer.writeAttributeString("advClick", advClick ? "1" : "0");
		// Both sides go through the same TypeConverter conversion before comparing, so advTm is
		// written whenever the converted stored time differs from the converted marker.
		if (TypeConverter.changeType(advanceTime, 10) != TypeConverter.changeType(UNSPECIFIED_ADV_TIME, 10))
			writer.writeAttributeString("advTm", NumberParser.toString(advanceTime));
		if (duration != null)
			writer.writeAttributeString("p14:dur", duration);
		// When no transition is set, no transition child is written.
		if (transition != null)
		{
			// The name picks both the cast and the prefix: indices 0-20 write under p, 21-39 under
			// p14, and 40 (prstTrans) under p15. A name outside 0-40 writes no transition element.
			// The value must have the type used for its name, or the cast throws
			// ClassCastException; for example, fade (8) must hold a ThruBlock.
			switch (NAMES.getIndex(transition.getName()))
			{
				// PatternTransition, EmptyElement and ShredTransition values are written through
				// writeTo, and the other types through writeElement, with the same arguments.
				case 0:
					((PatternTransition)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 1:
					((PatternTransition)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 2:
					((EmptyElement)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 3:
					((EmptyElement)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 4:
					((PatternTransition)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 5:
					((SimpleDirectionElement)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 6:
					((ThruBlock)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 7:
					((EmptyElement)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 8:
					((ThruBlock)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 9:
					((EmptyElement)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 10:
					((EmptyElement)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 11:
					((SimpleDirectionElement)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 12:
					((DirectionElement3)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 13:
					((EmptyElement)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 14:
					((PatternTransition)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 15:
					((OrientationAttributes)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 16:
					((DirectionElement2)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 17:
					((EmptyElement)transition.readValue()).writeTo("p", writer, transition.getName());
					break;
				case 18:
					((SpokesElement)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 19:
					((DirectionElement3)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				case 20:
					((DirectionAttribute)transition.readValue()).writeElement("p", writer, transition.getName());
					break;
				// From vortex (21) onward the prefix switches to p14.
				case 21:
					((DirectionElement3)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 22:
					((DirectionElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 23:
					((DirectionElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 24:
					((Orientation2)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 25:
					((EmptyElement)transition.readValue()).writeTo("p14", writer, transition.getName());
					break;
				case 26:
					((ContentDirection)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 27:
					((PatternTransition)transition.readValue()).writeTo("p14", writer, transition.getName());
					break;
				case 28:
					((PatternTransition)transition.readValue()).writeTo("p14", writer, transition.getName());
					break;
				case 29:
					((DirectionElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 30:
					((DirectionElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 31:
					((DirectionElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 32:
					((DirectionElement3)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 33:
					((PatternDirectionElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 34:
					((DirectionAttribute)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 35:
					((BounceDirectionElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 36:
					((EmptyElement)transition.readValue()).writeTo("p14", writer, transition.getName());
					break;
				case 37:
					((ShredTransition)transition.readValue()).writeTo("p14", writer, transition.getName());
					break;
				case 38:
					((BlockDirection)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				case 39:
					((SpokesElement)transition.readValue()).writeElement("p14", writer, transition.getName());
					break;
				// The only case written under the p15 prefix.
				case 40:
					((PresetGeometryElement)transition.readValue()).writeElement("p15", writer, transition.getName());
					break;
			}
		}
		// sndAc and extLst are always written under prefix p, whatever prefix the transition used.
		if (sound != null)
			sound.writeElement("p", writer, "sndAc");
		if (extLst != null)
			extLst.writeElement("p", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * Returns null until initCallbacks has run, since this field is assigned nowhere else.
	 */
	public SoundAction.SoundActionFactory getSoundFactory()
	{
		return soundFactory;
	}

	public SoundAction.SoundActionVisitor getSoundSetter()
	{
		return soundSetter;
	}

	/**
	 * Creates and stores an empty SoundAction for a builder to fill. A second call while sound is
	 * set throws SystemException, whereas setSound and readElement simply overwrite.
	 */
	private SoundAction createSound()
	{
		if (sound != null)
			throw new SystemException("Only one <sndAc> element can be added.");
		sound = new SoundAction();
		return sound;
	}

	/**
	 * Replaces the sound with no one-instance check; passing null clears it, and writeElement then
	 * omits sndAc.
	 */
	private void setSound(SoundAction e)
	{
		sound = e;
	}

	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	/**
	 * Same one-instance rule as createSound, applied to the extension list.
	 */
	private ExtensionBase createExtLst()
	{
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList3();
		return extLst;
	}

	/**
	 * Because of the cast, only an ExtensionList3 or null can be set; any other ExtensionBase
	 * subtype throws ClassCastException.
	 */
	private void setExtLst(ExtensionBase e)
	{
		extLst = (ExtensionList3)e;
	}

	public StyleAttribute.StyleAttributeSource getTransitionFactory()
	{
		return transitionFactory;
	}

	/**
	 * Creates and stores an empty value for the named transition, for builders that add children
	 * instead of reading them. It throws if a transition is already set, and throws "Wrong
	 * element" for any name outside indices 0-40. For example, sndAc maps to 41 and is rejected
	 * even though it is in NAMES.
	 */
	private StyleAttribute createTransition(String localName)
	{
		if (transition != null)
			throw new SystemException("Transition already is initialized.");
		switch (NAMES.getIndex(localName))
		{
			case 0:
				// Uses the same name-to-type table as readElement, so a transition built here
				// passes the cast in writeElement exactly as one read from XML does.
				transition = StyleAttribute.ofElement("blinds", new PatternTransition());
				break;
			case 1:
				transition = StyleAttribute.ofElement("checker", new PatternTransition());
				break;
			case 2:
				transition = StyleAttribute.ofElement("circle", new EmptyElement());
				break;
			case 3:
				transition = StyleAttribute.ofElement("dissolve", new EmptyElement());
				break;
			case 4:
				transition = StyleAttribute.ofElement("comb", new PatternTransition());
				break;
			case 5:
				transition = StyleAttribute.ofElement("cover", new SimpleDirectionElement());
				break;
			case 6:
				transition = StyleAttribute.ofElement("cut", new ThruBlock());
				break;
			case 7:
				transition = StyleAttribute.ofElement("diamond", new EmptyElement());
				break;
			case 8:
				transition = StyleAttribute.ofElement("fade", new ThruBlock());
				break;
			case 9:
				transition = StyleAttribute.ofElement("newsflash", new EmptyElement());
				break;
			case 10:
				transition = StyleAttribute.ofElement("plus", new EmptyElement());
				break;
			case 11:
				transition = StyleAttribute.ofElement("pull", new SimpleDirectionElement());
				break;
			case 12:
				transition = StyleAttribute.ofElement("push", new DirectionElement3());
				break;
			case 13:
				transition = StyleAttribute.ofElement("random", new EmptyElement());
				break;
			case 14:
				transition = StyleAttribute.ofElement("randomBar", new PatternTransition());
				break;
			case 15:
				transition = StyleAttribute.ofElement("split", new OrientationAttributes());
				break;
			case 16:
				transition = StyleAttribute.ofElement("strips", new DirectionElement2());
				break;
			case 17:
				transition = StyleAttribute.ofElement("wedge", new EmptyElement());
				break;
			case 18:
				transition = StyleAttribute.ofElement("wheel", new SpokesElement());
				break;
			case 19:
				transition = StyleAttribute.ofElement("wipe", new DirectionElement3());
				break;
			case 20:
				transition = StyleAttribute.ofElement("zoom", new DirectionAttribute());
				break;
			case 21:
				transition = StyleAttribute.ofElement("vortex", new DirectionElement3());
				break;
			case 22:
				transition = StyleAttribute.ofElement("switch", new DirectionElement());
				break;
			case 23:
				transition = StyleAttribute.ofElement("flip", new DirectionElement());
				break;
			case 24:
				transition = StyleAttribute.ofElement("ripple", new Orientation2());
				break;
			case 25:
				transition = StyleAttribute.ofElement("honeycomb", new EmptyElement());
				break;
			case 26:
				transition = StyleAttribute.ofElement("prism", new ContentDirection());
				break;
			case 27:
				transition = StyleAttribute.ofElement("doors", new PatternTransition());
				break;
			case 28:
				transition = StyleAttribute.ofElement("window", new PatternTransition());
				break;
			case 29:
				transition = StyleAttribute.ofElement("ferris", new DirectionElement());
				break;
			case 30:
				transition = StyleAttribute.ofElement("gallery", new DirectionElement());
				break;
			case 31:
				transition = StyleAttribute.ofElement("conveyor", new DirectionElement());
				break;
			case 32:
				transition = StyleAttribute.ofElement("pan", new DirectionElement3());
				break;
			case 33:
				transition = StyleAttribute.ofElement("glitter", new PatternDirectionElement());
				break;
			case 34:
				transition = StyleAttribute.ofElement("warp", new DirectionAttribute());
				break;
			case 35:
				transition = StyleAttribute.ofElement("flythrough", new BounceDirectionElement());
				break;
			case 36:
				transition = StyleAttribute.ofElement("flash", new EmptyElement());
				break;
			case 37:
				transition = StyleAttribute.ofElement("shred", new ShredTransition());
				break;
			case 38:
				transition = StyleAttribute.ofElement("reveal", new BlockDirection());
				break;
			case 39:
				transition = StyleAttribute.ofElement("wheelReverse", new SpokesElement());
				break;
			case 40:
				transition = StyleAttribute.ofElement("prstTrans", new PresetGeometryElement());
				break;
			default:
				throw new SystemException(StringExtensions.concat("Wrong element: ", localName));
		}
		return transition;
	}

	public int getSpeed()
	{
		return speed;
	}

	/**
	 * No range check is made here; the value is later passed to SpeedEnum.format on write.
	 */
	public void setSpeed(int value)
	{
		speed = value;
	}

	public boolean isAdvClick()
	{
		return advClick;
	}

	public void setAdvClick(boolean value)
	{
		advClick = value;
	}

	public long getAdvanceTime()
	{
		return advanceTime;
	}

	/**
	 * Setting UNSPECIFIED_ADV_TIME makes writeElement omit advTm.
	 */
	public void setAdvanceTime(long value)
	{
		advanceTime = value;
	}

	public String getDuration()
	{
		return duration;
	}

	/**
	 * Null makes writeElement omit p14:dur; the text is not checked.
	 */
	public void setDuration(String value)
	{
		duration = value;
	}

	public StyleAttribute getTransition()
	{
		return transition;
	}

	/**
	 * Bypasses the one-instance check in createTransition. The name and value type must still
	 * match the table in writeElement, or the transition is not written or fails the cast.
	 */
	public void setTransition(StyleAttribute value)
	{
		transition = value;
	}

	public SoundAction getSound()
	{
		return sound;
	}

	public ExtensionBase getExtLst()
	{
		return extLst;
	}

	/**
	 Represents a visitor to the <c>SlideTransition</c> instance.
	*/
	public static abstract class SlideTransitionVisitor extends MulticastDelegate
	{
		public abstract void apply(SlideTransition2 element);

		/**
		 * Runs apply(element) through AsyncInvoker with the given callback and state; pair it with
		 * endApply on the returned AsyncResult.
		 */
		public final AsyncResult beginApply(SlideTransition2 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					com.aspose.slides.odf.SlideTransition2.SlideTransitionVisitor.this.apply(element);
				}
			});
		}

		/**
		 * Completes a call started by beginApply through AsyncInvoker.endInvoke.
		 */
		public final void endApply(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	/**
	 Represents a setter of the <c>SlideTransition</c> instance.
	*/
	public static abstract class SlideTransitionSetter extends MulticastDelegate
	{
		public abstract void apply(SlideTransition2 element);

		/**
		 * Same asynchronous pattern as the visitor: apply runs through AsyncInvoker and is
		 * completed by endApply.
		 */
		public final AsyncResult beginApply(SlideTransition2 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					com.aspose.slides.odf.SlideTransition2.SlideTransitionSetter.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	/**
	 Represents a factory for the <c>SlideTransition</c> instance.
	*/
	public static abstract class SlideTransitionFactory extends MulticastDelegate
	{
		public abstract SlideTransition2 create();

		/**
		 * The asynchronous call stores the result of create() with pushResult, so that endCreate
		 * can hand it back.
		 */
		public final AsyncResult beginCreate(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					com.aspose.slides.odf.SlideTransition2.SlideTransitionFactory.this.pushResult(com.aspose.slides.odf.SlideTransition2.SlideTransitionFactory.this.create());
				}
			});
		}

		/**
		 * Completes the call through endInvoke, then reads back the result that beginCreate
		 * pushed, using peekResult.
		 */
		public final SlideTransition2 endCreate(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
			return (SlideTransition2)peekResult();
		}
	}
}

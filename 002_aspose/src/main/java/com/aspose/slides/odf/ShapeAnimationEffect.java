/*
 * Holds one shape animation effect and moves it between XML and memory. Reading turns attributes
 * into typed fields (effect, direction and speed as ints, delay as a mutable Duration, the rest as
 * strings) and an optional sound child into a Sound. Writing emits the shape id always, other
 * attributes only when they differ from the DEFAULT_ constants, then the sound child. The nested
 * delegate classes run apply or create through AsyncInvoker and return the outcome from
 * awaitResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.Effect;
import com.aspose.slides.internal.odf.Speed;

public class ShapeAnimationEffect extends ElementBase2
{
	/**
	 * Attributes are read while the reader still sits on the start tag, and an empty element has
	 * no children, so reading stops there. Otherwise the loop walks child nodes until the end tag
	 * with the start tag's name.
	 */
	@Override protected void readElement(XmlReader reader)
	{
		final String _elemName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// skip() already leaves the reader on the node after the skipped subtree, so when
		// _skipRead is set the next pass only checks for end of file instead of calling read() and
		// losing a sibling.
		for (boolean _skipRead = false; (_skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), _elemName)); )
		{
			_skipRead = false;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
				case 0:
					sound = new Sound(reader);
					break;
				default:
					reader.skip();
					_skipRead = true;
					break;
				}
		}
	}

	/**
	 * Names matching nothing, or matching "sound", fall through the switch, so unknown attributes
	 * are ignored rather than failing the read.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
			case 1:
				shapeId = reader.getValue();
				break;
			case 2:
				effect = Effect.parse(reader.getValue());
				break;
			case 3:
				direction = EffectDirectionNames.fromName(reader.getValue());
				break;
			case 4:
				speed = Speed.parse(reader.getValue());
				break;
			case 5:
				// The parsed value is copied into the existing delay instance, so a reference
				// taken from getDelayDuration keeps showing the current delay.
				parseDuration(reader.getValue()).copyTo(delay);
				break;
			case 6:
				startScale = reader.getValue();
				break;
			case 7:
				pathId = reader.getValue();
				break;
			}
		}
		// Puts the reader back on the element node, which isEmptyElement and the child loop in
		// readElement need.
		reader.moveToElement();
	}

	public ShapeAnimationEffect(XmlReader reader)
	{
		super(reader);
	}

	public ShapeAnimationEffect()
	{
	}

	/**
	 * Only fields with a DEFAULT_ constant are set; shapeId, pathId and sound keep what they hold.
	 */
	@Override protected void reset()
	{
		effect = DEFAULT_EFFECT;
		direction = DEFAULT_DIRECTION;
		speed = DEFAULT_SPEED;
		DEFAULT_DELAY.copyTo(delay);
		startScale = DEFAULT_START_SCALE;
	}

	/**
	 * Both callbacks are null until this runs; they forward to the private createSound and
	 * setSound for callers of getSoundFactory and getSoundSetter.
	 */
	@Override protected void initCallbacks()
	{
		soundFactory = new Sound.Getter()
		{
			@Override
			public Sound get()
			{
				return createSound();
			}
		};
		soundSetter = new Sound.Handler()
		{
			@Override
			public void invoke(Sound value)
			{
				setSound(value);
			}
		};
	}

	@Override protected void finish()
	{
	}

	/**
	 * A value equal to its default, e.g. speed "medium", is left out of the output.
	 */
	@Override public void writeElement(String localNamespace, XmlWriter writer, String elementNamespace)
	{
		writer.writeStartElement(localNamespace, elementNamespace, null);
		writer.writeAttribute("draw:shape-id", shapeId);
		if (effect != DEFAULT_EFFECT)
			writer.writeAttribute("presentation:effect", Effect.format(effect));
		if (direction != DEFAULT_DIRECTION)
			writer.writeAttribute("presentation:direction", EffectDirectionNames.toName(direction));
		if (speed != DEFAULT_SPEED)
			writer.writeAttribute("presentation:speed", Speed.format(speed));
		if (Duration.notEquals(delay, DEFAULT_DELAY))
			writer.writeAttribute("presentation:delay", formatDuration(delay.copy()));
		if (!DEFAULT_START_SCALE.equals(startScale))
			writer.writeAttribute("presentation:start-scale", startScale);
		if (pathId != null)
			writer.writeAttribute("presentation:path-id", pathId);
		// The sound child comes after every attribute, since XmlWriter takes attributes only
		// before element content.
		if (sound != null)
			sound.writeElement("presentation", writer, "sound");
		writer.writeEndElement();
	}

	public Sound.Getter getSoundFactory()
	{
		return soundFactory;
	}

	public Sound.Handler getSoundSetter()
	{
		return soundSetter;
	}

	/**
	 * Allows at most one sound: a second call while sound is set throws SystemException, whereas
	 * setSound replaces or clears it unchecked.
	 */
	private Sound createSound()
	{
		if (sound != null) throw new SystemException("Only one <sound> element can be added."); 
		sound = new Sound();
		return sound;
	}

	private void setSound(Sound value)
	{
		sound = value;
	}

	public String getShapeId()
	{
		return shapeId;
	}

	public void setShapeId(String value)
	{
		shapeId = value;
	}

	public int getEffect()
	{
		return effect;
	}

	public void setEffect(int value)
	{
		effect = value;
	}

	public int getDirection()
	{
		return direction;
	}

	public void setDirection(int value)
	{
		direction = value;
	}

	public int getSpeed()
	{
		return speed;
	}

	public void setSpeed(int value)
	{
		speed = value;
	}

	Duration getDelayDuration()
	{
		return delay;
	}

	public double getDelaySeconds()
	{
		return Duration.toSeconds(getDelayDuration());
	}

	/**
	 * Copies the given Duration into the delay field; setDelaySeconds uses it so that, e.g., 2.5
	 * seconds becomes a Duration stored in delay.
	 */
	void copyDelayTo(Duration result)
	{
		result.copyTo(delay);
	}

	public void setDelaySeconds(double value)
	{
		copyDelayTo(Duration.fromSeconds(value));
	}

	public String getStartScale()
	{
		return startScale;
	}

	public void setStartScale(String value)
	{
		startScale = value;
	}

	public String getPathId()
	{
		return pathId;
	}

	public void setPathId(String value)
	{
		pathId = value;
	}

	public Sound getSound()
	{
		return sound;
	}

	private String shapeId;
	private int effect;
	private int direction;
	private int speed;
	private Duration delay = new Duration();
	private String startScale;
	private String pathId;
	private Sound sound;
	private Sound.Getter soundFactory;
	private Sound.Handler soundSetter;
	public static final int DEFAULT_EFFECT = Effect.parse("none");
	public static final int DEFAULT_DIRECTION = EffectDirectionNames.fromName("none");
	public static final int DEFAULT_SPEED = Speed.parse("medium");
	public static final Duration DEFAULT_DELAY = Duration.ZERO.copy();
	public static final String DEFAULT_START_SCALE = "100%";
	/**
	 * Index 0 names a child element and 1 to 7 name attributes; both read methods switch on these
	 * positions, so reordering the list changes which field a name fills.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
			"sound",
			"draw:shape-id",
			"presentation:effect",
			"presentation:direction",
			"presentation:speed",
			"presentation:delay",
			"presentation:start-scale",
			"presentation:path-id");
	/**
	 * applyAsync schedules apply on the given effect through AsyncInvoker and returns an
	 * AsyncResult that must go to awaitResult to end the call.
	 */
	public static abstract class EffectSetter extends MulticastDelegate
	{
		public abstract void apply(ShapeAnimationEffect shapeEffect);

		public final AsyncResult applyAsync(final ShapeAnimationEffect shapeEffect, StreamContext streamContext,
				Object notifier)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, notifier)
			{
				@Override
				public void invoke()
				{
					EffectSetter.this.apply(shapeEffect);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class EffectApplier extends MulticastDelegate
	{
		public abstract void apply(ShapeAnimationEffect shapeEffect);

		public final AsyncResult applyAsync(final ShapeAnimationEffect shapeEffect, StreamContext streamContext,
				Object notifier)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, notifier)
			{
				@Override
				public void invoke()
				{
					EffectApplier.this.apply(shapeEffect);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * When the call runs, createAsync stores the new effect with pushResult; awaitResult ends the
	 * call first, then reads it back with peekResult and casts it.
	 */
	public static abstract class EffectFactory extends MulticastDelegate
	{
		public abstract ShapeAnimationEffect create();

		public final AsyncResult createAsync(StreamContext streamContext, Object notifier)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, notifier)
			{
				@Override
				public void invoke()
				{
					EffectFactory.this.pushResult(EffectFactory.this.create());
				}
			});
		}

		public final ShapeAnimationEffect awaitResult(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ShapeAnimationEffect)peekResult();
		}
	}
}

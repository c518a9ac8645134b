/*
 * Turns a parsed animation element into a behavior on an Effect, choosing how to build it from the
 * element's name. applyBehavior looks the name up in a static table that is filled once at class
 * load. Each entry forwards to one create method, which asks the behavior factory of the
 * sequence's owner for a new behavior and wraps it with the element in a BehavioredElement; three
 * of the four kinds also parse the element's attributes into it. applyBehavior then links the
 * behavior to the effect, adds it to the effect's behavior list and copies timing, additive and
 * accumulate settings from the element.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.AccumulateType;
import com.aspose.slides.internal.odf.AdditiveType;
import com.aspose.slides.internal.odf.AnimateElement2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.SmilAnimationAttributes;
import com.aspose.slides.internal.odf.SmilAnimationAttributes2;
import com.aspose.slides.internal.odf.SmilTransitionAttributes;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.EnumHelper;

class AnimBehaviorFactory
{
	/**
	 * Keyed by the value of NamedElement.getName(). It is filled only in the static block below
	 * and only read afterwards.
	 */
	private static final Dictionary<String, BehaviorCreator> behaviorFactories = new Dictionary<String, BehaviorCreator>();

	/**
	 * Delegate type for the table values: getDelegateId gives an identifying string, and create
	 * builds the behavior for one element.
	 */
	private abstract static class BehaviorCreator extends MulticastDelegate
	{
		public abstract BehavioredElement create(Effect effect, NamedElement namedObject, AnimDeserializationContext context);
	}

	static
	{
		// Four element names are registered: set, animateColor, animate and transitionFilter. Each
		// creator's create only forwards its arguments to one private method of this class.
		behaviorFactories.set_Item("set", new BehaviorCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateSet(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
			}

			@Override
			public BehavioredElement create(Effect effect, NamedElement namedObject, AnimDeserializationContext context)
			{
				return AnimBehaviorFactory.createSetBehavior(effect, namedObject, context);

			}
		});

		behaviorFactories.set_Item("animateColor", new BehaviorCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateAnimColor(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
			}

			@Override
			public BehavioredElement create(Effect effect, NamedElement namedObject, AnimDeserializationContext context)
			{
				// animateColor yields a color behavior whose attributes are not parsed here; only
				// timing from applyTiming reaches it.
				return AnimBehaviorFactory.createColorBehavior(effect, namedObject, context);

			}
		});

		behaviorFactories.set_Item("animate", new BehaviorCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateAnim(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
			}

			@Override
			public BehavioredElement create(Effect effect, NamedElement namedObject, AnimDeserializationContext context)
			{
				return AnimBehaviorFactory.createPropertyBehavior(effect, namedObject, context);

			}
		});

		// transitionFilter elements become filter behaviors, with their attributes parsed by
		// AnimEffectParser.parseFilterAttributes.
		behaviorFactories.set_Item("transitionFilter",
				new BehaviorCreator()
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateTransitionFilter(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
					}

					@Override
					public BehavioredElement create(Effect effect, NamedElement namedObject, AnimDeserializationContext context)
					{
						return AnimBehaviorFactory.createFilterBehavior(effect, namedObject, context);

					}
				});
	}

	/**
	 * effect and namedObject must be non-null, else ArgumentNullException; context is passed
	 * through unchecked. The effect must already sit in a Sequence, because every creator casts
	 * getSequence() to Sequence to reach the owner's behavior factory.
	 */
	public static void applyBehavior(Effect effect, NamedElement namedObject, AnimDeserializationContext context)
	{
		if (effect == null)
			throw new ArgumentNullException("effect");

		if (namedObject == null)
			throw new ArgumentNullException("namedObject");

		// An element whose name has no registered creator adds nothing and throws nothing.
		if (behaviorFactories.containsKey(namedObject.getName()))
		{
			BehavioredElement behavior = behaviorFactories.get_Item(namedObject.getName())
					.create(effect, namedObject, context);

			((Behavior) behavior.getBehavior()).getConfig().setEffect(effect);

			// The behavior is linked back to its effect and joined to the effect's list before
			// timing is applied, so applyTiming edits the same object the effect now holds.
			effect.getBehaviors().add(behavior.getBehavior());

			applyTiming(behavior);

			// Only an effect with no parent gets AnimEffectCommon.apply, keyed by the wrapped
			// element's name; nested effects skip this step.
			if (effect.getParent() == null)
				AnimEffectCommon.apply(effect, behavior.getName(), context);
		}
	}

	/**
	 * Maps the element's accumulate code to the byte given to setAccumulate: 0 to -1, 1 to 0, 2 to
	 * 1. Any other value throws ArgumentOutOfRangeException, with the AccumulateType name looked
	 * up for it as the message.
	 */
	public static byte mapAccumulate(int value)
	{
		switch (value)
		{
			case 0:
				return (byte) -1;
			case 1:
				return (byte) 0;
			case 2:
				return (byte) 1;
		}
		throw new ArgumentOutOfRangeException("value",
				EnumHelper.getName(AccumulateType.class, value));
	}

	/**
	 * Same pattern for additive codes: 0 to -1, 1 to 3, 2 to 2, and anything else throws with the
	 * AdditiveType name. For example, an element order of 1 sets additive 3.
	 */
	public static int mapAdditive(int value)
	{
		switch (value)
		{
			case 0:
				return -1;
			case 1:
				return 3;
			case 2:
				return 2;
		}
		throw new ArgumentOutOfRangeException("value",
				EnumHelper.getName(AdditiveType.class, value));
	}

	/**
	 * Copies the element's attributes onto the behavior's timing, reading each through the
	 * BehavioredElement accessor shown. getShortLabel feeds the duration, getFormat the trigger
	 * delay, getScale and getOffset accelerate and decelerate, getEnabled auto-reverse, getSuffix
	 * and getPrefix the repeat count and repeat duration, and getWidth and getHeight the restart
	 * values.
	 */
	private static void applyTiming(BehavioredElement element)
	{
		IBehavior sequenceEffect = element.getBehavior();
		BehaviorConfig config = ((Behavior) sequenceEffect).getConfig();

		// The threshold also catches negative results: a parsed 0.5 stays 0.5, while -1 becomes a
		// duration of 0.
		float duration = TimeValueParser.parseTime(element.getShortLabel());

		// durations below one millisecond are treated as zero
		sequenceEffect.getTiming()
				.setDuration(duration >= 0.001f ? TimeValueParser.parseTime(element.getShortLabel()) : 0);

		// Without text, the trigger delay keeps whatever value the timing already holds.
		if (CssValues.hasText(element.getFormat()))
			sequenceEffect.getTiming().setTriggerDelayTime(TimeValueParser.parseTime(element.getFormat()));

		sequenceEffect.getTiming().setAccelerate((float) element.getScale());
		sequenceEffect.getTiming().setDecelerate((float) element.getOffset());
		sequenceEffect.getTiming().setAutoReverse(element.getEnabled());
		// The second arguments are the fallbacks of the OrDefault parsers: 1 for the repeat count
		// and NaN for the repeat duration.
		sequenceEffect.getTiming().setRepeatCount(
				TimeValueParser.parseDurationOrDefault(element.getSuffix(), 1));
		sequenceEffect.getTiming().setRepeatDuration(
				TimeValueParser.parseTimeOrDefault(element.getPrefix(), Float.NaN));
		sequenceEffect.getTiming().setRestart(AnimRestartConverter.toRestartValue(element.getWidth()));
		// Both mappers throw on codes outside 0..2. That exception leaves applyBehavior after the
		// behavior was already added to the effect's list.
		sequenceEffect.setAdditive(mapAdditive(element.getOrder()));
		sequenceEffect.setAccumulate(mapAccumulate(element.getPriority()));
		// The restart default goes on the behavior's config, not on its timing.
		config.setRestartDefault(AnimRestartConverter.convertRestartDefault(element.getHeight()));
	}

	/**
	 * The element is cast to the attribute type its registered name implies, so an element of
	 * another class raises ClassCastException. A fresh set behavior comes from the owner's factory
	 * before its attributes are parsed through the wrapper.
	 */
	private static BehavioredElement createSetBehavior(Effect effect, NamedElement namedObject,
	                                                   AnimDeserializationContext context)
	{
		ISetEffect effectBehavior = ((Sequence) effect.getSequence()).getOwner().getBehaviorFactory()
				.createSetEffect();

		BehavioredElement behavioredElement = new BehavioredElement(
				(SmilAnimationAttributes2) namedObject.getElement(), effectBehavior);

		AnimEffectParser.parseSetAttributes(effectBehavior, behavioredElement, context);
		return behavioredElement;
	}

	private static BehavioredElement createColorBehavior(Effect effect, NamedElement namedObject,
	                                                     AnimDeserializationContext context)
	{
		IColorEffect effectBehavior = ((Sequence) effect.getSequence()).getOwner().getBehaviorFactory()
				.createColorEffect();
		// The color wrapper is built from SmilAnimationAttributes, with no further parsing.
		return new BehavioredElement((SmilAnimationAttributes) namedObject.getElement(), effectBehavior);
	}

	private static BehavioredElement createPropertyBehavior(Effect effect, NamedElement namedObject,
	                                                        AnimDeserializationContext context)
	{
		AnimateElement2 animateElement = (AnimateElement2) namedObject.getElement();
		IPropertyEffect effectBehavior = ((Sequence) effect.getSequence()).getOwner().getBehaviorFactory()
				.createPropertyEffect();

		BehavioredElement behavioredElement = new BehavioredElement(animateElement, effectBehavior);
		// Attributes are parsed through the wrapper first; the target is then read straight from
		// the AnimateElement2.
		AnimEffectParser.parsePropertyAttributes(effectBehavior, behavioredElement, context);
		AnimEffectParser.parsePropertyTarget(effectBehavior, animateElement, context);

		return behavioredElement;
	}

	private static BehavioredElement createFilterBehavior(Effect effect, NamedElement namedObject,
	                                                      AnimDeserializationContext context)
	{
		SmilTransitionAttributes transition = (SmilTransitionAttributes) namedObject.getElement();
		IFilterEffect behaviour = ((Sequence) effect.getSequence()).getOwner().getBehaviorFactory()
				.createFilterEffect();
		BehavioredElement behavioredElement = new BehavioredElement(transition, behaviour);
		AnimEffectParser.parseFilterAttributes(behaviour, behavioredElement, context);

		return behavioredElement;
	}
}

package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;

public class Timing implements com.aspose.slides.ITiming, ParentComponent
{
	private final ParentComponent parent;

	/** 
	 Indicates the time spent accelerating from zero speed at the beginning of the animation effect.
	 
	*/
	private float __accelerate = 0.0f;
	public final float getAccelerate()
	{
		return __accelerate;
	}
	public final void setAccelerate(float value)
	{
		__accelerate = value;
	}

	/** 
	 Indicates the time spent decelerating to zero speed at the end of the animation effect.
	 
	*/
	private float __decelerate = 0.0f;
	public final float getDecelerate()
	{
		return __decelerate;
	}
	public final void setDecelerate(float value)
	{
		__decelerate = value;
	}

	/** 
	 Indicates whether the animation based upon the effect will automatically reverse direction in time after fully running for one instance/iteration.
	 
	*/
	private boolean __autoReverse = false;
	public final boolean getAutoReverse()
	{
		return __autoReverse;
	}
	public final void setAutoReverse(boolean value)
	{
		__autoReverse = value;
	}

	/**
	 * NaN marks a duration that was never set; it is only read when the parent is not an Effect.
	 */
	private float __durationValue = Float.NaN;
	final float getDurationValue()
	{
		return __durationValue;
	}
	final void setDurationValue(float value)
	{
		__durationValue = value;
	}

	/** 
	 Indicates the time spent to play through all instances or iterations of an animation.
	 
	*/
	public final float getDuration()
	{
		// When the parent is an Effect, the duration lives on that Effect and this object's own
		// value is bypassed in both directions.
		if (ValueConverter.isInstanceOf(parent, Effect.class))
		{
			return ((Effect)parent).getDurationInternal();
		}
		else
		{
			return getDurationValue();
		}
	}
	public final void setDuration(float value)
	{
		if (ValueConverter.isInstanceOf(parent, Effect.class))
		{
			((Effect)parent).setDurationInternal(value);
		}
		else
		{
			setDurationValue(value);
		}
	}

	private float __repeatCount = 1.0f;
	/** 
	 Indicates the number of times that the animation should repeat. This is a one-based counter.
	 
	*/
	public final float getRepeatCount()
	{
		return __repeatCount;
	}
	/**
	 * Any finite count clears repeat-until-next-click, because that mode is stored as an infinite
	 * count plus the flag.
	 */
	public final void setRepeatCount(float value)
	{
		__repeatCount = value;
		if (!FloatChecker.isInfinity(value))
		{
			__repeatUntilNextClick = false;
		}
	}

	/** 
	 Indicates that the animation should repeat until the end of the slide.
	 
	*/
	public final boolean getRepeatUntilEndSlide()
	{
		// An infinite count means repeat until end of slide only when the next-click flag is off;
		// both modes share the infinite count.
		return FloatChecker.isInfinity(__repeatCount) && !getRepeatUntilNextClick();
	}
	/**
	 * Clearing this resets the count to 1 unless next-click mode holds the infinite count, so that
	 * mode is left untouched.
	 */
	public final void setRepeatUntilEndSlide(boolean value)
	{
		if (value)
		{
			__repeatCount = Float.POSITIVE_INFINITY;
			__repeatUntilNextClick = false;
		}
		else if (!getRepeatUntilNextClick())
		{
			__repeatCount = 1.0f;
		}
	}

	private boolean __repeatUntilNextClick;
	/** 
	 Indicates that the animation should repeat until next click.
	 
	*/
	public final boolean getRepeatUntilNextClick()
	{
		return __repeatUntilNextClick;
	}
	/**
	 * Setting true forces an infinite count; setting false leaves the count as it is, so a later
	 * getRepeatUntilEndSlide may then report true.
	 */
	public final void setRepeatUntilNextClick(boolean value)
	{
		__repeatUntilNextClick = value;
		if (value)
		{
			__repeatCount = Float.POSITIVE_INFINITY;
		}
	}

	/** 
	 Indicates the time that can elapse before the repetition of the animation stops.
	 
	*/
	private float __repeatDuration = Float.NaN;
	public final float getRepeatDuration()
	{
		return __repeatDuration;
	}
	public final void setRepeatDuration(float value)
	{
		__repeatDuration = value;
	}

	/** 
	 Indicates how the animation behaves following removal and reapplying.
	 
	*/
	private int __restart = -1;
	public final int getRestart()
	{
		return __restart;
	}
	public final void setRestart(int value)
	{
		__restart = value;
	}

	/** 
	 Indicates the speed of the animation playback relative to wall-clock time.
	 
	*/
	private float __speed = 1.0f;
	public final float getSpeed()
	{
		return __speed;
	}
	public final void setSpeed(float value)
	{
		__speed = value;
	}

	/** 
	 Indicates the amount of time, after the external trigger for the interactive term is initiated, that the interactive term will allow playing before quitting.
	 
	*/
	private float __triggerDelayTime = Float.NaN;
	public final float getTriggerDelayTime()
	{
		return __triggerDelayTime;
	}
	public final void setTriggerDelayTime(float value)
	{
		__triggerDelayTime = value;
	}

	private int __triggerType;
	/** 
	 Indicates whether the timing represents a time interval or a trigger to respond to.
	 
	*/
	public final int getTriggerType()
	{
		return __triggerType;
	}
	public final void setTriggerType(int value)
	{
		__triggerType = value;
	}

	/**
	 The time, in seconds, at which the effect starts on its sequence's timeline, as set when the
	 effect is read.
	*/
	private float __startTime;
	final void setStartTime(float value)
	{
		__startTime = value;
	}

	/**
	 The chart element a chart effect animates: the element index (-1 for none), whether it is a
	 series (0) or a category (1), the build order by series (0) or by category (1) and the series
	 and category indices (-1 for none). Nothing sets them yet, so an effect reads as a
	 chart-level effect.
	*/
	private int __tag = -1;
	private int __selected;
	private int __order;
	private int __mode = -1;
	private int __count = -1;
	final int getTag()
	{
		return __tag;
	}

	final int getSelected()
	{
		return __selected;
	}

	final int getOrder()
	{
		return __order;
	}

	final int getMode()
	{
		return __mode;
	}

	final int getCount()
	{
		return __count;
	}

	/**
	 The shape this timing animates: the target shape of the effect that owns it, or null when the
	 timing belongs to no effect.
	*/
	final IShape getShape()
	{
		return ValueConverter.isInstanceOf(parent, Effect.class) ? ((Effect)parent).getTargetShape() : null;
	}

	private int __triggerId = -1;
	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	Timing(ParentComponent parentImmediate)
	{
		parent = parentImmediate;
	}

	/**
	 * The repeat count is copied after the duration and the next-click flag after the count, so an
	 * infinite source count keeps its repeat mode here.
	 */
	final void copyFrom(ITiming timing)
	{
		setAccelerate(timing.getAccelerate());
		setDecelerate(timing.getDecelerate());
		setAutoReverse(timing.getAutoReverse());
		// Goes through setDuration, so when the parent is an Effect the copied duration is written
		// into that Effect.
		setDuration(timing.getDuration());
		setRepeatCount(timing.getRepeatCount());
		setRepeatUntilNextClick(timing.getRepeatUntilNextClick());
		setRepeatDuration(timing.getRepeatDuration());
		setRestart(timing.getRestart());
		setSpeed(timing.getSpeed());
		setTriggerDelayTime(timing.getTriggerDelayTime());
		setTriggerType(timing.getTriggerType());
	}
}

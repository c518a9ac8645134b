/*
 * Holds a read-only snapshot of SMIL timing and target values taken from one of four ODF animation
 * attribute sources, paired with an IBehavior. Each constructor first rejects a null element or
 * behavior, then reads the source's getters once into fields, so later changes to the source are
 * not seen here. Only the SmilTransitionAttributes constructor fills title, description and index.
 * The other three fill value, unit, format and label instead, so the fields a constructor skips
 * keep Java's defaults of null or 0. The getters return the stored fields, and the class has no
 * setters.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.AnimateElement2;
import com.aspose.slides.internal.odf.SmilAnimationAttributes;
import com.aspose.slides.internal.odf.SmilAnimationAttributes2;
import com.aspose.slides.internal.odf.SmilTransitionAttributes;

class BehavioredElement
{
	/**
	 * name holds the source's target element, id its sub item, shortLabel its dur, prefix its
	 * repeat dur and suffix its repeat count, copied the same way by every constructor.
	 */
	private final String name;
	/**
	 * title and description are set only from a SmilTransitionAttributes source, from its type and
	 * subtype; with the other sources both stay null.
	 */
	private String title;
	private String description;
	private final String id;
	/**
	 * value, unit, format and label come from the attribute name, to, begin and end of the three
	 * animation sources; with a transition source they stay null.
	 */
	private String value;
	private String unit;	
	private String format;	
	private String label;
	private final String shortLabel;
	private final String prefix;
	private final String suffix;
	/**
	 * Despite their names, width through order hold the source's restart, restart default, fill,
	 * fill default, accelerate, decelerate, auto-reverse, accumulate and additive values, in that
	 * order.
	 */
	private final int width;	
	private final int height;
	private final int minValue;
	private final int maxValue;
	private final double scale;
	private final double offset;
	private final boolean enabled;
	private final int priority;
	private final int order;
	/**
	 * Set only by the transition constructor, from getMode; with any other source it stays 0.
	 */
	private int index;
	/**
	 * Never null once construction succeeds, because every constructor checks it before assigning
	 * anything.
	 */
	private final IBehavior behavior;

	/**
	 * Both null checks run before any field is assigned, so a bad argument throws
	 * ArgumentNullException carrying the parameter name and no object is built.
	 */
	public BehavioredElement(SmilAnimationAttributes2 element, IBehavior behavior)
	{
		if (element == null)
			throw new ArgumentNullException("element");

		if (behavior == null)
			throw new ArgumentNullException("behavior");

		this.behavior = behavior;

		this.name = element.getTargetElement();
		this.id = element.getSubItem();
		this.value = element.getAttributeName();
		this.unit = element.getTo();
		this.format = element.getBegin();
		this.label = element.getEnd();
		this.shortLabel = element.getDur();
		this.prefix = element.getRepeatDur();
		this.suffix = element.getRepeatCount();
		this.width = element.getRestart();
		this.height = element.getRestartDefault();
		this.minValue = element.getFill();
		this.maxValue = element.getFillDefault();
		this.scale = element.getAccelerate();
		this.offset = element.getDecelerate();
		this.enabled = element.isAutoReverse();
		this.priority = element.getAccumulate();
		this.order = element.getAdditive();
	}

	/**
	 * Same checks and field mapping as the SmilAnimationAttributes2 constructor; only the source
	 * type differs.
	 */
	public BehavioredElement(SmilAnimationAttributes element, IBehavior behavior)
	{
		if (element == null)
			throw new ArgumentNullException("element");

		if (behavior == null)
			throw new ArgumentNullException("behavior");

		this.behavior = behavior;

		this.name = element.getTargetElement();
		this.id = element.getSubItem();
		this.value = element.getAttributeName();
		this.unit = element.getTo();
		this.format = element.getBegin();
		this.label = element.getEnd();
		this.shortLabel = element.getDur();
		this.prefix = element.getRepeatDur();
		this.suffix = element.getRepeatCount();
		this.width = element.getRestart();
		this.height = element.getRestartDefault();
		this.minValue = element.getFill();
		this.maxValue = element.getFillDefault();
		this.scale = element.getAccelerate();
		this.offset = element.getDecelerate();
		this.enabled = element.isAutoReverse();
		this.priority = element.getAccumulate();
		this.order = element.getAdditive();
	}

	/**
	 * Same checks and field mapping as the other animation constructors, reading from an
	 * AnimateElement2.
	 */
	public BehavioredElement(AnimateElement2 element, IBehavior behavior)
	{
		if (element == null)
			throw new ArgumentNullException("element");

		if (behavior == null)
			throw new ArgumentNullException("behavior");

		this.behavior = behavior;

		this.name = element.getTargetElement();
		this.id = element.getSubItem();
		this.value = element.getAttributeName();
		this.unit = element.getTo();
		this.format = element.getBegin();
		this.label = element.getEnd();
		this.shortLabel = element.getDur();
		this.prefix = element.getRepeatDur();
		this.suffix = element.getRepeatCount();
		this.width = element.getRestart();
		this.height = element.getRestartDefault();
		this.minValue = element.getFill();
		this.maxValue = element.getFillDefault();
		this.scale = element.getAccelerate();
		this.offset = element.getDecelerate();
		this.enabled = element.isAutoReverse();
		this.priority = element.getAccumulate();
		this.order = element.getAdditive();
	}

	/**
	 * Reads type, subtype and mode where the other constructors read attribute name, to, begin and
	 * end. Java still requires every final field to be assigned here, so a new final field needs
	 * an assignment in all four constructors.
	 */
	public BehavioredElement(SmilTransitionAttributes element, IBehavior behavior)
	{
		if (element == null)
			throw new ArgumentNullException("element");

		if (behavior == null)
			throw new ArgumentNullException("behavior");

		this.behavior = behavior;

		this.name = element.getTargetElement();
		this.title = element.getType();
		this.description = element.getSubtype();
		this.id = element.getSubItem();		
		this.shortLabel = element.getDur();
		this.index = element.getMode();
		this.prefix = element.getRepeatDur();
		this.suffix = element.getRepeatCount();
		this.width = element.getRestart();
		this.height = element.getRestartDefault();
		this.minValue = element.getFill();
		this.maxValue = element.getFillDefault();
		this.scale = element.getAccelerate();
		this.offset = element.getDecelerate();
		this.enabled = element.isAutoReverse();
		this.priority = element.getAccumulate();
		this.order = element.getAdditive();
	}

	public final String getName() { return name; }

	/**
	 * Returns null unless the element was built from SmilTransitionAttributes.
	 */
	public final String getTitle() { return title; }

	public final String getDescription() { return description; }

	/**
	 * Returns null when the element was built from SmilTransitionAttributes.
	 */
	public final String getValue() { return value; }

	public final String getUnit() { return unit; }
	
	public final String getFormat() { return format; }
	
	public final String getShortLabel() { return shortLabel; }
	
	public final String getPrefix() { return prefix; }
	
	public final String getSuffix() { return suffix; }

	public final int getWidth() { return width; }

	public final int getHeight() { return height; }
	
	public final int getMinValue() { return minValue; }
	
	public final double getScale() { return scale; }
	
	public final double getOffset() { return offset; }
	
	public final boolean getEnabled() { return enabled; }
	
	public final int getPriority() { return priority; }
	
	public final int getOrder() { return order; }
	
	/**
	 * Returns 0 unless the element was built from SmilTransitionAttributes.
	 */
	public final int getIndex() { return index; }

	public final IBehavior getBehavior() { return behavior; }
}

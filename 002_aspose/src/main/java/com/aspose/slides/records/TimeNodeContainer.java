/*
 * Groups the records that make up one timing node and gives typed access to them. Single-child
 * getters search the children by a record type passed through TypeConverter.convert. Array getters
 * collect every direct child of a given Java class. Start and end conditions are picked from the
 * TimingContainer children by header instance; instances 3 and 4 also depend on the repeat time in
 * the child TimeNodeAtom, so that atom must be present whenever timing children exist.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.lang.TypeConverter;

public class TimeNodeContainer extends ContainerRecord implements StyleRecord
{
	static final int recordType = 0xF144;
	/**
	 * Returned through getChildSortKeys. The array alternates record type numbers with a second
	 * value, which is Integer.MAX_VALUE for most entries and 1 for the last two types.
	 */
	private static final int[] childTypes = new int[]{61735, Integer.MAX_VALUE, 61757, Integer.MAX_VALUE, 61739, Integer.MAX_VALUE, 61740, Integer.MAX_VALUE, 61741, Integer.MAX_VALUE, 61742, Integer.MAX_VALUE, 61743, Integer.MAX_VALUE, 61744, Integer.MAX_VALUE, 61745, Integer.MAX_VALUE, 61746, Integer.MAX_VALUE, 61756, Integer.MAX_VALUE, 61760, Integer.MAX_VALUE, 61761, Integer.MAX_VALUE, 61733, Integer.MAX_VALUE, 61737, Integer.MAX_VALUE, 61765, 1, 61764, 1};

	public TimeNodeContainer()
	{
		getHeader().setType(TypeConverter.convert(recordType, 9));
		getHeader().setVersion((byte) 0xF);
		getHeader().setInstance((short) 1);
	}


	public TimeNodeAtom getTimeNodeAtom()
	{
		return (TimeNodeAtom) findChildByType(TypeConverter.convert(61735, 9));
	}


	public TimeModifierAtom getTimeModifierAtom()
	{
		return (TimeModifierAtom) findChildByType(TypeConverter.convert(61757, 9));
	}

	public TimeIterationAtom getTimeIterationAtom()
	{
		return (TimeIterationAtom) findChildByType(TypeConverter.convert(61739, 9));
	}


	public TimeAnimationAtom getTimeAnimationAtom()
	{
		return (TimeAnimationAtom) findChildByType(TypeConverter.convert(61740, 9));
	}


	public TimeSetAtom getTimeSetAtom()
	{
		return (TimeSetAtom) findChildByType(TypeConverter.convert(61741, 9));
	}


	public TimeColorAtom getTimeColorAtom()
	{
		return (TimeColorAtom) findChildByType(TypeConverter.convert(61742, 9));
	}


	public TimeBehaviorAtom getTimeBehaviorAtom()
	{
		return (TimeBehaviorAtom) findChildByType(TypeConverter.convert(61743, 9));
	}


	public TimeFilterAtom getTimeFilterAtom()
	{
		return (TimeFilterAtom) findChildByType(TypeConverter.convert(61744, 9));
	}


	public TimeTransformAtom getTimeTransformAtom()
	{
		return (TimeTransformAtom) findChildByType(TypeConverter.convert(61745, 9));
	}


	public TimeMotionAtom getTimeMotionAtom()
	{
		return (TimeMotionAtom) findChildByType(TypeConverter.convert(61746, 9));
	}


	public TimeColorEffectAtom getTimeColorEffectAtom()
	{
		return (TimeColorEffectAtom) findChildByType(TypeConverter.convert(61756, 9));
	}


	public TimeAnimateValueAtom getTimeAnimateValueAtom()
	{
		return (TimeAnimateValueAtom) findChildByType(TypeConverter.convert(61760, 9));
	}


	public TimeFloatAtom getTimeFloatAtom()
	{
		return (TimeFloatAtom) findChildByType(TypeConverter.convert(61761, 9));
	}

	public TimingContainer[] getStartConditions()
	{
		List<TimingContainer> conditions = new List<TimingContainer>();
		for (int i = 0; i < getChildren().size(); i++)
		{
			TimingContainer timeCondition = ((getChildren().get_Item(i) instanceof TimingContainer) ? (TimingContainer)getChildren().get_Item(i) : null);
			if (timeCondition != null)
			{
				// getTimeNodeAtom is looked up again for each TimingContainer child; if it is
				// absent, isStartCondition throws ArgumentNullException.
				if (isStartCondition(timeCondition, getTimeNodeAtom()))
				{
					conditions.addItem(timeCondition);
				}
			}
		}

		// Returns null rather than an empty array when nothing matches, so callers must check for
		// null.
		return (conditions.size() > 0) ? conditions.toArray(new TimingContainer[0]) : null;
	}


	public TimingContainer[] getEndConditions()
	{
		List<TimingContainer> conditions = new List<TimingContainer>();
		for (int i = 0; i < getChildren().size(); i++)
		{
			TimingContainer timeCondition;
			if (getChildren().get_Item(i) instanceof TimingContainer)
			{
				timeCondition = (TimingContainer)getChildren().get_Item(i);
			}
			else
			{
				timeCondition = null;
			}
			if (timeCondition != null)
			{
				// Uses the same filtering as getStartConditions, but with instances 2 and 4.
				if (isEndCondition(timeCondition, getTimeNodeAtom()))
				{
					conditions.addItem(timeCondition);
				}
			}
		}

		return (conditions.size() > 0) ? conditions.toArray(new TimingContainer[0]) : null;
	}

	public TimingContainer getTimeConditionAtom()
	{
		// Unlike the other single-child getters, this one also requires header instance 5, so a
		// TimingContainer child with any other instance is not returned.
		return (TimingContainer) findChildByTypeAndInstance(TypeConverter.convert(61733, 9), (short)0x05);
	}

	public TimeRangeNode[] getTimeSubNodes()
	{
		List<TimeRangeNode> subNodes = new List<TimeRangeNode>();
		for (int i = 0; i < getChildren().size(); i++)
		{

			TimeRangeNode subNode = ((getChildren().get_Item(i) instanceof TimeRangeNode) ? (TimeRangeNode)getChildren().get_Item(i) : null);
			if (subNode != null)
			{
				subNodes.addItem(subNode);
			}

		}

		// Also returns null when nothing matches, and it collects only direct children, not those
		// of nested containers.
		return (subNodes.size() > 0) ? subNodes.toArray(new TimeRangeNode[0]) : null;
	}

	public RecordContainer2[] getTimeTriggerList()
	{
		List<RecordContainer2> subNodes =  new List<RecordContainer2>();
		for (int i = 0; i < getChildren().size(); i++)
		{

			RecordContainer2 subNode =  ((getChildren().get_Item(i) instanceof RecordContainer2) ? (RecordContainer2)getChildren().get_Item(i) : null);
			if (subNode != null)
			{
				subNodes.addItem(subNode);
			}

		}

		return (subNodes.size() > 0) ? subNodes.toArray(new RecordContainer2[0]) : null;
	}

	public TimeNodeContainer[] getTimeNodeContainers()
	{
		List<TimeNodeContainer> containers =  new List<TimeNodeContainer>();
		for (int i = 0; i < getChildren().size(); i++)
		{

			TimeNodeContainer subNode =  ((getChildren().get_Item(i) instanceof TimeNodeContainer) ? (TimeNodeContainer)getChildren().get_Item(i) : null);
			if (subNode != null)
			{
				containers.addItem(subNode);
			}

		}

		// Unlike the other array getters, this returns an empty array, never null, when no child
		// matches.
		return containers.toArray(new TimeNodeContainer[0]);
	}

	static boolean isStartCondition(TimingContainer timeCondition, TimeNodeAtom timeNodeAtom)
	{
		// Null for either argument throws ArgumentNullException instead of returning false.
		if (timeCondition == null)
		{
			throw new ArgumentNullException("timeCondition");
		}

		if (timeNodeAtom == null)
		{
			throw new ArgumentNullException("timeNodeAtom");
		}

		// Instance 1 always counts as a start condition. Instance 3 counts only when the node's
		// repeat time is 1, so a repeat time of 2 returns false.
		if (timeCondition.getHeader().getInstance() == 1)
		{
			return true;
		}

		if (timeCondition.getHeader().getInstance() == 3)
		{
			if (timeNodeAtom.getRepeatTime() == 1)
			{
				return true;
			}
		}

		return false;
	}


	private boolean isEndCondition(TimingContainer timeCondition, TimeNodeAtom timeNodeAtom)
	{
		if (timeCondition == null)
		{
			throw new ArgumentNullException("timeCondition");
		}
		if (timeNodeAtom == null)
		{
			throw new ArgumentNullException("timeNodeAtom");
		}
		// Instance 2 always counts as an end condition; instance 4 counts only when the repeat
		// time is 1.
		if (timeCondition.getHeader().getInstance() == 2)
		{
			return true;
		}
		if (timeCondition.getHeader().getInstance() == 4)
		{
			if (timeNodeAtom.getRepeatTime() == 1)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	protected int[] getChildSortKeys()
	{
		return childTypes;
	}
}

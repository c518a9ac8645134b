package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;

public class TimeNodeContainer extends RecordList
{

    /// <summary>
    /// Initializes a new instance of the <see cref="TimeNodeContainer"/> class.
    /// </summary>
    TimeNodeContainer()
    {
        // Header version 0x0F marks a container record in the binary record format; instance 1 is
        // fixed for every node built here.
        getHeader().setVersion((byte)0x0f);
        getHeader().setInstance((short)1);
    }

    /// <summary>
    /// Gets the time node atom.
    /// </summary>
    /// <value>The time node atom.</value>
    public final PlaceableHeader getTimeNodeAtom()
    {
        return (PlaceableHeader)findChild(61735);
    }

    /// <summary>
    /// Gets the time behavior atom.
    /// </summary>
    /// <value>The time behavior atom.</value>
    public final TimePropertyList getTimeBehaviorAtom()
    {
        return (TimePropertyList)findChild(61757);
    }

    /// <summary>
    /// Gets the animate behavior container (0xF12B), or null when the node has none.
    /// </summary>
    public final RecordType61739 getAnimate()
    {
        return (RecordType61739)findChild(61739);
    }

    /// <summary>
    /// Gets the effect behavior container (0xF12D), or null when the node has none.
    /// </summary>
    public final RecordType61741 getTransition()
    {
        return (RecordType61741)findChild(61741);
    }

    /// <summary>
    /// Gets the motion behavior container (0xF12E), or null when the node has none.
    /// </summary>
    public final RecordType61742 getMotionBehavior()
    {
        return (RecordType61742)findChild(61742);
    }

    /// <summary>
    /// Gets the rotation behavior container (0xF12F), or null when the node has none.
    /// </summary>
    public final RecordType61743 getRotationBehavior()
    {
        return (RecordType61743)findChild(61743);
    }

    /// <summary>
    /// Gets the scale behavior container (0xF130), or null when the node has none.
    /// </summary>
    public final RecordType61744 getEffectData()
    {
        return (RecordType61744)findChild(61744);
    }

    /// <summary>
    /// Gets the time modifier.
    /// </summary>
    /// <value>The time modifier.</value>
    public final TimeModifier getBehaviorNode()
    {
        return (TimeModifier)findChild(61740);
    }

    /// <summary>
    /// Gets the time effect atom.
    /// </summary>
    /// <value>The time effect atom.</value>
    public final TimeEffectAtom getSetBehaviorData()
    {
        return (TimeEffectAtom)findChild(61745);
    }

    /// <summary>
    /// Gets the time animate value atom.
    /// </summary>
    /// <value>The time animate values atom.</value>
    public final TimeAnimateValueAtom getAnimateData()
    {
        return (TimeAnimateValueAtom)findChild(61746);
    }

    /// <summary>
    /// Gets the time end atom.
    /// </summary>
    /// <value>The time end atom.</value>
    public final TimeEndAtom getTimeEndAtom()
    {
        return (TimeEndAtom)findChild(61756);
    }

    /// <summary>
    /// Gets the time event conditions.
    /// </summary>
    /// <value>The time event conditions.</value>
    public final TimeEventCondition[] getTimeEventConditions()
    {
        // Keeps every child that casts to TimeEventCondition, in child order; children of any
        // other type are skipped.
        List<TimeEventCondition> list = new List<TimeEventCondition>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            TimeEventCondition con = ValueConverter.castTo(getChildren().get_Item(i), TimeEventCondition.class);
            if (con != null)
                list.addItem(con);
        }

        // Returns null rather than an empty array when nothing matches, so callers must
        // null-check.
        return list.size() > 0 ? list.toArray(new TimeEventCondition[0]) : null;
    }

    /**
     * The time modifier records of the node, in child order, or null when there are none.
     */
    public final RecordType61737[] getBehaviors()
    {
        List<RecordType61737> list = new List<RecordType61737>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            RecordType61737 behavior = ValueConverter.castTo(getChildren().get_Item(i), RecordType61737.class);
            if (behavior != null)
                list.addItem(behavior);
        }

        return list.size() > 0 ? list.toArray(new RecordType61737[0]) : null;
    }

    /// <summary>
    /// Gets the start conditions.
    /// </summary>
    /// <value>The start conditions.</value>
    public final TimeConditionContainer[] getStartConditions()
    {
        List<TimeConditionContainer> list = new List<TimeConditionContainer>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            TimeConditionContainer con = ValueConverter.castTo(getChildren().get_Item(i), TimeConditionContainer.class);
            // The node atom is looked up again for each child. If a TimeCondition child exists but
            // no time node atom does, isStartCondition throws ArgumentNullException.
            if (con != null && isStartCondition(con, getTimeNodeAtom()))
                list.addItem(con);
        }

        return list.size() > 0 ? list.toArray(new TimeConditionContainer[0]) : null;
    }

    /// <summary>
    /// Gets the stop conditions.
    /// </summary>
    /// <value>The stop conditions.</value>
    public final TimeConditionContainer[] getStopConditions()
    {
        List<com.aspose.slides.internal.encryption.TimeConditionContainer> list = new List<com.aspose.slides.internal.encryption.TimeConditionContainer>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            TimeConditionContainer con = ValueConverter.castTo(getChildren().get_Item(i), TimeConditionContainer.class);
            // Same rule as for start conditions: a TimeCondition child without a time node atom
            // throws ArgumentNullException.
            if (con != null && isStopCondition(con, getTimeNodeAtom()))
                list.addItem(con);
        }

        return list.size() > 0 ? list.toArray(new TimeConditionContainer[0]) : null;
    }

    /// <summary>
    /// Determines whether the specified time condition is a start condition.
    /// </summary>
    /// <param name="timeCondition">The time condition.</param>
    /// <param name="timeNodeAtom">The time node atom.</param>
    /// <returns>
    /// <c>true</c> if the specified time condition is start condition; otherwise, <c>false</c>.
    /// </returns>
    static boolean isStartCondition(TimeConditionContainer timeCondition, PlaceableHeader timeNodeAtom)
    {
        if (timeCondition == null)
            throw new ArgumentNullException("timeCondition");
        if (timeNodeAtom == null)
            throw new ArgumentNullException("timeNodeAtom");
        // Condition type 1 always counts as a start. Type 3 counts only when the node atom's
        // getNodeType() is 1. Every other type is not a start.
        if (timeCondition.getConditionAtom().getConditionType() == 1)
            return true;
        else if (timeCondition.getConditionAtom().getConditionType() == 3)
        {
            if (timeNodeAtom.getNodeType() == 1)
                return true;
        }

        return false;
    }

    /// <summary>
    /// Determines whether the specified time condition is a stop condition.
    /// </summary>
    /// <param name="timeCondition">The time condition.</param>
    /// <param name="timeNodeAtom">The time node atom.</param>
    /// <returns>
    /// <c>true</c> if the specified time condition is stop condition; otherwise, <c>false</c>.
    /// </returns>
    private boolean isStopCondition(TimeConditionContainer timeCondition, PlaceableHeader timeNodeAtom)
    {
        if (timeCondition == null)
            throw new ArgumentNullException("timeCondition");
        if (timeNodeAtom == null)
            throw new ArgumentNullException("timeNodeAtom");
        // Condition type 2 always counts as a stop. Type 4 counts only when the node atom's
        // getNodeType() is 1. Every other type is not a stop.
        if (timeCondition.getConditionAtom().getConditionType() == 2)
            return true;
        else if (timeCondition.getConditionAtom().getConditionType() == 4)
        {
            if (timeNodeAtom.getNodeType() == 1)
                return true;
        }

        return false;
    }
}

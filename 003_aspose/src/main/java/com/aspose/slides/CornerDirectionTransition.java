package com.aspose.slides;

/**
 * Options of a transition that moves from one corner of the slide (strips).
 */
public class CornerDirectionTransition extends TransitionValueBase implements ICornerDirectionTransition
{
    private int direction;

    CornerDirectionTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The corner code the transition moves from.
     */
    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int value)
    {
        direction = value;
    }

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof CornerDirectionTransition))
        {
            return false;
        }
        CornerDirectionTransition other = (CornerDirectionTransition)transition;
        return transitionType == other.transitionType && direction == other.direction;
    }
}

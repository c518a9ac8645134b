package com.aspose.slides;

/**
 * Options of a transition that moves to the left or right (switch, flip, ferris, gallery, conveyor and the preset transitions).
 */
public class LeftRightDirectionTransition extends TransitionValueBase implements ILeftRightDirectionTransition
{
    private int direction;

    LeftRightDirectionTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The direction code: 0 left, 1 right.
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
        if (!(transition instanceof LeftRightDirectionTransition))
        {
            return false;
        }
        LeftRightDirectionTransition other = (LeftRightDirectionTransition)transition;
        return transitionType == other.transitionType && direction == other.direction;
    }
}

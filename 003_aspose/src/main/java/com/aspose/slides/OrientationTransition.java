package com.aspose.slides;

/**
 * Options of a transition that runs horizontally or vertically (blinds, checker, comb, random bars, doors, window).
 */
public class OrientationTransition extends TransitionValueBase implements IOrientationTransition
{
    private int direction;

    OrientationTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The orientation code: 0 horizontal, 1 vertical.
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
        if (!(transition instanceof OrientationTransition))
        {
            return false;
        }
        OrientationTransition other = (OrientationTransition)transition;
        return transitionType == other.transitionType && direction == other.direction;
    }
}

package com.aspose.slides;

/**
 * Options of the fly-through transition: in or out, with or without a bounce.
 */
public class FlyThroughTransition extends TransitionValueBase implements IFlyThroughTransition
{
    private int direction;
    private boolean bounce;

    FlyThroughTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The in/out direction code.
     */
    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int value)
    {
        direction = value;
    }

    /**
     * Whether the slide bounces at the end.
     */
    public boolean hasBounce()
    {
        return bounce;
    }

    public void setHasBounce(boolean value)
    {
        bounce = value;
    }

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof FlyThroughTransition))
        {
            return false;
        }
        FlyThroughTransition other = (FlyThroughTransition)transition;
        return transitionType == other.transitionType && direction == other.direction && bounce == other.bounce;
    }
}

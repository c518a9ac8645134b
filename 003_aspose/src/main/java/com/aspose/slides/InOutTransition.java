package com.aspose.slides;

/**
 * Options of a transition that moves in or out (zoom, warp).
 */
public class InOutTransition extends TransitionValueBase implements IInOutTransition
{
    private int direction;

    InOutTransition(int transitionType)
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

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof InOutTransition))
        {
            return false;
        }
        InOutTransition other = (InOutTransition)transition;
        return transitionType == other.transitionType && direction == other.direction;
    }
}

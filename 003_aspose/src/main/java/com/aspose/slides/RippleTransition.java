package com.aspose.slides;

/**
 * Options of the ripple transition: the corner or the centre it starts from.
 */
public class RippleTransition extends TransitionValueBase implements IRippleTransition
{
    private int direction;

    RippleTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The corner-or-centre code the ripple starts from.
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
        if (!(transition instanceof RippleTransition))
        {
            return false;
        }
        RippleTransition other = (RippleTransition)transition;
        return transitionType == other.transitionType && direction == other.direction;
    }
}

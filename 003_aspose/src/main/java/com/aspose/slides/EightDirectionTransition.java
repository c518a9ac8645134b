package com.aspose.slides;

/**
 * Options of a transition that moves in one of eight directions (cover, pull).
 */
public class EightDirectionTransition extends TransitionValueBase implements IEightDirectionTransition
{
    private int direction;

    EightDirectionTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The direction code, one of the four sides or four corners.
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
        if (!(transition instanceof EightDirectionTransition))
        {
            return false;
        }
        EightDirectionTransition other = (EightDirectionTransition)transition;
        return transitionType == other.transitionType && direction == other.direction;
    }
}

package com.aspose.slides;

/**
 * Options of a transition that moves from one side of the slide (push, wipe, vortex, pan, prism).
 */
public class SideDirectionTransition extends TransitionValueBase implements ISideDirectionTransition
{
    private int direction;

    SideDirectionTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The side code the transition moves from.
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
        if (!(transition instanceof SideDirectionTransition))
        {
            return false;
        }
        SideDirectionTransition other = (SideDirectionTransition)transition;
        return transitionType == other.transitionType && direction == other.direction;
    }
}

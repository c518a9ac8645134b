package com.aspose.slides;

/**
 * Options of the split transition: its orientation and whether it moves in or out.
 */
public class SplitTransition extends TransitionValueBase implements ISplitTransition
{
    private int direction;
    private int orientation;

    SplitTransition(int transitionType)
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
     * The orientation code: 0 horizontal, 1 vertical.
     */
    public int getOrientation()
    {
        return orientation;
    }

    public void setOrientation(int value)
    {
        orientation = value;
    }

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof SplitTransition))
        {
            return false;
        }
        SplitTransition other = (SplitTransition)transition;
        return transitionType == other.transitionType && direction == other.direction && orientation == other.orientation;
    }
}

package com.aspose.slides;

/**
 * Options of the wheel transitions: the number of spokes.
 */
public class WheelTransition extends TransitionValueBase implements IWheelTransition
{
    private int spokes = 4;

    WheelTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The number of spokes of the wheel, 4 unless set.
     */
    public int getSpokes()
    {
        return spokes;
    }

    public void setSpokes(int value)
    {
        spokes = value;
    }

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof WheelTransition))
        {
            return false;
        }
        WheelTransition other = (WheelTransition)transition;
        return transitionType == other.transitionType && spokes == other.spokes;
    }
}

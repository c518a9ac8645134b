package com.aspose.slides;

/**
 * Options of the shred transition: the shape of the pieces and whether they move in or out.
 */
public class ShredTransition extends TransitionValueBase implements IShredTransition
{
    private int pattern;
    private int direction;

    ShredTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The piece shape code (strips or rectangles).
     */
    public int getPattern()
    {
        return pattern;
    }

    public void setPattern(int value)
    {
        pattern = value;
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
        if (!(transition instanceof ShredTransition))
        {
            return false;
        }
        ShredTransition other = (ShredTransition)transition;
        return transitionType == other.transitionType && pattern == other.pattern && direction == other.direction;
    }
}

package com.aspose.slides;

/**
 * Options of the reveal transition: the side it moves from and whether it passes through black.
 */
public class RevealTransition extends TransitionValueBase implements IRevealTransition
{
    private int direction;
    private boolean throughBlack;

    RevealTransition(int transitionType)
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

    /**
     * Whether the transition passes through black.
     */
    public boolean getThroughBlack()
    {
        return throughBlack;
    }

    public void setThroughBlack(boolean value)
    {
        throughBlack = value;
    }

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof RevealTransition))
        {
            return false;
        }
        RevealTransition other = (RevealTransition)transition;
        return transitionType == other.transitionType && direction == other.direction && throughBlack == other.throughBlack;
    }
}

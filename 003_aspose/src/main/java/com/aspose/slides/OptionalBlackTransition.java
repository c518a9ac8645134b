package com.aspose.slides;

/**
 * Options of a transition that may pass through black first (cut, fade).
 */
public class OptionalBlackTransition extends TransitionValueBase implements IOptionalBlackTransition
{
    private boolean fromBlack;

    OptionalBlackTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * Whether the transition starts from a black screen.
     */
    public boolean getFromBlack()
    {
        return fromBlack;
    }

    public void setFromBlack(boolean value)
    {
        fromBlack = value;
    }

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof OptionalBlackTransition))
        {
            return false;
        }
        OptionalBlackTransition other = (OptionalBlackTransition)transition;
        return transitionType == other.transitionType && fromBlack == other.fromBlack;
    }
}

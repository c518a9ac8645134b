package com.aspose.slides;

/**
 * Options of the morph transition: whether objects, words or characters are matched.
 */
public class MorphTransition extends TransitionValueBase implements IMorphTransition
{
    private int morphType;

    MorphTransition(int transitionType)
    {
        super(transitionType);
    }

    /**
     * The code of the unit that is matched between the slides.
     */
    public int getMorphType()
    {
        return morphType;
    }

    public void setMorphType(int value)
    {
        morphType = value;
    }

    @Override
    boolean valueEquals(ITransitionValueBase transition)
    {
        if (!(transition instanceof MorphTransition))
        {
            return false;
        }
        MorphTransition other = (MorphTransition)transition;
        return transitionType == other.transitionType && morphType == other.morphType;
    }
}

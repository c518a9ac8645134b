package com.aspose.slides;

/**
 * Base of the option objects of a slide show transition (direction, orientation, pattern...). A
 * transition makes a fresh value of the matching kind each time its type is set; the value keeps
 * the type it was made for.
 */
public abstract class TransitionValueBase implements ITransitionValueBase
{
    /**
     * The transition type code this value belongs to.
     */
    final int transitionType;

    TransitionValueBase(int transitionType)
    {
        this.transitionType = transitionType;
    }

    /**
     * Whether the given value is of the same kind and type with the same options.
     */
    abstract boolean valueEquals(ITransitionValueBase transition);
}

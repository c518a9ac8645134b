package com.aspose.slides;

/**
 * Animation time line object; holds the members its callers use.
 */
public interface IAnimationTimeLine {
    ISequenceCollection getInteractiveSequences();

    ISequence getMainSequence();

    ITextAnimationCollection getTextAnimationCollection();
}

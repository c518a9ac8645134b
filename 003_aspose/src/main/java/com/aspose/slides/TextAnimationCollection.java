package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The text build animations of a slide's timeline, one per animated text shape.
 */
public class TextAnimationCollection implements ITextAnimationCollection {
    private final List<ITextAnimation> animations = new List<ITextAnimation>();

    /**
     * Appends a new, empty text animation and returns it.
     */
    final TextAnimation add() {
        TextAnimation animation = new TextAnimation();
        animations.addItem(animation);
        return animation;
    }

    /**
     * Appends an animation that was built elsewhere, such as the preset animation of an effect
     * that has no build entry.
     */
    final void addAnimation(TextAnimation animation) {
        animations.addItem(animation);
    }

    @Override
    public int getCount() {
        return animations.size();
    }

    @Override
    public IGenericEnumerator<ITextAnimation> iterator() {
        return animations.iterator();
    }
}

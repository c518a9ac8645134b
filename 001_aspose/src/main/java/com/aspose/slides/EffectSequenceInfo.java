/*
 * Mutable holder that groups a list of effects, one main effect, an index, an animated flag and a
 * shape, with a getter and setter for each and no other logic.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class EffectSequenceInfo extends AdjustmentBase {
    private List<IEffect> effects;
    private IEffect mainEffect;
    private int mainSequenceIndex;
    private boolean animated;
    private IShape shape;

    public EffectSequenceInfo() {
        this.effects = new List<IEffect>();
        // The index starts at Integer.MIN_VALUE and keeps it until setIndex is called, so callers
        // can tell a holder whose index was never assigned.
        this.mainSequenceIndex = Integer.MIN_VALUE;
    }

    /**
     * Returns the held list itself, so adding to the result changes this holder.
     */
    public List<IEffect> getEffects() {
        return this.effects;
    }

    /**
     * Replaces the list reference; a list fetched earlier through getEffects is no longer the one
     * held, and null is accepted as is.
     */
    public void setEffects(List<IEffect> value) {
        this.effects = value;
    }

    public IEffect getMainEffect() {
        return this.mainEffect;
    }

    public void setMainEffect(IEffect value) {
        this.mainEffect = value;
    }

    public int getIndex() {
        return this.mainSequenceIndex;
    }

    public void setIndex(int value) {
        this.mainSequenceIndex = value;
    }

    public boolean isAnimated() {
        return this.animated;
    }

    public void setAnimated(boolean value) {
        this.animated = value;
    }

    public IShape getShape() {
        return this.shape;
    }

    public void setShape(IShape value) {
        this.shape = value;
    }
}

package com.aspose.slides;

/**
 * One animation effect of a sequence: its target shape, type, timing, behaviors, sound and the
 * paragraph range of the shape's text it animates.
 */
public class Effect implements IEffect, ParentComponent {
    private final Sequence sequence;
    private final Timing timing;
    private final BehaviorCollection behaviors;
    private float duration = Float.NaN;
    private IShape targetShape;
    private int type;
    private int subtype;
    private int presetClassType;
    private IAudio sound;
    private boolean stopPreviousSound;
    private ParagraphCollection paragraphs;

    /**
     * Index of the first animated paragraph, -1 when the effect animates the whole shape.
     */
    int startParagraphIndex = -1;

    /**
     * Index of the last animated paragraph, -1 when the effect animates the whole shape.
     */
    int endParagraphIndex = -1;

    /**
     * Creates an effect of the given sequence, with default timing and no behaviors.
     */
    Effect(Sequence sequence) {
        this.sequence = sequence;
        this.timing = new Timing(this);
        this.behaviors = new BehaviorCollection(this);
    }

    /**
     * The sequence this effect belongs to.
     */
    final ISequence getSequence() {
        return sequence;
    }

    @Override
    public Timing getTiming() {
        return timing;
    }

    @Override
    public BehaviorCollection getBehaviors() {
        return behaviors;
    }

    /**
     * The effect's own duration; NaN when never set. Timing reads and writes its duration here.
     */
    final float getDurationInternal() {
        return duration;
    }

    final void setDurationInternal(float value) {
        duration = value;
    }

    @Override
    public IShape getTargetShape() {
        return targetShape;
    }

    final void setTargetShape(IShape value) {
        targetShape = value;
    }

    @Override
    public int getType() {
        return type;
    }

    final void setType(int value) {
        type = value;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    final void setSubtype(int value) {
        subtype = value;
    }

    @Override
    public int getPresetClassType() {
        return presetClassType;
    }

    final void setPresetClassType(int value) {
        presetClassType = value;
    }

    /**
     * The sound played with this effect, or null.
     */
    final IAudio getSound() {
        return sound;
    }

    final void setSound(IAudio value) {
        sound = value;
    }

    /**
     * Whether starting this effect stops the sound of the previous one.
     */
    final boolean getStopPreviousSound() {
        return stopPreviousSound;
    }

    final void setStopPreviousSound(boolean value) {
        stopPreviousSound = value;
    }

    /**
     * Limits the effect to paragraphs start to end (inclusive) of the given text.
     */
    final void do__6(int start, int end, ParagraphCollection paragraphs) {
        this.startParagraphIndex = start;
        this.endParagraphIndex = end;
        this.paragraphs = paragraphs;
    }

    /**
     * The first animated paragraph, or null when the effect animates the whole shape.
     */
    final Paragraph getParagraphRange() {
        if (paragraphs == null || startParagraphIndex < 0 || startParagraphIndex >= paragraphs.getCount()) {
            return null;
        }
        return (Paragraph) paragraphs.get_Item(startParagraphIndex);
    }

    @Override
    public ParentComponent getParent_Immediate() {
        return sequence;
    }
}

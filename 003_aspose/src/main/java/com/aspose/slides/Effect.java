package com.aspose.slides;

import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.SlideRange;
import com.aspose.slides.internal.odf.TargetShapeElement;
import com.aspose.slides.internal.odf.TimeNodeList;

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
    private CommonTimeNodeWrapper commonTimeNodeWrapper;
    private CommonTimeNodeWrapper parent;
    private TimeNodeList mediaNodes;
    private boolean iterateBackwards;
    private byte iterateType;
    private float iterateInterval;
    private int fill;
    private byte presetClass;
    private int groupId = -1;
    private boolean animateBackground;
    private TargetShapeElement shapeTarget;
    private SlideRange charRange;
    private ITextAnimation textAnimation;
    private final BehaviorConfig timeNode = new BehaviorConfig();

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
    final void setParagraphRange(int start, int end, ParagraphCollection paragraphs) {
        this.startParagraphIndex = start;
        this.endParagraphIndex = end;
        this.paragraphs = paragraphs;
    }

    /**
     * The "par" time node this effect was read from or last written to; null for a new effect.
     */
    final CommonTimeNodeWrapper getCommonTimeNodeWrapper() {
        return commonTimeNodeWrapper;
    }

    final void setCommonTimeNodeWrapper(CommonTimeNodeWrapper value) {
        commonTimeNodeWrapper = value;
    }

    /**
     * The "par" group node that held this effect's node when it was read; null for a top-level
     * effect.
     */
    final CommonTimeNodeWrapper getParent() {
        return parent;
    }

    final void setParent(CommonTimeNodeWrapper value) {
        parent = value;
    }

    /**
     * The effect's sub time node list: its media (audio) and command nodes, kept as read so they
     * can be written back.
     */
    final TimeNodeList getMediaNodes() {
        return mediaNodes;
    }

    final void setMediaNodes(TimeNodeList value) {
        mediaNodes = value;
    }

    /**
     * Whether the text parts are animated in reverse order (the iterate node's backwards flag).
     */
    final boolean getIterateBackwards() {
        return iterateBackwards;
    }

    final void setIterateBackwards(boolean value) {
        iterateBackwards = value;
    }

    /**
     * How the text is split for animation (the iterate node's type: element, word or letter).
     */
    final byte getIterateType() {
        return iterateType;
    }

    final void setIterateType(byte value) {
        iterateType = value;
    }

    /**
     * The delay between text parts: seconds when positive, a negated percentage otherwise.
     */
    final float getIterateInterval() {
        return iterateInterval;
    }

    final void setIterateInterval(float value) {
        iterateInterval = value;
    }

    /**
     * The fill mode of the effect's time node.
     */
    final int getFill() {
        return fill;
    }

    final void setFill(int value) {
        fill = value;
    }

    /**
     * The preset class as stored in the time node, before it is mapped to the preset class type.
     */
    final byte getPresetClass() {
        return presetClass;
    }

    final void setPresetClass(byte value) {
        presetClass = value;
    }

    /**
     * The group id of the effect's time node; -1 when unset.
     */
    final int getGroupId() {
        return groupId;
    }

    final void setGroupId(int value) {
        groupId = value;
    }

    /**
     * Whether the effect animates the shape's background ("bg" target).
     */
    final boolean getAnimateBackground() {
        return animateBackground;
    }

    final void setAnimateBackground(boolean value) {
        animateBackground = value;
    }

    /**
     * The shape target element the effect was read with, kept for its graphic or chart
     * sub-element.
     */
    final TargetShapeElement getShapeTarget() {
        return shapeTarget;
    }

    final void setShapeTarget(TargetShapeElement value) {
        shapeTarget = value;
    }

    /**
     * A character range that did not match whole paragraphs, kept to be written back unchanged.
     */
    final SlideRange getCharRange() {
        return charRange;
    }

    final void setCharRange(SlideRange value) {
        charRange = value;
    }

    /**
     * The first animated paragraph as a position, or null when the effect animates the whole
     * shape.
     */
    final EffectParagraphPosition getStartRange() {
        return startParagraphIndex < 0 ? null : new EffectParagraphPosition(paragraphAt(startParagraphIndex), startParagraphIndex);
    }

    /**
     * The last animated paragraph as a position, or null when the effect animates the whole shape.
     */
    final EffectParagraphPosition getEndRange() {
        return endParagraphIndex < 0 ? null : new EffectParagraphPosition(paragraphAt(endParagraphIndex), endParagraphIndex);
    }

    private Paragraph paragraphAt(int index) {
        if (paragraphs == null || index < 0 || index >= paragraphs.getCount()) {
            return null;
        }
        return (Paragraph) paragraphs.get_Item(index);
    }

    /**
     * The text animation (build) this effect belongs to, or null.
     */
    final ITextAnimation getTextAnimation() {
        return textAnimation;
    }

    final void setTextAnimation(ITextAnimation value) {
        textAnimation = value;
    }

    /**
     * The settings of the effect's own time node (its index and parent node id when read from a
     * binary presentation).
     */
    final BehaviorConfig getTimeNode() {
        return timeNode;
    }

    @Override
    public ParentComponent getParent_Immediate() {
        return sequence;
    }
}

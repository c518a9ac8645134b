package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.NamedElement;

/**
 * An ordered list of animation effects on a slide's timeline: the main sequence, or an
 * interactive sequence started by a click on its trigger shape.
 */
public class Sequence implements ISequence, ParentComponent {
    private final AnimationTimeLine owner;
    private final List<IEffect> effects = new List<IEffect>();
    private final BehaviorConfig firstNode = new BehaviorConfig();
    private IShape triggerShape;
    private final List<NamedElement> buildList = new List<NamedElement>();
    private final Timing timing = new Timing(this);
    private int lastNodeId;
    private CommonTimeNodeWrapper currentGroup;
    private float timeOffset;
    private float effectLength;
    private float behaviorsEnd;

    /**
     * Creates an empty sequence held by the given timeline.
     */
    Sequence(AnimationTimeLine owner) {
        this.owner = owner;
    }

    /**
     * The timeline that holds this sequence.
     */
    final AnimationTimeLine getOwner() {
        return owner;
    }

    /**
     * The sequence's root time node; its node type tells a main sequence (3) from an interactive
     * one (4).
     */
    final BehaviorConfig getFirstNode() {
        return firstNode;
    }

    /**
     * The live list of effects in play order.
     */
    final List<IEffect> getEffects() {
        return effects;
    }

    @Override
    public int getCount() {
        return effects.size();
    }

    @Override
    public IEffect get_Item(int index) {
        return effects.get_Item(index);
    }

    @Override
    public void clear() {
        effects.clear();
    }

    @Override
    public IGenericEnumerator<IEffect> iterator() {
        return effects.iterator();
    }

    @Override
    public IShape getTriggerShape() {
        return triggerShape;
    }

    final void setTriggerShape(IShape value) {
        triggerShape = value;
    }

    /**
     * All effects whose target is the given shape, in sequence order.
     */
    @Override
    public IEffect[] getEffectsByShape(IShape shape) {
        List<IEffect> found = new List<IEffect>();
        for (int i = 0; i < effects.size(); i++) {
            IEffect effect = effects.get_Item(i);
            if (effect.getTargetShape() == shape) {
                found.addItem(effect);
            }
        }
        return found.toArray(new IEffect[0]);
    }

    /**
     * Appends a new effect of the given type and subtype on the shape, started by the given
     * trigger type, and returns it. The effect takes the preset class of its type from the preset
     * catalogue; an entrance or exit effect starts with the behavior that every entrance and exit
     * preset has, the set of the shape's visibility (to "visible" or "hidden"), and the other
     * behaviors of the preset (fades, motions, ...) are not made.
     */
    @Override
    public IEffect addEffect(IShape shape, int effectType, int subtype, int triggerType) {
        Effect effect = new Effect(this);
        effect.setTargetShape(shape);
        effect.setType(effectType);
        effect.setSubtype(subtype);
        effect.getTiming().setTriggerType(triggerType);
        // fill "hold": the effect's end state stays after it ends
        effect.setFill(2);
        int classType = EffectPresets.getEffectClassType(effectType, subtype);
        if (classType != EffectPresets.UNKNOWN_CLASS_TYPE) {
            effect.setPresetClassType(classType);
            effect.setPresetClass((byte) classType);
        }
        if (classType == 0 || classType == 1) {
            ISetEffect visibility = owner.getBehaviorFactory().createSetEffect();
            visibility.getProperties().addItem(BehaviorProperty.getOrCreateByValue("style.visibility"));
            visibility.setTo(classType == 0 ? "visible" : "hidden");
            visibility.getTiming().setDuration(0.001f);
            ((Behavior) visibility).getConfig().setFill((byte) 2);
            ((Behavior) visibility).getConfig().setEffect(effect);
            ((Behavior) visibility).setParent(effect);
            effect.getBehaviors().add(visibility);
        }
        effects.addItem(effect);
        return effect;
    }

    /**
     * Appends a new effect of the given type and subtype on the shape, with the given preset class
     * type (-1 for a custom effect) and trigger type, and returns it.
     */
    final Effect addPresetEffect(IShape shape, int effectType, int subtype, int classType, int triggerType) {
        Effect effect = (Effect) addEffect(shape, effectType, subtype, triggerType);
        effect.setPresetClassType(classType);
        // The class type swaps preset classes 4 and 5 (see the timing reader); -1 stays custom.
        effect.setPresetClass((byte) (classType == 4 ? 5 : classType == 5 ? 4 : classType));
        return effect;
    }

    /**
     * Removes every effect whose target is the given shape.
     */
    @Override
    public void removeByShape(IShape shape) {
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get_Item(i).getTargetShape() == shape) {
                effects.removeAt(i);
            }
        }
    }

    /**
     * Build entries (diagram, chart and graphic builds) read with this sequence and kept as raw
     * elements, to be written back unchanged.
     */
    final List<NamedElement> getBuildList() {
        return buildList;
    }

    /**
     * While the sequence is written: the last time node id given out.
     */
    final int getLastNodeId() {
        return lastNodeId;
    }

    final void setLastNodeId(int value) {
        lastNodeId = value;
    }

    /**
     * While the sequence is written: the "par" group that effects started with or after the
     * previous one join; null when no group is open.
     */
    final CommonTimeNodeWrapper getCurrentGroup() {
        return currentGroup;
    }

    final void setCurrentGroup(CommonTimeNodeWrapper value) {
        currentGroup = value;
    }

    /**
     * While the sequence is written: the time at which the next click group starts, in seconds.
     */
    final float getTimeOffset() {
        return timeOffset;
    }

    final void setTimeOffset(float value) {
        timeOffset = value;
    }

    /**
     * While the sequence is written: the length (delay plus duration) of the effect just written.
     */
    final float getEffectLength() {
        return effectLength;
    }

    final void setEffectLength(float value) {
        effectLength = value;
    }

    /**
     * While the sequence is written: the latest end (delay plus duration) among the behaviors of
     * the effect being written.
     */
    final float getBehaviorsEnd() {
        return behaviorsEnd;
    }

    final void setBehaviorsEnd(float value) {
        behaviorsEnd = value;
    }

    /**
     * The sequence's own timing. A shape on it would override the target shape and the trigger
     * type of the effects read into this sequence; it belongs to no effect, so it names none and
     * the effects keep their own.
     */
    final Timing getTiming() {
        return timing;
    }

    @Override
    public ParentComponent getParent_Immediate() {
        return owner;
    }
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the animation behaviors of an effect (set, color, motion, command ...): the behavior's
 * own timing, its node settings, its accumulate/additive modes and its effect data.
 */
public class Behavior implements IBehavior, ParentComponent {
    private final EffectEffectiveData data;
    private final BehaviorConfig config = new BehaviorConfig();
    private final Timing timing = new Timing(this);
    private final List<BehaviorProperty> properties = new List<BehaviorProperty>();
    private byte accumulate = -1;
    private int additive = -1;
    private ParentComponent parent;

    /**
     * Creates a behavior around the given effect data.
     */
    Behavior(EffectEffectiveData data) {
        this.data = data;
    }

    /**
     * The behavior's effect data; subclasses return it under their own type.
     */
    EffectEffectiveData getData() {
        return data;
    }

    /**
     * The time node settings of this behavior.
     */
    final BehaviorConfig getConfig() {
        return config;
    }

    /**
     * The live list of the properties this behavior animates, in file order.
     */
    @Override
    public List<BehaviorProperty> getProperties() {
        return properties;
    }

    @Override
    public ITiming getTiming() {
        return timing;
    }

    @Override
    public byte getAccumulate() {
        return accumulate;
    }

    @Override
    public void setAccumulate(byte value) {
        accumulate = value;
    }

    @Override
    public int getAdditive() {
        return additive;
    }

    @Override
    public void setAdditive(int value) {
        additive = value;
    }

    final void setParent(ParentComponent value) {
        parent = value;
    }

    @Override
    public ParentComponent getParent_Immediate() {
        return parent;
    }
}

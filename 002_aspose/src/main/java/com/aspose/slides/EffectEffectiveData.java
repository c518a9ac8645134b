package com.aspose.slides;

/**
 * Holds per-effect values. style and index start at -1, and name, label and effect stay null until
 * set.
 */
class EffectEffectiveData extends AdjustmentBase {

    private byte style = -1;
    private String name;
    private String label;
    private int index = -1;

    private IEffect effect;

    public byte getStyle() {
        return style;
    }

    public void setStyle(byte style) {
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public IEffect getEffect() {
        return effect;
    }

    public void setEffect(IEffect effect) {
        this.effect = effect;
    }

    /**
     * Rewrites the pixels as this effect changes them. An effect that leaves the pixels as they
     * are keeps this base behaviour and returns the context unchanged.
     */
    ColorTransformContext applyTo(ColorTransformContext context) {
        return context;
    }

    /**
     * The effect's kind; subclasses append their values.
     */
    String describe() {
        return getClass().getSimpleName();
    }
}

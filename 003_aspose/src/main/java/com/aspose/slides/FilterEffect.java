package com.aspose.slides;

/**
 * Animation behavior that shows or hides the target through a transition filter (fade, wipe,
 * blinds ...). Type and subtype are filter codes, 0 when none; reveal is -1 until set, otherwise
 * 1 (in) or 2 (out). The filter's property list is kept in its effect data.
 */
public class FilterEffect extends Behavior implements IFilterEffect {
    private int type;
    private int subtype;
    private byte reveal = -1;

    public FilterEffect() {
        super(new FilterEffectData());
    }

    /**
     * The filter's own effect data (its property list).
     */
    FilterEffectData getEffectData() {
        return (FilterEffectData) super.getData();
    }

    @Override
    EffectEffectiveData getData() {
        return getEffectData();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int value) {
        type = value;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    @Override
    public void setSubtype(int value) {
        subtype = value;
    }

    @Override
    public byte getReveal() {
        return reveal;
    }

    @Override
    public void setReveal(int value) {
        reveal = (byte) value;
    }
}

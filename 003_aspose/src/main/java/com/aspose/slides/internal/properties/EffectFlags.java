package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.encryption.BooleanProperty;

/**
 * The shadow style boolean properties of a shape (drawing property 575, 0x023F), which tell
 * whether the shape carries an effect list: bit 1 marks the list as present, bit 0 marks it as
 * a full effect graph (both are set for a shape with effects), and bits 17 and 16 tell that each
 * is set explicitly.
 */
public class EffectFlags extends BooleanProperty {
    private static final int EFFECT_DAG = 0;
    private static final int EFFECT_LST = 1;

    public EffectFlags() {
        super(0x023F);
    }

    public EffectFlags(int bits) {
        super(0x023F, bits);
    }

    /**
     * Marks both flags as set explicitly (true) or not (false), keeping their values.
     */
    public final void setEnabled(boolean value) {
        int used = (1 << (EFFECT_DAG + 16)) | (1 << (EFFECT_LST + 16));
        setBits(value ? getBits() | used : getBits() & ~used);
    }

    /**
     * True when the shape has an effect list.
     */
    public final boolean isEffectLst() {
        return getFlag(EFFECT_LST);
    }

    public final void setEffectLst(boolean value) {
        setValue(EFFECT_LST, value);
    }

    /**
     * True when the effects form a full effect graph.
     */
    public final boolean isEffectDag() {
        return getFlag(EFFECT_DAG);
    }

    public final void setEffectDag(boolean value) {
        setValue(EFFECT_DAG, value);
    }

    private void setValue(int bit, boolean value) {
        setBits(value ? getBits() | (1 << bit) : getBits() & ~(1 << bit));
    }
}

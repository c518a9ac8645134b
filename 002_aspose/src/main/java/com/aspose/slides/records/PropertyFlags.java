package com.aspose.slides.records;

/**
 * Office Drawing property 767 (0x2FF), the 3-D style boolean flags: value bits 0-4 (fill harsh,
 * key harsh, parallel projection, automatic rotation centre, constrained rotation) and the
 * matching use bits 16-20. A flag counts only when its use bit is set too.
 */
public class PropertyFlags extends BitFlagSet
{
    private static final long PARALLEL = 1L << 2;
    private static final long CONSTRAIN_ROTATION = 1L << 4;
    private static final int USE_SHIFT = 16;

    public PropertyFlags(long value)
    {
        super(767, false, value);
    }

    public PropertyFlags()
    {
        super(767, false, 0L);
    }

    /**
     * True when the extrusion uses parallel (oblique) rather than perspective projection.
     */
    public boolean isReversed()
    {
        return isSet(PARALLEL);
    }

    public void setReversed(boolean value)
    {
        set(PARALLEL, value);
    }

    /**
     * True when the rotation is constrained to the X and Y axes, so the X and Y rotation angles
     * describe it.
     */
    public boolean hasRotation()
    {
        return isSet(CONSTRAIN_ROTATION);
    }

    private boolean isSet(long bit)
    {
        long bits = getValue() & 0xFFFFFFFFL;
        return (bits & (bit << USE_SHIFT)) != 0 && (bits & bit) != 0;
    }

    private void set(long bit, boolean value)
    {
        long bits = (getValue() & 0xFFFFFFFFL) | (bit << USE_SHIFT);
        setValue(value ? bits | bit : bits & ~bit);
    }
}

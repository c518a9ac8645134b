package com.aspose.slides.internal.layout;

/**
 * A keep condition of a layout element (keep together, keep with the next or the previous
 * element): either not set, or set with a strength. Combining two keeps gives the stronger one.
 */
public final class BoolState {
    /**
     * No keep: the element may be broken from its neighbours.
     */
    public static final BoolState UNSET = new BoolState(0);

    /**
     * A keep that always holds.
     */
    public static final BoolState TRUE = new BoolState(Integer.MAX_VALUE);

    /**
     * Same as {@link #TRUE}: the keep a collapsed parent imposes.
     */
    public static final BoolState SET = TRUE;

    private final int strength;

    private BoolState(int strength) {
        this.strength = strength;
    }

    /**
     * Whether the keep holds.
     */
    public boolean isSet() {
        return strength != 0;
    }

    /**
     * The stronger of this keep and the other one.
     */
    public BoolState combine(BoolState other) {
        return other.strength > strength ? other : this;
    }
}

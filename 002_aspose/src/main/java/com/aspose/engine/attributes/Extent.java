package com.aspose.engine.attributes;

/**
 * A length that may vary between a minimum and a maximum around a preferred size. Instances
 * are immutable; the with and add methods return new ones. The grow is how far the size may
 * stretch up to the maximum, the shrink how far it may give down to the minimum.
 */
public final class Extent {
    /** The fixed length 0. */
    public static final Extent ZERO = new Extent(0, 0, 0);

    private final int min;
    private final int size;
    private final int max;

    private Extent(int min, int size, int max) {
        this.min = min;
        this.size = size;
        this.max = max;
    }

    /**
     * Returns the fixed length value.
     */
    public static Extent of(int value) {
        return new Extent(value, value, value);
    }

    /**
     * Returns the extent from min over size to max. Throws IllegalArgumentException unless
     * min &lt;= size &lt;= max.
     */
    public static Extent of(int min, int size, int max) {
        if (min > size) {
            throw new IllegalArgumentException("min (" + min + ") > size (" + size + ")");
        }
        if (max < size) {
            throw new IllegalArgumentException("max (" + max + ") < size (" + size + ")");
        }
        return new Extent(min, size, max);
    }

    public int getMin() {
        return min;
    }

    public int getSize() {
        return size;
    }

    public int getMax() {
        return max;
    }

    /** How far the size may stretch: max - size. */
    public int getGrow() {
        return max - size;
    }

    /** How far the size may give: size - min. */
    public int getShrink() {
        return size - min;
    }

    /** True when min and max are equal, so the length cannot vary. */
    public boolean isFixed() {
        return min == max;
    }

    /**
     * Adds the three values of other to these.
     */
    public Extent add(Extent other) {
        return new Extent(min + other.min, size + other.size, max + other.max);
    }

    /**
     * Adds value to all three values.
     */
    public Extent addConstant(int value) {
        return new Extent(min + value, size + value, max + value);
    }

    /**
     * Returns this extent with the given size; the minimum and maximum are widened to include
     * it.
     */
    public Extent withSize(int value) {
        return new Extent(Math.min(min, value), value, Math.max(max, value));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extent)) {
            return false;
        }
        Extent other = (Extent) obj;
        return min == other.min && size == other.size && max == other.max;
    }

    @Override
    public int hashCode() {
        int result = min;
        result = 31 * result + size;
        result = 31 * result + max;
        return result;
    }

    @Override
    public String toString() {
        return "Extent[min=" + min + ", size=" + size + ", max=" + max + "]";
    }
}

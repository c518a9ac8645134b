package com.aspose.slides;

/**
 * Effective (resolved) bevel of the top or bottom face of a shape's 3-D format: bevel type, width
 * and height, copied from the inherited bevel and overridden by the values the shape's own bevel
 * sets. NaN sizes and a type of -1 mean "not set".
 */
final class ShapeBevelEffectiveData extends EffectStyleBase<ShapeBevel, ShapeBevelEffectiveData> implements IShapeBevelEffectiveData {
    private double width;
    private double height;
    private int bevelType;
    /**
     * The face flag of the bevel (true for the top face), handed on to a bevel that copies this
     * data.
     */
    final boolean useEffective;

    ShapeBevelEffectiveData(boolean useEffective) {
        this.useEffective = useEffective;
        reset();
    }

    final void reset() {
        width = Double.NaN;
        height = Double.NaN;
        bevelType = -1;
    }

    @Override
    public final int getBevelType() {
        return bevelType;
    }

    @Override
    public final double getHeight() {
        return height;
    }

    @Override
    public final double getWidth() {
        return width;
    }

    final void copyFrom(BackgroundDataSource value) {
        ShapeBevelEffectiveData source = (ShapeBevelEffectiveData) value;
        width = source.width;
        height = source.height;
        bevelType = source.bevelType;
    }

    @Override
    void copyFrom(BackgroundDataSource source, ShapeBevel bevel) {
        copyFrom(source);
        loadFrom(bevel);
    }

    /**
     * Each value the bevel sets (a type other than -1, a width or height other than NaN) replaces
     * the inherited one.
     */
    final void loadFrom(ShapeBevel bevel) {
        if (bevel == null) {
            return;
        }
        if (bevel.getBevelType() != -1) {
            bevelType = bevel.getBevelType();
        }
        if (!Double.isNaN(bevel.getWidth())) {
            width = bevel.getWidth();
        }
        if (!Double.isNaN(bevel.getHeight())) {
            height = bevel.getHeight();
        }
    }

    /**
     * Sizes compare by value, and two unset (NaN) sizes count as equal.
     */
    @Override
    boolean isEqualTo(ShapeBevelEffectiveData other) {
        if (other == null) {
            return false;
        }
        return bevelType == other.bevelType
                && Double.compare(width, other.width) == 0
                && Double.compare(height, other.height) == 0;
    }
}

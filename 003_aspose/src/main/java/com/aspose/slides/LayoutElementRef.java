/*
 * Lays out the tick marks of a chart axis and draws its line. measure sizes a strip one unit thick
 * that spans the parent's height for a category axis or its width otherwise. arrange appends a
 * ScenePresetHandler child at each major (label) position and each minor (tick) position, unless
 * that mark type is 2. It offsets each tick across the strip by getTickOffset, whose side follows
 * the tick mark type and the crossing axis's order and cross type. arrangeSelf draws the axis line
 * along the strip.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

/**
 *  NB: For a category axis the ticks are placed along y and offset along x, else vice versa.
 */
class LayoutElementRef extends ChartElement {
    protected AxisLayout axis;

    /**
     * Visibility is decided once, from the axis state at construction time.
     */
    LayoutElementRef(AxisLayout parent) {
        axis = parent;
        if (!axis.getAxisFormatter().getAxis().isVisible()) {
            setVisible(false);
        }
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    protected void copyStateFrom(ShapeContext parentSize) {
    }

    /**
     * Children are cleared here because arrangeContent only appends, so skipping this would
     * duplicate ticks on every layout pass.
     */
    @Override
    protected void measureContent(ShapeContext parentSize) {
        clearChildren();
        setWidth(axis.isCategoryAxis() ? 1 : parentSize.getWidth());
        setHeight(axis.isCategoryAxis() ? parentSize.getHeight() : 1);
    }

    @Override
    protected void arrangeContent(ShapeContext parentSize) {
        // Major ticks sit at label positions and minor ticks at tick positions; the second
        // constructor argument is true for major and false for minor handlers.
        if (getAxis().getAxisFormatter().getAxis().getMajorTickMark() != 2) {
            List<Float> ticks = axis.getLabelPositions();
            for (int id = 0; id < ticks.size(); id++) {
                ScenePresetHandler ti = new ScenePresetHandler(getAxis(), true);
                ti.measure(parentSize);
                if (axis.isCategoryAxis()) {
                    ti.setX(getTickOffset(ti));
                    ti.setY(ticks.get_Item(id));
                } else {
                    ti.setX(ticks.get_Item(id));
                    ti.setY(getTickOffset(ti));
                }

                addChild(ti);
            }
        }

        if (getAxis().getAxisFormatter().getAxis().getMinorTickMark() != 2) {
            List<Float> minorTicks = axis.getTickPositions();
            for (int id = 0; id < minorTicks.size(); id++) {
                ScenePresetHandler mh = new ScenePresetHandler(getAxis(), false);
                mh.measure(parentSize);
                if (axis.isCategoryAxis()) {
                    mh.setX(getTickOffset(mh));
                    mh.setY(minorTicks.get_Item(id));
                } else {
                    mh.setX(minorTicks.get_Item(id));
                    mh.setY(getTickOffset(mh));
                }

                addChild(mh);
            }
        }

        // Each newly placed tick is marked dirty after all placements are done.
        for (ChartElement child : getChildren()) {
            child.markDirty();
        }
    }

    /**
     * linesize is the tick's width on a category axis and its height otherwise. Type 0 centres the
     * tick on the line, so a width of 6 gives -3. A cmax result gives -linesize for a category
     * axis and 0 otherwise, cmin gives the reverse, and neither gives 0.
     */
    protected final float getTickOffset(ScenePresetHandler mh) {
        int tickalign = mh.getReverse() ? axis.getAxisFormatter().getAxis().getMajorTickMark() : axis.getAxisFormatter().getAxis().getMinorTickMark();

        int crossesat = 0;
        int tickpos = 0;

        boolean cmin = false;
        boolean cmax = false;

        boolean[] ref_cmin = {cmin};
        boolean[] ref_cmax = {cmax};
        // The flag values are passed in one-element arrays so that computeCrossFlags can write
        // them back.
        computeCrossFlags(tickalign, ref_cmin, ref_cmax);
        cmin = ref_cmin[0];
        cmax = ref_cmax[0];

        float linesize = axis.isCategoryAxis() ? mh.getWidth() : mh.getHeight();

        if (tickalign == 0) {
            return -linesize / 2;
        } else if (cmax) {
            if (axis.isCategoryAxis()) {
                return -linesize;
            }

            return 0;
        } else if (cmin) {
            if (axis.isCategoryAxis()) {
                return 0;
            }

            return -linesize;
        }

        return 0;
    }

    /**
     * Type 1 starts on cmin and type 3 on cmax, and a reversed plot order on the crossing axis
     * swaps them. A crossing axis with cross type 1 then flips the outcome again: type 1 without
     * reversal ends cmax, and with reversal ends cmin. Any other type leaves both flags false.
     */
    private void computeCrossFlags(int tickalign, boolean[] cmin, boolean[] cmax) {
        boolean reversed = getAxis().getParent2() != null && getAxis().getParent2().getAxisFormatter().getAxis().isPlotOrderReversed();
        switch (tickalign) {
            case 1:
                cmin[0] = true;

                if (reversed) {
                    cmin[0] = false;
                    cmax[0] = true;
                }

                if (getAxis().getParent2() != null && getAxis().getParent2().getAxisFormatter().getAxis().getCrossType() == 1) {
                    if (reversed) {
                        cmin[0] = true;
                        cmax[0] = false;
                    } else {
                        cmin[0] = false;
                        cmax[0] = true;
                    }
                }
                break;
            case 3:
                cmax[0] = true;

                if (reversed) {
                    cmax[0] = false;
                    cmin[0] = true;
                }

                if (getAxis().getParent2() != null && getAxis().getParent2().getAxisFormatter().getAxis().getCrossType() == 1) {
                    if (!reversed) {
                        cmin[0] = true;
                        cmax[0] = false;
                    } else {
                        cmin[0] = false;
                        cmax[0] = true;
                    }
                }
                break;
        }
    }

    @Override
    protected void arrangeSelf() {
        if (axis.isCategoryAxis()) {
            getAxis().getAxisFormatter().drawAxisLine(getAbsoluteX(), getAbsoluteY(), getAbsoluteX(), getAbsoluteY() + getHeight());
        } else {
            getAxis().getAxisFormatter().drawAxisLine(getAbsoluteX(), getAbsoluteY(), getAbsoluteX() + getWidth(), getAbsoluteY());
        }
    }

    public final AxisLayout getAxis() {
        return axis;
    }
}

/*
 * Moves chart layout data between a ManualLayout element and a LayoutableShape, in both
 * directions. applyLayout copies position, size, the four edge modes, the plot-area target type
 * and two extension lists into the shape, but only after isValidLayout accepts the fractions.
 * captureLayout writes the same values back into a Layout that a callback supplies on demand, and
 * skips the callback entirely when hasLayoutValues finds nothing set. The edge modes pair up the
 * same way in both directions: left with X mode, top with Y mode, bottom with H mode and right
 * with W mode.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.Layout;
import com.aspose.slides.internal.odf.LayoutMode;
import com.aspose.slides.internal.odf.ManualLayout;
import com.aspose.slides.ms.System.FloatChecker;

class LayoutApplier {
    /**
     * Applies the manual layout of the given layout element to the layoutable.
     */

    public static void applyLayout(LayoutableShape layoutable, Layout layout) {
        // Preconditions
        if (layout == null) {
            return;
        }

        // Get manual layout as object
        ManualLayout manualLayout = layout.getManualLayout();
        if (manualLayout == null) {
            // Exit if manual layout is absent
            return;
        }

        // Check layout
        if (!isValidLayout(manualLayout)) {
            // An invalid layout is ignored as a whole: nothing on the shape changes, not even the
            // fields that were in range.
            return;
        }

        // X position
        if (ValueConverter.isInstanceOf(layoutable, ChartPlotAreaLayout.class) && manualLayout.getXMode() == null) {
            // For a plot area, a missing X mode clears X to NaN even when an X value is present;
            // the same rule applies to Y below.
            layoutable.setX(Float.NaN);
        } else if (manualLayout.getX() != null) {
            layoutable.setX((float) manualLayout.getX().getValue());
        }

        // Y position
        if (ValueConverter.isInstanceOf(layoutable, ChartPlotAreaLayout.class) && manualLayout.getYMode() == null) {
            layoutable.setY(Float.NaN);
        } else if (manualLayout.getY() != null) {
            layoutable.setY((float) manualLayout.getY().getValue());
        }

        // Width/height of rectangle
        if (manualLayout.getW() != null) {
            // Mode value 1 makes the width the sum of X and W; e.g. X 0.1 and W 0.3 give 0.4. That
            // form needs X, so a missing X throws NotImplementedException. Any other mode, or no
            // mode, uses W as it is.
            if (manualLayout.getWMode() != null && manualLayout.getWMode().getValue() == 1) {
                if (manualLayout.getX() == null) {
                    throw new NotImplementedException();
                }
                layoutable.setWidth((float) (manualLayout.getX().getValue() + manualLayout.getW().getValue()));
            } else {
                layoutable.setWidth((float) manualLayout.getW().getValue());
            }
        }
        if (manualLayout.getH() != null) {
            // Same rule for height using Y: Y 0.2 and H 0.5 in mode 1 give 0.7.
            if (manualLayout.getHMode() != null && manualLayout.getHMode().getValue() == 1) {
                if (manualLayout.getY() == null) {
                    throw new NotImplementedException();
                }
                layoutable.setHeight((float) (manualLayout.getY().getValue() + manualLayout.getH().getValue()));
            } else {
                layoutable.setHeight((float) manualLayout.getH().getValue());
            }
        }

        // Edges
        layoutable.setLeftInset(chooseLo(layoutable.getLeftInset(), manualLayout.getXMode()));
        layoutable.setTopInset(chooseLo(layoutable.getTopInset(), manualLayout.getYMode()));

        // Bottom takes the H mode and right takes the W mode. Each edge keeps its current mode
        // when the matching mode is absent.
        layoutable.setBottomInset(chooseLo(layoutable.getBottomInset(), manualLayout.getHMode()));
        layoutable.setRightInset(chooseLo(layoutable.getRightInset(), manualLayout.getWMode()));

        // Layout target
        if (ValueConverter.isInstanceOf(layoutable, ChartPlotAreaLayout.class) && manualLayout.getLayoutTarget() != null) {
            // A target value of 2 maps to type 1 and any other value maps to 0; captureLayout
            // reverses this.
            layoutable.getChart().getPlotArea().setLayoutTargetType(
                    manualLayout.getLayoutTarget().getValue() == 2
                            ? 1
                            : 0);
        }

        // Offset
        layoutable.setOffset(chooseGoto(layoutable.getOffset(), layout.getExtList()));

        // Extension
        layoutable.setExtent(chooseGoto(layoutable.getExtent(), manualLayout.getExtensionList()));
    }

    /**
     * Prefers the parsed value and falls back to the shape's current one, so an absent element
     * never clears an existing setting.
     */
    private static LayoutMode chooseLo(LayoutMode fallback, LayoutMode input) {
        return input != null ? input : fallback;
    }

    private static Extension chooseGoto(Extension fallback, Extension input) {
        return input != null ? input : fallback;
    }

    /**
     * Writes the layout values of the layoutable into a layout element obtained from the capturer.
     */
    public static void captureLayout(LayoutableShape layoutable, Func<Layout> capturer) {
        // Nothing is written, and capturer is never invoked, when X, Y, width and height are all
        // NaN.
        if (!hasLayoutValues(layoutable)) {
            return;
        }

        // Create a layout node
        Layout layout = capturer.invoke();
        // The capturer supplies the Layout element, and a ManualLayout child is added to it before
        // any values are set.
        ManualLayout manualLayout = layout.addManualLayout();

        // Coordinates and dimensions
        if (!FloatChecker.isNaN(layoutable.getX())) {
            manualLayout.addX().setValue(layoutable.getX());
        }
        if (!FloatChecker.isNaN(layoutable.getY())) {
            manualLayout.addY().setValue(layoutable.getY());
        }
        // For data labels, width, height, X mode and Y mode are not written; their H and W modes
        // below are still copied.
        if (!ValueConverter.isInstanceOf(layoutable, DataLabelState.class)) {
            if (!FloatChecker.isNaN(layoutable.getWidth())) {
                manualLayout.addW().setValue(layoutable.getWidth());
            }
            if (!FloatChecker.isNaN(layoutable.getHeight())) {
                manualLayout.addH().setValue(layoutable.getHeight());
            }

            // Insets
            var lo1 = layoutable.getLeftInset();
            // A missing left inset is written as a new mode with value 1 rather than being left
            // out; the top inset below gets the same default.
            if (lo1 == null) {
                lo1 = new LayoutMode();
                lo1.setValue(1);
            }
            manualLayout.setXMode(lo1);

            var lo2 = layoutable.getTopInset();
            if (lo2 == null) {
                lo2 = new LayoutMode();
                lo2.setValue(1);
            }
            manualLayout.setYMode(lo2);
        }
        // The bottom and right insets are copied as they are, null included.
        manualLayout.setHMode(layoutable.getBottomInset());
        manualLayout.setWMode(layoutable.getRightInset());

        // Is chart level layout?
        if (ValueConverter.isInstanceOf(layoutable, ChartPlotAreaLayout.class)) {
            // Type 0 is written as target 1 and any other type as target 2, reversing the mapping
            // in applyLayout.
            manualLayout.addLayoutTarget().setValue(
                    layoutable.getChart().getPlotArea().getLayoutTargetType() == 0
                            ? 1
                            : 2);
        }

        // Offset
        layout.setExtList(layoutable.getOffset());

        // Extension
        manualLayout.setExtensionList(layoutable.getExtent());
    }

    /** @return True if layoutable has at least one layout component.*/
    static boolean hasLayoutValues(LayoutableShape layoutable) {
        // NaN marks an unset component, so a shape with all four components NaN has no layout to
        // save.
        return !FloatChecker.isNaN(layoutable.getX()) || !FloatChecker.isNaN(layoutable.getY())
                || !FloatChecker.isNaN(layoutable.getWidth()) || !FloatChecker.isNaN(layoutable.getHeight());
    }

    /** @return False if layout contains invalid values.*/
    static boolean isValidLayout(ManualLayout manualLayout) {
        // X or Y outside 0..1 is rejected only when its mode value is 1, while W and H must lie in
        // 0..1 whatever their mode. Absent fields pass, and so does NaN, because both comparisons
        // are false for it. Example: X 1.5 passes with mode 0 but fails with mode 1.
        return (manualLayout.getX() == null || !(manualLayout.getX().getValue() < 0) && !(manualLayout.getX().getValue() > 1)
                || manualLayout.getXMode() == null || manualLayout.getXMode().getValue() != 1) && (
                manualLayout.getY() == null || !(manualLayout.getY().getValue() < 0)
                        && !(manualLayout.getY().getValue() > 1) || manualLayout.getYMode() == null
                        || manualLayout.getYMode().getValue() != 1) && (
                manualLayout.getH() == null || !(manualLayout.getH().getValue() < 0)
                        && !(manualLayout.getH().getValue() > 1)) && (
                manualLayout.getW() == null || !(manualLayout.getW().getValue() < 0)
                        && !(manualLayout.getW().getValue() > 1));
    }

}

/*
 * Reads the parameter list of an Algorithm once, in the constructor, into typed fields that
 * TreeLayoutAlgorithm later reads through the getters. Entries whose type code matches none of the
 * branches are skipped.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;

class LayoutStepParams extends FormulaBase {
    private String shapeName;
    private String parentName;
    private String textSource;

    public final String getShapeName() {
        return this.shapeName;
    }

    public final String getTextSource() {
        return this.textSource;
    }

    public final String getParentName() {
        return this.parentName;
    }

    /**
     * Both direction values default to 4 when no parameter sets them; the tree layout tests
     * startValue against 1 and 4.
     */
    private int startValue = 4;
    private int endValue = 4;
    private int afterFlag = 0;
    private int stepFlag = 0;

    public final int getStartValue() {
        return this.startValue;
    }

    public final int getAfterFlag() {
        return this.afterFlag;
    }

    public final int getStepFlag() {
        return this.stepFlag;
    }

    public LayoutStepParams(final Algorithm algorithm) {

        // Each matching entry overwrites its field, so a repeated type code keeps the last value.
        for (TypeValueElement2 param : algorithm.getParams()) {
            if (param.getType() == 22) {
                this.startValue = parseFromDirection(param.getVal());
            } else if (param.getType() == 53) {
                this.endValue = parseFromDirection(param.getVal());
            } else if (param.getType() == 33) {
                // Only the exact string "aft" gives 1; any other value, null included, gives 0.
                this.afterFlag = "aft".equals(param.getVal()) ? 1 : 0;
            } else if (param.getType() == 34) {
                // The mapping runs the other way here: exactly "step" gives 0, and anything else,
                // null included, gives 1.
                this.stepFlag = "step".equals(param.getVal()) ? 0 : 1;
            } else if (param.getType() == 36) {
                this.shapeName = param.getVal();
            } else if (param.getType() == 32) {
                this.parentName = param.getVal();
            } else if (param.getType() == 35) {
                this.textSource = param.getVal();
            }
        }
    }
}

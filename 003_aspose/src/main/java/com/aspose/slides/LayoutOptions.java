/*
 * Collects the options of one layout algorithm element: flags, start and end angles from its
 * parameters, and two alignment values stored through the inherited setType and setAlignment.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;

class LayoutOptions extends FormulaBase {
    private boolean alongPath;
    private double startAngle;
    private double endAngle = 360.0;
    private boolean transparent;
    private boolean firstNode;

    public boolean isAlongPath() {
        return this.alongPath;
    }

    public double getStartAngle() {
        return this.startAngle;
    }

    public double getEndAngle() {
        return this.endAngle;
    }

    public boolean isFirstNode() {
        return this.firstNode;
    }

    public LayoutOptions(Algorithm xmlAlgorithm) {
        // These defaults stand unless a parameter of type 21 or 54 overrides them.
        this.setType(2);
        this.setAlignment(2);

        // Every parameter is tested against each type code, so a later parameter of the same type
        // overwrites an earlier one.
        for (TypeValueElement2 param : xmlAlgorithm.getParams()) {
            if (param.getType() == 37) {
                this.alongPath = "alongPath".equals(param.getVal());
            }

            if (param.getType() == 45) {
                // Java's remainder keeps the sign, so 720 gives 0 and -450 gives -90; the radial
                // layout later adds 360 to a negative start.
                this.startAngle = parseDoubleOrDefault(param.getVal(), 0.0) % 360.0;
            }

            if (param.getType() == 43) {
                // An end of 360 also becomes 0 here, which the radial layout reads as a full
                // 360-degree sweep.
                this.endAngle = parseDoubleOrDefault(param.getVal(), 0.0) % 360.0;
            }

            if (param.getType() == 47) {
                this.transparent = "trans".equals(param.getVal());
            }

            if (param.getType() == 12) {
                this.firstNode = "fNode".equals(param.getVal());
            }

            if (param.getType() == 54) {
                this.setAlignment(parseVAlign(param.getVal()));
            }

            if (param.getType() == 21) {
                this.setType(parseHAlign(param.getVal()));
            }
        }

    }
}

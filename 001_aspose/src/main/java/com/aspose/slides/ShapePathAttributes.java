/*
 * Reads path settings from attribute entries keyed by numeric id: an along-path flag, start and
 * sweep angles, transparent and fNode flags, a path kind and a path type. Fields with no matching
 * entry keep their defaults: a sweep of 360, and 2 for both type and kind.
 */
package com.aspose.slides;

import com.aspose.slides.AttributeEntry;
import com.aspose.slides.AttributeSet;

class ShapePathAttributes extends FormatBase {
    private boolean alongPath;
    private double startAngle;
    private double sweepAngle = 360.0D;
    private boolean transparent;
    private boolean fNode;
    private int pathType = 2;
    private int pathKind = 2;

    public boolean isAlongPath() {
        return alongPath;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public double getSweepAngle() {
        return sweepAngle;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public boolean isFNode() {
        return fNode;
    }

    public int getPathType() {
        return pathType;
    }

    public void setPathType(int value) {
        pathType = value;
    }

    public int getPathKind() {
        return pathKind;
    }

    public ShapePathAttributes(AttributeSet attrSet) {
        for (AttributeEntry attrEntry : attrSet.getEntries()) {
            // Each id is tested on its own, so a repeated id lets the later entry win.
            if (attrEntry.getId() == 37) {
                // The flags are true only on an exact, case-sensitive string match.
                alongPath = "alongPath".equals(attrEntry.getValue());
            }
            if (attrEntry.getId() == 45) {
                // Java's % keeps the sign: 450 gives 90, -30 stays -30, and 360 gives 0.
                startAngle = parseDouble(attrEntry.getValue(), 0.0D) % 360.0D;
            }
            if (attrEntry.getId() == 43) {
                // A parsed sweep of 360 becomes 0, unlike the default of 360.
                sweepAngle = parseDouble(attrEntry.getValue(), 0.0D) % 360.0D;
            }
            if (attrEntry.getId() == 47) {
                transparent = "trans".equals(attrEntry.getValue());
            }
            if (attrEntry.getId() == 12) {
                fNode = "fNode".equals(attrEntry.getValue());
            }
            if (attrEntry.getId() == 54) {
                pathKind = parsePathKind(attrEntry.getValue());
            }
            if (attrEntry.getId() == 21)
                pathType = parsePathType(attrEntry.getValue());
        }
    }
}

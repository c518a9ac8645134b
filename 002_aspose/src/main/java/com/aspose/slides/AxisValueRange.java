/*
 * Holds the value range of one axis type for a layout node. A lower bound and a limit decide which
 * maximum values are accepted. Unset fields are NaN, which the bounds helpers read as the full
 * double range.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MathHelper;

class AxisValueRange
{
    private final LayoutNode owner;
    private final int type;
    private double minValue;
    private double maxValue;
    private double limit;
    
    public LayoutNode getOwner() {
        return this.owner;
    }
    
    public int getType() {
        return this.type;
    }
    
    public AxisValueRange(final LayoutNode owner, final int type, final double minLimit, final double maxLimit) {
        this.minValue = Double.NaN;
        this.maxValue = Double.NaN;
        this.limit = Double.NaN;
        this.owner = owner;
        this.type = type;
        this.limit = minLimit;
        this.maxValue = maxLimit;
    }
    
    public double getMaxValue() {
        return this.maxValue;
    }
    
    /**
     * A new minimum is taken only if it lies strictly between the current bounds. The maximum is
     * then raised to it if the maximum is unset or smaller. That goes through setMaxValue, so its
     * checks still apply.
     */
    public void setMinValue(final double value) {
        if (this.effectiveMin() < value && value < this.effectiveMax()) {
            this.minValue = value;
            if (DoubleHelper.isNaN(this.maxValue) || this.maxValue < value) {
                this.setMaxValue(value);
            }
        }
    }
    
    /**
     * Uses the same strict bounds check. A maximum that is unset or larger in magnitude is then
     * pulled toward the new limit. For example, limit 5 with maximum -8 calls setMaxValue(5).
     */
    public void setLimit(final double value) {
        if (this.effectiveMin() < value && value < this.effectiveMax()) {
            this.limit = value;
            if (DoubleHelper.isNaN(this.maxValue) || MathHelper.abs(this.maxValue) > MathHelper.abs(value)) {
                this.setMaxValue(value);
            }
        }
    }
    
    /**
     * Values below the minimum are ignored. Delimiter codes and types 63 and 17 compare magnitudes
     * with the limit, so a negative maximum can pass. Other types need the value to be at most the
     * limit.
     */
    public void setMaxValue(final double value) {
        if (this.effectiveMin() <= value) {
            if (LayoutGeometryHelper.isDelimiterCode(this.type) || this.type == 63 || this.type == 17) {
                if (MathHelper.abs(value) <= MathHelper.abs(this.effectiveMax())) {
                    this.maxValue = value;
                }
            }
            else if (value <= this.effectiveMax()) {
                this.maxValue = value;
            }
        }
    }
    
    private double effectiveMax() {
        return (!DoubleHelper.isNaN(this.limit)) ? this.limit : Double.MAX_VALUE;
    }
    
    private double effectiveMin() {
        return (!DoubleHelper.isNaN(this.minValue)) ? this.minValue : -1.7976931348623157E+308;
    }
}

package com.aspose.slides.presetgeometry;

/**
 * Base of the preset shapes. A preset evaluates its guide formulas over its adjust values and the
 * context's width and height, then draws its paths in that space (buildPath). The formula helpers
 * below are the DrawingML guide operators; angles are in 60000ths of a degree.
 */
public abstract class PresetShapeBase extends GeometryBase {
    private AdjustmentValues adjustValues;

    protected PresetShapeBase(ShapeContext context) {
        super(context);
    }

    /**
     * The preset's shape type number.
     */
    public abstract int getTypeId();

    /**
     * Builds the shape's paths for the current adjust values and context size. Each call builds a
     * new path.
     */
    public abstract GeometryPath buildPath();

    /**
     * Created on the first call and filled with the preset's defaults by setDefaultAdjustments.
     * Later calls return the same collection, so values set on it are kept.
     */
    public AdjustmentValues getAdjustValues() {
        if (this.adjustValues == null) {
            AdjustmentValues values = new AdjustmentValues();
            setDefaultAdjustments(values);
            this.adjustValues = values;
        }
        return this.adjustValues;
    }

    /**
     * Declares the preset's adjust values with their defaults. A preset without adjust values
     * declares none.
     */
    protected void setDefaultAdjustments(AdjustmentValues values) {
    }

    /**
     * Operator "*&#47;": x * y / z.
     */
    protected static double multiplyDivide(double x, double y, double z) {
        return x * y / z;
    }

    /**
     * Operator "+-": x + y - z.
     */
    protected static double addSubtract(double x, double y, double z) {
        return x + y - z;
    }

    /**
     * Operator "+&#47;": (x + y) / z.
     */
    protected static double addDivide(double x, double y, double z) {
        return (x + y) / z;
    }

    /**
     * Operator "pin": y held to the range x..z.
     */
    protected static double clamp(double x, double y, double z) {
        return y < x ? x : (y > z ? z : y);
    }

    /**
     * Operator "?:": y when x is greater than 0, otherwise z.
     */
    protected static double conditional(double x, double y, double z) {
        return x > 0 ? y : z;
    }

    /**
     * Operator "at2": the angle of the point (x, y), in 60000ths of a degree.
     */
    protected static double toAngle(double x, double y) {
        return Math.atan2(y, x) * 10800000.0 / Math.PI;
    }

    /**
     * Operator "cos": x * cos(y), y in 60000ths of a degree.
     */
    protected static double scaleAngle(double x, double y) {
        return x * Math.cos(toRadians(y));
    }

    /**
     * Operator "sin": x * sin(y), y in 60000ths of a degree.
     */
    protected static double scaleAngleSin(double x, double y) {
        return x * Math.sin(toRadians(y));
    }

    /**
     * Operator "mod": sqrt(x * x + y * y + z * z).
     */
    protected static double distance(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Operator "cat2": x * cos(atan2(z, y)).
     */
    protected static double cosAtan2(double x, double y, double z) {
        return x * Math.cos(Math.atan2(z, y));
    }

    /**
     * Operator "sat2": x * sin(atan2(z, y)).
     */
    protected static double sinAtan2(double x, double y, double z) {
        return x * Math.sin(Math.atan2(z, y));
    }

    /**
     * Operator "min": the smaller of x and y.
     */
    protected static double min(double x, double y) {
        return Math.min(x, y);
    }

    private static double toRadians(double angle) {
        return angle * Math.PI / 10800000.0;
    }
}

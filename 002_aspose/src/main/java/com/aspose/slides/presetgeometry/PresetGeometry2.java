/*
 * Base for preset shape geometries, offering a lazily built set of named adjust values and static
 * helpers for geometry formulas. The first getAdjustValues call creates a sorted name-to-value
 * collection and lets the subclass register defaults through initAdjustValues. Later calls return
 * that same collection until resetAdjustValues drops it. The angle helpers work in 60000ths of a
 * degree.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;

public abstract class PresetGeometry2 {
    private AdjustValueCollection adjustValues;

    public AdjustValues getAdjustValues() {
        if (this.adjustValues == null) {
            this.adjustValues = new AdjustValueCollection();
            // The hook runs once per new collection, so after resetAdjustValues the next read
            // restores the defaults and discards values set earlier.
            this.initAdjustValues(this.adjustValues);
        }

        return this.adjustValues;
    }

    protected void initAdjustValues(AdjustValueWriter writer) {
    }

    protected void resetAdjustValues() {
        this.adjustValues = null;
    }

    protected static double clamp(double min, double x, double max) {
        return x < min ? min : (x > max ? max : x);
    }

    protected static double multiplyDivide(double x, double y, double d) {
        return x * y / d;
    }

    protected static double addSubtract(double x, double y, double z) {
        return x + y - z;
    }

    protected static double addDivide(double x, double y, double d) {
        return (x + y) / d;
    }

    protected static double conditional(double x, double y, double z) {
        // Only a strictly positive x picks y; zero or a negative x picks z.
        return (x > 0) ? y : z;
    }

    protected static double toAngle(double x, double y) {
        // atan2 yields radians, converted here to 60000ths of a degree, so toAngle(0, 1) = 90 *
        // 60000 = 5400000.
        return MathHelper.atan2(y, x) * 60000.0 * 180 / Math.PI;
    }

    protected static double scaleSin(double x, double y, double z) {
        return x * MathHelper.sin(MathHelper.atan2(z, y));
    }

    protected static double scaleAngle(double x, double angle) {
        // Reverses that conversion: an angle of 5400000 becomes pi/2 radians, so the result is x *
        // 1.
        return x * MathHelper.sin(angle * Math.PI / (60000.0 * 180));
    }

    protected static double magnitude(double x, double y, double z) {
        return MathHelper.sqrt(x * x + y * y + z * z);
    }

    protected static double scaleCos(double x, double y, double z) {
        return x * MathHelper.cos(MathHelper.atan2(z, y));
    }

    protected static double scaleCosAngle(double x, double angle) {
        return x * MathHelper.cos(angle * Math.PI / (60000.0 * 180));
    }

    protected static double scaleTanAngle(double x, double angle) {
        return x * MathHelper.tan(angle * Math.PI / (60000.0 * 180));
    }

    protected static interface AdjustValueWriter {
        void addAdjustValue(String name, double defaultRatio);
    }

    private static class AdjustValueCollection implements AdjustValues, AdjustValueWriter {
        private final SortedList<String, Double> values;

        public AdjustValueCollection() {
            this.values = new SortedList<String, Double>();
        }

        @Override
        public double getAdjustValue(String name) {
            // Reading or setting a name that was never added throws PresetGeometryException, so
            // setAdjustValue only changes existing entries and cannot add new ones.
            this.checkNameExists(name);
            return this.values.get_Item(name);
        }

        @Override
        public void setAdjustValue(String name, double value) {
            this.checkNameExists(name);
            this.values.set_Item(name, value);
        }

        @Override
        public void addAdjustValue(String name, double defaultRatio) {
            this.values.addItem(name, defaultRatio);
        }

        private void checkNameExists(String name) {
            if (!this.values.containsKey(name))
                throw new PresetGeometryException(StringHelper
                        .concat("The shape has no adjust value with name '", name, "'."));
        }
    }
}

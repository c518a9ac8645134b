package com.aspose.slides.ms.System;

/**
 * The runtime's Math class (Abs, Min, Max, Round, Floor, Log, Sin, Cos, Clamp ...) on Java
 * primitives under the name some callers use; everything but Clamp is {@link IndexMath}'s.
 */
public class MathUtils extends IndexMath {

    protected MathUtils() {
    }

    /**
     * Math.Clamp: the value limited to [min, max]; min greater than max throws
     * ArgumentException.
     */
    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "'" + min + "' cannot be greater than " + max + ".");
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }
}

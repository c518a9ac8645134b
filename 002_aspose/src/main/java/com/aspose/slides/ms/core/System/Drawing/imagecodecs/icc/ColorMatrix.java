/*
 * Applies a 3x3 colour matrix, optionally followed by an offset vector, to the first three entries
 * of a colour in place.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.runtime.system.ArgumentException;

class ColorMatrix {
    private float[] elements;

    /**
     * Keeps the given array itself, so later changes by the caller alter the matrix; any length
     * other than 9 or 12 throws.
     */
    public ColorMatrix(float[] values) {
        if (values.length == 12 || values.length == 9) {
            this.elements = values;
        } else {
            throw new ArgumentException("Matrix can have 12 or 9 elements only");
        }
    }

    /**
     * The matrix is row-major: elements 0..2 give channel 0, 3..5 channel 1 and 6..8 channel 2.
     * Both inputs and outputs are clamped to [0,1], so an identity matrix with offsets of 0.5 maps
     * 0.8 to 1.0.
     */
    public void transform(float[] color) {
        float in0 = ColorMath.clamp01(color[0]);
        float in1 = ColorMath.clamp01(color[1]);
        float in2 = ColorMath.clamp01(color[2]);
        float out0 = this.elements[0] * in0 + this.elements[1] * in1 + this.elements[2] * in2;
        float out1 = this.elements[3] * in0 + this.elements[4] * in1 + this.elements[5] * in2;
        float out2 = this.elements[6] * in0 + this.elements[7] * in1 + this.elements[8] * in2;
        // A 12-element matrix carries an offset vector after the 3x3 part
        if (this.elements.length == 12) {
            out0 += this.elements[9];
            out1 += this.elements[10];
            out2 += this.elements[11];
        }

        color[0] = ColorMath.clamp01(out0);
        color[1] = ColorMath.clamp01(out1);
        color[2] = ColorMath.clamp01(out2);
    }
}

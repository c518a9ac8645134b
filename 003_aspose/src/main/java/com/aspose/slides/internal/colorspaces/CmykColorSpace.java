package com.aspose.slides.internal.colorspaces;

import java.awt.color.ColorSpace;

/**
 * A device CMYK color space with four components (cyan, magenta, yellow, black, each 0..1),
 * converted to and from sRGB with the plain formulas R = (1 - C)(1 - K) and so on.
 */
public class CmykColorSpace extends ColorSpace {
    private static final long serialVersionUID = 1L;

    private static final ColorSpace SRGB = ColorSpace.getInstance(ColorSpace.CS_sRGB);

    public CmykColorSpace() {
        super(ColorSpace.TYPE_CMYK, 4);
    }

    @Override
    public float[] toRGB(float[] value) {
        float k = 1f - value[3];
        return new float[] {(1f - value[0]) * k, (1f - value[1]) * k, (1f - value[2]) * k};
    }

    @Override
    public float[] fromRGB(float[] rgb) {
        float max = Math.max(rgb[0], Math.max(rgb[1], rgb[2]));
        if (max <= 0f) {
            return new float[] {0f, 0f, 0f, 1f};
        }
        return new float[] {(max - rgb[0]) / max, (max - rgb[1]) / max, (max - rgb[2]) / max, 1f - max};
    }

    @Override
    public float[] toCIEXYZ(float[] value) {
        return SRGB.toCIEXYZ(toRGB(value));
    }

    @Override
    public float[] fromCIEXYZ(float[] value) {
        return fromRGB(SRGB.fromCIEXYZ(value));
    }
}

package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Makes the color transform of a kind: 0 matrix and curves (RGB profiles without lookup tables),
 * 1 and 2 lookup table (three- and four-channel device spaces) for the given tag, 6 gray curve.
 * Other kinds throw UnsupportedTransformException.
 */
class ColorTransformFactory {
    public static ColorTransform create(int kind, CurveBase tag) {
        switch (kind) {
            case 0:
                return new MatrixColorTransform();
            case 1:
            case 2:
                return new LutColorTransform(tag);
            case 6:
                return new GrayColorTransform();
            default:
                throw new UnsupportedTransformException();
        }
    }
}

package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * The 'mAB ' element: the same layout as 'mBA ', with the stages applied from device to PCS
 * (A curves, lookup table, M curves, matrix, B curves).
 */
class LutAtoBTag extends LutBtoATag {
    public LutAtoBTag() {
        useAltCount = false;
    }

    @Override
    protected void checkTypeSignature() {
        if (typeSignature != 1832993312) {
            throw new ColorTransformException();
        }
    }
}

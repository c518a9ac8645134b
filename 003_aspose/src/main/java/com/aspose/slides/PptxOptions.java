package com.aspose.slides;

/**
 * Options of saving a presentation as an Office Open XML package: besides the warning callback,
 * the conformance class the package is written in (0 ECMA-376 1st edition, 1 ISO/IEC 29500
 * transitional, 2 ISO/IEC 29500 strict).
 */
public class PptxOptions extends SaveOptions implements IPptxOptions {

    private int conformance;

    /**
     * Gets the conformance class of the written package; 0 (ECMA-376 1st edition) by default.
     */
    @Override
    public int getConformance() {
        return conformance;
    }

    /**
     * Sets the conformance class of the written package.
     */
    public void setConformance(int value) {
        conformance = value;
    }

    /**
     * A copy of these options, so that later changes to the caller's options do not reach a save
     * in progress.
     */
    public PptxOptions deepClone() {
        PptxOptions copy = new PptxOptions();
        copy.setWarningCallback(getWarningCallback());
        copy.conformance = conformance;
        return copy;
    }
}

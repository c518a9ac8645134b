package com.aspose.slides.presetgeometry;

/**
 * Read and write access to the named adjust values of a text warp preset. Only names that the
 * preset declared can be read or set.
 */
public interface AdjustValues {
    double getAdjustValue(String name);

    void setAdjustValue(String name, double value);
}

package com.aspose.slides.presetgeometry;

/**
 * Receives the three coordinates of a 3D point, in whole units, when the point is written out.
 */
interface Point3DWriter {
    void write(double x, double y, double z);
}

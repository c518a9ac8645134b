package com.aspose.slides.internal.emfgeometryreaders;

import com.aspose.slides.internal.emfgeometry.Rect;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the source transform of a bit-block record (an XForm: six 32-bit floats).
 */
public class RectReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public Rect read(BinaryReader reader) {
        float m11 = reader.readSingle();
        float m12 = reader.readSingle();
        float m21 = reader.readSingle();
        float m22 = reader.readSingle();
        float dx = reader.readSingle();
        float dy = reader.readSingle();
        return new Rect(m11, m12, m21, m22, dx, dy);
    }
}

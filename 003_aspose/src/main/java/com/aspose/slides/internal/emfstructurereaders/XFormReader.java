package com.aspose.slides.internal.emfstructurereaders;

import com.aspose.slides.internal.emfstructures.XForm;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads an XForm structure: six little-endian 32-bit floats, M11, M12, M21, M22, Dx, Dy.
 */
public class XFormReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public XForm read(BinaryReader reader) {
        float m11 = reader.readSingle();
        float m12 = reader.readSingle();
        float m21 = reader.readSingle();
        float m22 = reader.readSingle();
        float dx = reader.readSingle();
        float dy = reader.readSingle();
        return new XForm(m11, m12, m21, m22, dx, dy);
    }
}

package com.aspose.slides.internal.emfobjectreaders;

import com.aspose.slides.internal.emfobjects.Matrix;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the background color of a source bitmap (a ColorRef: red, green, blue, reserved).
 */
public class MatrixReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public Matrix read(BinaryReader reader) {
        int red = reader.readByte() & 0xFF;
        int green = reader.readByte() & 0xFF;
        int blue = reader.readByte() & 0xFF;
        int reserved = reader.readByte() & 0xFF;
        return new Matrix(red, green, blue, reserved);
    }
}

/*
 * Reads a background-mode record body, one unsigned 32-bit mode, into an EmfSetBkMode placed in
 * destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfSetBkMode;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class SetBkModeRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);
        EmfSetBkMode setBkMode = new EmfSetBkMode(destObject[0]);
        // Masking with 0xFFFFFFFFL keeps the mode non-negative within the long.
        setBkMode.setMode(binaryReader.readUInt32() & 0xFFFFFFFFL);
        destObject[0] = setBkMode;
        return true;
    }
}

/*
 * Reads a clip-path record body, which this parser takes as one ColorRef, and swaps the resulting
 * EmfClipPath into destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfrecords.EmfClipPath;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class ClipPathRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        EmfClipPath clipPathRec = new EmfClipPath(destObject[0]);
        BinaryReader binaryReader = new BinaryReader(baseStream);
        clipPathRec.setColor(new ColorRefReader().read(binaryReader));
        // The result reaches the caller only by replacing element 0, because the method itself
        // returns just a success flag.
        destObject[0] = clipPathRec;
        return true;
    }
}

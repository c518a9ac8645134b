/*
 * Reads a chord record body as a single XForm and stores it on an EmfChord that replaces the
 * record in destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfChord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructurereaders.XFormReader;
import com.aspose.slides.internal.emfstructures.XForm;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class ChordRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);
        // The typed record is built from the generic one in destObject[0] before any field is
        // read.
        EmfChord data = new EmfChord(destObject[0]);
        data.setXform(new XFormReader().read(binaryReader));
        destObject[0] = data;
        return true;
    }
}

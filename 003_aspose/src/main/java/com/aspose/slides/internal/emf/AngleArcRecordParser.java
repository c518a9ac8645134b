/*
 * Reads an angle-arc record body, an XForm and then a 32-bit mode, and stores it on an EmfAngleArc
 * that replaces the record in destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfAngleArc;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructurereaders.XFormReader;
import com.aspose.slides.internal.emfstructures.XForm;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class AngleArcRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        EmfAngleArc entity = new EmfAngleArc(destObject[0]);
        BinaryReader binaryReader = new BinaryReader(baseStream);

        entity.setXform(new XFormReader().read(binaryReader));
        // The mask keeps the low 32 bits, so the mode is held as an unsigned value in the long.
        entity.setMode(binaryReader.readUInt32() & 0xFFFFFFFFL);

        destObject[0] = entity;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetColorAdjustment;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETCOLORADJUSTMENT record (type 23): the color adjustment used when bitmaps are
 * stretched (a ColorAdjustment structure).
 */
public class RecordType23Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetColorAdjustment record = new EmrSetColorAdjustment(records[0]);
        record.setStructureSize(reader.readUInt16());
        record.setValues(reader.readUInt16());
        record.setIlluminantIndex(reader.readUInt16());
        record.setRedGamma(reader.readUInt16());
        record.setGreenGamma(reader.readUInt16());
        record.setBlueGamma(reader.readUInt16());
        record.setReferenceBlack(reader.readUInt16());
        record.setReferenceWhite(reader.readUInt16());
        record.setContrast(reader.readInt16());
        record.setBrightness(reader.readInt16());
        record.setColorfulness(reader.readInt16());
        record.setRedGreenTint(reader.readInt16());
        records[0] = record;
        return true;
    }
}

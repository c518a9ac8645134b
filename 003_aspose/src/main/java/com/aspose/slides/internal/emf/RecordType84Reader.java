package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrExtTextOut;
import com.aspose.slides.internal.emfstructurereaders.EmrTextReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_EXTTEXTOUTW record (type 84): bounds, graphics mode, scales and an EmrText structure of
 * 16-bit (UTF-16LE) characters.
 */
public class RecordType84Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrExtTextOut record = new EmrExtTextOut(records[0]);
        record.setBounds(new RectLReader().read(reader));
        record.setGraphicsMode(reader.readUInt32());
        record.setExScale(reader.readSingle());
        record.setEyScale(reader.readSingle());
        // The string and the spacing array are found at offsets from the start of the record.
        record.setText(new EmrTextReader(records[0].getOffset(), true).read(reader));
        records[0] = record;
        return true;
    }
}

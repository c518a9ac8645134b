package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrFillRgn;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_FILLRGN record (type 71): a region is filled with a brush.
 */
public class RecordType71Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrFillRgn record = new EmrFillRgn(records[0]);
        record.setBounds(new RectLReader().read(reader));
        long regionDataSize = reader.readUInt32();
        record.setRegionDataSize(regionDataSize);
        record.setBrushIndex(reader.readUInt32());
        // The count is checked against the record size before anything is allocated.
        if ((regionDataSize & 0xFFFFFFFFL) > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data count for EMR_FILLRGN");
            return false;
        }
        record.setRegionData(reader.readBytes((int) regionDataSize));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrExtSelectClipRgn;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_EXTSELECTCLIPRGN record (type 75): a region is combined with the clipping region.
 */
public class RecordType75Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrExtSelectClipRgn record = new EmrExtSelectClipRgn(records[0]);
        long regionDataSize = reader.readUInt32();
        record.setRegionDataSize(regionDataSize);
        record.setRegionMode(reader.readUInt32());
        // The count is checked against the record size before anything is allocated.
        if ((regionDataSize & 0xFFFFFFFFL) > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data count for EMR_EXTSELECTCLIPRGN");
            return false;
        }
        record.setRegionData(reader.readBytes((int) regionDataSize));
        records[0] = record;
        return true;
    }
}

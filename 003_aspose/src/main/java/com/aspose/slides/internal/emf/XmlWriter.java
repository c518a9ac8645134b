package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrPolyLineTo;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.internal.pointreaders.PointArrayReader;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_POLYLINETO record (type 6): straight lines from the current position, with 32-bit
 * points.
 */
public class XmlWriter {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrPolyLineTo record = new EmrPolyLineTo(records[0]);
        record.setBounds(new RectLReader().read(reader));
        long count = reader.readUInt32();
        record.setCount(count);
        // The count is checked against the record size before anything is allocated.
        if ((count & 0xFFFFFFFFL) * 8 > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid point count for EMR_POLYLINETO");
            return false;
        }
        record.setPoints(PointArrayReader.readPoints(count, reader));
        records[0] = record;
        return true;
    }
}

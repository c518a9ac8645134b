/*
 * Reads an entry count, that many RecordEntry structures, and then eight trailing bytes, and
 * stores all of them on an EmfPolyPolyline. A count larger than the record size stops parsing with
 * a warning and a false result before any entries are read.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfPolyPolyline;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructurereaders.RecordEntryReader;
import com.aspose.slides.internal.emfstructures.RecordEntry;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;

public class PolyPolylineRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);

        EmfPolyPolyline otherEntity = new EmfPolyPolyline(destObject[0]);
        otherEntity.setEntryCount(binaryReader.readUInt32());

        if ((otherEntity.getEntryCount() & 0xFFFFFFFFL) > (otherEntity.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid entry count for EmfPolyPolyline");
            return false;
        }

        int i;

        RecordEntry nEntity;

        RecordEntry[] allObjects = new RecordEntry[(int) (otherEntity.getEntryCount())];
        // One reader instance is reused for every entry, and each call continues from where the
        // previous one stopped.
        RecordEntryReader nEntityTemp = new RecordEntryReader();
        for (i = 0; i < allObjects.length; i++) {
            nEntity = nEntityTemp.read(binaryReader);
            allObjects[i] = nEntity;
        }

        otherEntity.setEntries(allObjects);

        // The trailing bytes are read even when the count is zero, so an empty record still
        // consumes them.
        otherEntity.setTrailingBytes(binaryReader.readBytes(8));

        destObject[0] = otherEntity;
        return true;
    }
}

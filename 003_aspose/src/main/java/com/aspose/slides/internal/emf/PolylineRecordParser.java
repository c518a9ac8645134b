/*
 * Reads a palette index, a start index and an entry count, then that many PaletteEntry structures,
 * into an EmfPolyline. The count is compared with the record size first; an oversized count logs a
 * warning and returns false, leaving destObject[0] unchanged.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfPolyline;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructurereaders.PaletteEntryReader;
import com.aspose.slides.internal.emfstructures.PaletteEntry;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;

public class PolylineRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        EmfPolyline entity = new EmfPolyline(destObject[0]);
        BinaryReader binaryReader = new BinaryReader(baseStream);

        entity.setPaletteIndex(binaryReader.readUInt32());

        entity.setStartIndex(binaryReader.readUInt32());

        entity.setEntryCount(binaryReader.readUInt32());

        if ((entity.getEntryCount() & 0xFFFFFFFFL) > (entity.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid entry count for EmfPolyline");
            return false;
        }

        int i;
        PaletteEntry textDataEntity;

        // The count has passed the size check and is cast to int to size the array. A count of
        // zero skips the loop and stores an empty array.
        PaletteEntry[] textDataArr = new PaletteEntry[(int) entity.getEntryCount()];
        for (i = 0; i < textDataArr.length; i++) {
            textDataEntity = new PaletteEntryReader().read(binaryReader);
            textDataArr[i] = textDataEntity;
        }
        entity.setEntries(textDataArr);

        destObject[0] = entity;

        return true;
    }
}

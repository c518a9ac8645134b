/*
 * Parses an ExtText record body: mode, raster operation, a compact integer list twice the record's
 * count long, then count raw bytes. The bytes are copied into a fresh array of exactly count
 * entries before being stored, and the typed record replaces the input in slot 0 of the caller's
 * array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.ExtTextRecord;
import com.aspose.slides.internal.emftokens.IntToken;

public class ExtTextRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        ExtTextRecord extTextRecord = new ExtTextRecord(emfRecord);
        
        extTextRecord.setMode(new ModeReader().read(binaryReader));
        extTextRecord.setRop(binaryReader.readUInt32());
        int[] values = IntToken.readCompact(2 * extTextRecord.getCount(), binaryReader);
        extTextRecord.setValues(values);
        byte[] extTextRecordBytes = new byte[(int) extTextRecord.getCount()];
        byte[] bytes = binaryReader.readBytes((int) extTextRecord.getCount());
        // System.arraycopy throws if readBytes returned fewer than count bytes, so a shortfall
        // surfaces as an exception rather than a partly filled array.
        System.arraycopy(bytes, 0, extTextRecordBytes, 0, (int) extTextRecord.getCount());
        extTextRecord.setBytes(extTextRecordBytes);

        outParam0[0] = extTextRecord;

        return true;
    }
}

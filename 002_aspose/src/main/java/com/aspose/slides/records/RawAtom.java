/*
 * Record that keeps its body as an uninterpreted byte array. It reads exactly the header length
 * and writes those bytes back unchanged.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class RawAtom extends EscherRecord {

    RawAtom() {
    }

    RawAtom(int recordType) { getHeader().setRecordType(recordType); }

    protected byte[] data;

    @Override
    protected void readFrom(BinaryReader reader) {

        data = reader.readBytes(getHeader().getLength());
    }

    @Override
    public void writeTo(CipherOutputStream writer) {
        // With no data the record writes nothing, which agrees with the size of 0 that
        // getRecordSize reports.
        if (data != null) {
            writer.writeBytes(data);
        }
    }

    @Override
    public int getRecordSize() {
        if (data == null) return 0;
        else return data.length;
    }
}

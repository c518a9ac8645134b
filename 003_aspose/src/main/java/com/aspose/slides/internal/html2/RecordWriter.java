/*
 * Serializes an EMF header record into a byte buffer: the common record fields through writeBase,
 * the bounds rectangle, six signed 32-bit fields, six unsigned 32-bit counts and sizes, and
 * finally the description through a PayloadWriter. The record is cast to EmfHeader without a
 * check, and the method always returns true.
 */
package com.aspose.slides.internal.html2;

import com.aspose.slides.internal.emf.EmfHeader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfio.PayloadWriter;
import com.aspose.slides.internal.emfio.RectangleWriter;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.keywords.RecordHandler;

public class RecordWriter extends RecordHandler {
    @Override
    public boolean write(EmfRecord record, ByteBufferWriter stream) {
        // The position before any byte of this record is written, handed to PayloadWriter as its
        // start.
        long payloadStart = stream.getStream().getPosition();
        writeBase(record, stream);

        EmfHeader header = (EmfHeader) record;

        RectangleWriter rectWriter = new RectangleWriter();
        rectWriter.write(stream, header.getBounds());

        stream.writeInt32(header.getFrame());
        stream.writeInt32(header.getDevice());
        stream.writeInt32(header.getRefPixels());
        stream.writeInt32(header.getMillimeters());
        stream.writeInt32(header.getMapMode());
        stream.writeInt32(header.getFlags());
        // The mask keeps the low 32 bits as a non-negative long, so a count of -1 is written as
        // 4294967295.
        stream.writeUInt32(header.getRecordCount() & 0xFFFFFFFFL);
        stream.writeUInt32(header.getHandleCount() & 0xFFFFFFFFL);
        stream.writeUInt32(header.getReserved() & 0xFFFFFFFFL);
        stream.writeUInt32(header.getEncoderVersion() & 0xFFFFFFFFL);
        stream.writeUInt32(header.getDescriptionSize() & 0xFFFFFFFFL);
        stream.writeUInt32(header.getCustomDataSize() & 0xFFFFFFFFL);

        // PayloadWriter gets only the low 16 bits of the description size, so 0x10005 is passed as
        // 5.
        PayloadWriter payloadWriter = new PayloadWriter(payloadStart, header.getDescriptionOffset(),
                header.getRecordCount(), header.getHandleCount(), header.getReserved(),
                header.getEncoderVersion(), (int) (header.getDescriptionSize() & 0xFFFFL));
        payloadWriter.write(stream, header.getDescription());

        return true;
    }
}

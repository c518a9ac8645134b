package com.aspose.slides.internal.output;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.emf.CommentRecord;
import com.aspose.slides.internal.emf.EmfHeaderRecord;
import com.aspose.slides.internal.emf.EofRecord;
import com.aspose.slides.internal.emfplus.EndOfFileRecord;
import com.aspose.slides.internal.emfplus.HeaderRecord;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfplus.WritableRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.metafile2.MetafileImage;

/**
 * Writes an enhanced metafile (EMF, with its EMF+ comments) to a stream in file format, record by
 * record in the order of the metafile's state. Records read from a file are written as read; the
 * header is written from its fields (so that its size and record count follow the records), and
 * the EMF+ comment and end-of-file records made in memory, with the EMF+ records the metafile
 * recorder adds, are written from their fields.
 */
public class EmfWriter {
    /** The length of the EMR_HEADER fields before the header extensions. */
    private static final int HEADER_LENGTH = 88;

    private final SeekableStream stream;

    public EmfWriter(SeekableStream stream) {
        this.stream = stream;
    }

    /**
     * Writes all records of the metafile at the stream's position.
     */
    public final void write(MetafileImage metafile) {
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        for (int i = 0; i < metafile.getState().size(); i++) {
            writeRecord(writer, (EmfRecord) metafile.getState().get_Item(i));
        }
        writer.flush();
    }

    private static void writeRecord(ByteBufferWriter writer, EmfRecord record) {
        if (record instanceof EmfHeaderRecord) {
            writeHeader(writer, (EmfHeaderRecord) record);
        } else if (record.getRawData() != null) {
            writer.writeBytes(record.getRawData());
        } else if (record instanceof EofRecord) {
            ((EofRecord) record).write(writer);
        } else if (record instanceof CommentRecord && ((CommentRecord) record).getPlusRecords() != null) {
            writeComment(writer, (CommentRecord) record);
        } else {
            throw new NotSupportedException("Unable to write EMF record of type " + record.getType() + ".");
        }
    }

    /**
     * The EMR_HEADER record: type, size and header fields, then the rest of the record (header
     * extensions, description, pixel format) as read, or the extensions the record holds.
     */
    private static void writeHeader(ByteBufferWriter writer, EmfHeaderRecord record) {
        int size = record.getSize();
        writer.writeUInt32(record.getType());
        writer.writeUInt32(size & 0xFFFFFFFFL);
        record.getEmfHeader().write(writer);
        int written = HEADER_LENGTH;
        byte[] raw = record.getRawData();
        if (raw != null && raw.length > HEADER_LENGTH) {
            int count = Math.min(raw.length, size) - HEADER_LENGTH;
            if (count > 0) {
                writer.write(raw, HEADER_LENGTH, count);
                written += count;
            }
        } else if (record.getExtension() != null && size > HEADER_LENGTH) {
            int length = size - HEADER_LENGTH >= 20 ? 20 : size - HEADER_LENGTH >= 12 ? 12 : 0;
            record.getExtension().write(writer, length);
            written += length;
        }
        pad(writer, written, size);
    }

    /**
     * An EMR_COMMENT record with EMF+ records: type, size, data size, the comment identifier and
     * the EMF+ records, padded to the record size.
     */
    private static void writeComment(ByteBufferWriter writer, CommentRecord record) {
        int size = record.getSize();
        writer.writeUInt32(record.getType());
        writer.writeUInt32(size & 0xFFFFFFFFL);
        writer.writeUInt32(record.getDataSize());
        writer.writeUInt32(record.getIdentifier());
        int written = 16;
        for (RecordBase plusRecord : record.getPlusRecords()) {
            written += writePlusRecord(writer, plusRecord);
        }
        pad(writer, written, size);
    }

    /**
     * An EMF+ record: type, flags, size and data size, then its data; returns the bytes written.
     */
    private static int writePlusRecord(ByteBufferWriter writer, RecordBase record) {
        writer.writeUInt16(record.getRecordType());
        writer.writeUInt16(record.getFlags());
        writer.writeUInt32(record.getSize() & 0xFFFFFFFFL);
        writer.writeUInt32(record.getDataSize() & 0xFFFFFFFFL);
        int written = 12;
        if (record instanceof HeaderRecord) {
            HeaderRecord header = (HeaderRecord) record;
            writer.writeInt32(header.getVersion() != null ? header.getVersion().toInt32() : 0);
            writer.writeUInt32(header.getEmfPlusFlags());
            writer.writeInt32(header.getLogicalDpiX());
            writer.writeInt32(header.getLogicalDpiY());
            written += 16;
        } else if (record instanceof WritableRecord) {
            ((WritableRecord) record).writeData(writer);
            written += record.computeDataSize();
        } else if (record instanceof ObjectRecord) {
            ObjectRecord object = (ObjectRecord) record;
            if (object.isContinuable()) {
                writer.writeInt32(object.getTotalSize());
                written += 4;
            }
            object.getObjectData().write(writer);
            written += object.getObjectData().getSize();
        } else if (record.getDataSize() != 0 && !(record instanceof EndOfFileRecord)) {
            throw new NotSupportedException("Unable to write EMF+ record of type " + record.getRecordType() + ".");
        }
        pad(writer, written, record.getSize());
        return Math.max(written, record.getSize());
    }

    private static void pad(ByteBufferWriter writer, int written, int size) {
        for (int i = written; i < size; i++) {
            writer.writeByte((byte) 0);
        }
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfplus.HeaderRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfplusio.EmfPlusStream;
import com.aspose.slides.internal.emfrecords.DocumentRecord;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.internal.textformat.GraphicsVersion;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an EMR_COMMENT_EMFPLUS record: the comment identifier ("EMF+") and the EMF+ records that
 * fill the rest of the data. Each EMF+ record starts with a 12-byte header (type and flags as
 * 16-bit values, then Size and DataSize as 32-bit values); the records keep the stream of their
 * bytes and their offset in it.
 */
public class IndexedRecordReader {
    /** The record type of the EMF+ header record. */
    private static final int EMF_PLUS_HEADER = 0x4001;

    /** The size of the comment data in bytes, the identifier included. */
    private final long dataSize;

    /**
     * @param dataSize the DataSize field of the comment record
     */
    public IndexedRecordReader(long dataSize) {
        this.dataSize = dataSize & 0xFFFFFFFFL;
    }

    /**
     * Replaces the comment record in slot 0 with the EMF+ comment read from the stream, which
     * stands at the comment identifier. Reading stops at the first EMF+ record whose size does not
     * fit in the data.
     */
    public boolean readRecord(DocumentRecord[] records, SeekableStream stream) {
        DocumentRecord source = records[0];
        if (dataSize < 4 || dataSize + 12 > (source.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data size for EMR_COMMENT_EMFPLUS");
            return false;
        }
        BinaryReader reader = new BinaryReader(stream);
        CommentRecord record = new CommentRecord(source);
        record.setIdentifier(reader.readUInt32());
        byte[] data = reader.readBytes((int) (dataSize - 4));
        EmfPlusStream plusStream = new EmfPlusStream(data);
        BinaryReader plusReader = new BinaryReader(plusStream);
        List<RecordBase> plusRecords = new ArrayList<RecordBase>();
        int position = 0;
        while (position + 12 <= data.length) {
            plusStream.setPosition(position);
            RecordBase plusRecord = new RecordBase(plusStream);
            plusRecord.setOffset(position);
            plusRecord.setRecordType(plusReader.readInt16());
            plusRecord.setFlags(plusReader.readInt16());
            int size = plusReader.readInt32();
            plusRecord.setSize(size);
            plusRecord.setDataSize(plusReader.readInt32());
            if (size < 12 || size > data.length - position) {
                Log.warning("Invalid EMF+ record size in EMR_COMMENT_EMFPLUS");
                break;
            }
            if (plusRecord.getRecordType() == EMF_PLUS_HEADER && size >= 28) {
                plusRecord = readHeader(plusRecord, plusReader);
            }
            plusRecords.add(plusRecord);
            position += size;
        }
        record.setPlusRecords(plusRecords.toArray(new RecordBase[0]));
        records[0] = record;
        return true;
    }

    /**
     * Reads the data of an EMF+ header record (version, EMF+ flags and the logical resolution)
     * that follows its 12-byte record header.
     */
    private static HeaderRecord readHeader(RecordBase plusRecord, BinaryReader reader) {
        HeaderRecord header = new HeaderRecord(plusRecord);
        header.setVersion(new GraphicsVersion(reader.readInt32()));
        header.setEmfPlusFlags(reader.readUInt32());
        header.setLogicalDpiX(reader.readInt32());
        header.setLogicalDpiY(reader.readInt32());
        return header;
    }
}

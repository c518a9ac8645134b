package com.aspose.slides.internal.readers;

import com.aspose.slides.internal.emf2.MetafileLoader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.wmf.WmfMetafileContext;
import com.aspose.slides.internal.wmfdata.PlaceableHeader;
import com.aspose.slides.internal.wmfdata.WmfHeader;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.wmfdata.WmfRecordReader;

/**
 * The second reader that Metafile.open tries: a Windows metafile (WMF), with or without the
 * 22-byte placeable header in front of its 18-byte header, followed by its records up to the
 * end-of-file record (function 0).
 */
public class SecondaryMetafileReader extends MetafileLoader {
    public SecondaryMetafileReader(SeekableStream stream) {
        super(stream);
    }

    /**
     * True when the stream, from its current position, starts with a placeable header or with a
     * metafile header. The position is left as it was.
     */
    public final boolean canRead() {
        SeekableStream stream = getStream();
        long start = stream.getPosition();
        try {
            byte[] bytes = new StreamReader(stream).readBytes(PlaceableHeader.SIZE + 6);
            if (bytes.length < 6) {
                return false;
            }
            int offset = 0;
            if (readUInt32(bytes, 0) == PlaceableHeader.KEY) {
                if (bytes.length < PlaceableHeader.SIZE + 6) {
                    return false;
                }
                offset = PlaceableHeader.SIZE;
            }
            return WmfHeader.isValid(readUInt16(bytes, offset), readUInt16(bytes, offset + 2),
                    readUInt16(bytes, offset + 4));
        } finally {
            stream.seek(start, 0);
        }
    }

    /**
     * Reads the metafile with all its records. Each record's offset is its position in bytes from
     * the start of the metafile header.
     */
    public final Metafile read() {
        SeekableStream stream = getStream();
        StreamReader reader = new StreamReader(stream);
        WmfMetafileContext metafile = new WmfMetafileContext();
        metafile.getState().clear();
        long start = stream.getPosition();
        byte[] key = reader.readBytes(4);
        stream.seek(start, 0);
        if (readUInt32(key, 0) == PlaceableHeader.KEY) {
            PlaceableHeader placeable = new PlaceableHeader();
            placeable.read(reader);
            metafile.setRecord(placeable);
        }
        long headerStart = stream.getPosition();
        WmfHeader header = new WmfHeader();
        header.read(reader);
        metafile.setHeader(header);
        while (stream.getLength() - stream.getPosition() >= WmfRecord.HEADER_SIZE) {
            long offset = stream.getPosition() - headerStart;
            WmfRecord record = WmfRecordReader.read(reader, stream.getLength() - stream.getPosition());
            record.setOffset(offset);
            metafile.getState().addItem(record);
            if (record.getType() == 0) {
                break;
            }
        }
        return metafile;
    }

    private static int readUInt16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }

    private static long readUInt32(byte[] bytes, int offset) {
        if (bytes.length < offset + 4) {
            return -1;
        }
        return (readUInt16(bytes, offset) | (long) readUInt16(bytes, offset + 2) << 16) & 0xFFFFFFFFL;
    }
}

package com.aspose.slides.internal.embedding;

import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * A META_ESCAPE record of a Windows metafile with the MFCOMMENT escape ([MS-WMF] 2.3.6), the
 * way other data travels inside a metafile. When the comment is a META_ESCAPE_ENHANCED_METAFILE
 * (identifier "WMFC", comment type 1) it carries one chunk of an enhanced metafile that spans
 * several such records, with the total size of that metafile; any other comment carries its
 * bytes as raw data.
 */
public class EmbeddedDataRecord extends WmfRecord {
    /**
     * The record function of META_ESCAPE.
     */
    public static final int META_ESCAPE = 0x0626;

    /**
     * The escape function of a comment.
     */
    public static final int MFCOMMENT = 0x000F;

    private static final long COMMENT_IDENTIFIER = 0x43464D57L;
    private static final long ENHANCED_METAFILE_COMMENT = 1;
    /** Bytes before the data of an enhanced metafile comment. */
    private static final int ENHANCED_METAFILE_HEADER = 34;

    private final boolean rawData;
    private final byte[] data;
    private final long totalSize;

    /**
     * A comment record with the parameter bytes of the META_ESCAPE record (escape function, byte
     * count and escape data); see {@link #isEmbeddedData}.
     */
    public EmbeddedDataRecord(byte[] parameters) {
        super(META_ESCAPE, parameters);
        int count = Math.min(readUInt16(parameters, 2), parameters.length - 4);
        if (count >= ENHANCED_METAFILE_HEADER && readUInt32(parameters, 4) == COMMENT_IDENTIFIER
                && readUInt32(parameters, 8) == ENHANCED_METAFILE_COMMENT) {
            rawData = false;
            long chunkSize = readUInt32(parameters, 4 + 22);
            int length = (int) Math.min(chunkSize, count - ENHANCED_METAFILE_HEADER);
            data = new byte[length];
            System.arraycopy(parameters, 4 + ENHANCED_METAFILE_HEADER, data, 0, length);
            totalSize = readUInt32(parameters, 4 + 30);
        } else {
            rawData = true;
            data = new byte[Math.max(0, count)];
            System.arraycopy(parameters, 4, data, 0, data.length);
            totalSize = data.length;
        }
    }

    /**
     * True when the record function and parameters are those of a comment escape.
     */
    public static boolean isEmbeddedData(int type, byte[] parameters) {
        return type == META_ESCAPE && parameters.length >= 4 && readUInt16(parameters, 0) == MFCOMMENT;
    }

    /**
     * True when the comment is not part of an embedded enhanced metafile: its bytes are raw data.
     */
    public final boolean isRawData() {
        return rawData;
    }

    /**
     * The bytes of the comment, when it is raw data.
     */
    public final byte[] getRawData() {
        return rawData ? data : null;
    }

    /**
     * The chunk of the embedded enhanced metafile this record carries.
     */
    public final byte[] getChunkData() {
        return rawData ? null : data;
    }

    /**
     * The size in bytes of the whole embedded enhanced metafile (of the raw data for a raw
     * comment).
     */
    public final long getTotalSize() {
        return totalSize;
    }

    private static int readUInt16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }

    private static long readUInt32(byte[] bytes, int offset) {
        return (readUInt16(bytes, offset) | (long) readUInt16(bytes, offset + 2) << 16) & 0xFFFFFFFFL;
    }
}

package com.aspose.slides.internal.zip;

import com.aspose.slides.internal.archive.ArgumentInfo;
import com.aspose.slides.internal.io.SeekableStream;

import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * One entry of a ZipArchive. An entry read from an archive keeps its compressed bytes and is
 * inflated on first use (its CRC-32 is checked then); an entry given new data is compressed again
 * when the archive is saved. Compression method 8 is deflate, 0 stores the bytes as they are.
 */
public class ZipEntry implements ArgumentInfo {
    private String name;
    private String comment;
    private short compressionMethod = 8;
    private int dosTime = 0x00210000;
    private byte[] rawData;
    private short rawMethod;
    private long rawCrc;
    private long rawSize;
    private byte[] data;

    ZipEntry(String name, String comment, byte[] data) {
        this.name = name;
        this.comment = comment;
        this.data = data == null ? new byte[0] : data;
    }

    /**
     * An entry as read from an archive: its stored bytes, method, CRC-32 and uncompressed size.
     */
    ZipEntry(String name, String comment, short method, int dosTime, byte[] rawData, long crc, long size) {
        this.name = name;
        this.comment = comment;
        this.compressionMethod = method;
        this.dosTime = dosTime;
        this.rawData = rawData;
        this.rawMethod = method;
        this.rawCrc = crc;
        this.rawSize = size;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getComment() {
        return comment;
    }

    /**
     * A folder entry: its name ends with '/' (or '\' as some tools write it).
     */
    public final boolean isDirectory() {
        return name.endsWith("/") || name.endsWith("\\");
    }

    public final short getCompressionMethod() {
        return compressionMethod;
    }

    public final void setCompressionMethod(short value) {
        if (value != 0 && value != 8) {
            throw new ZipException("Unsupported compression method " + value + ".");
        }
        compressionMethod = value;
    }

    /**
     * The uncompressed size in bytes.
     */
    public final long getLength() {
        return data != null ? data.length : rawSize;
    }

    /**
     * The uncompressed bytes (the entry's own array, not a copy).
     */
    public final byte[] getData() {
        if (data == null) {
            data = inflate();
        }
        return data;
    }

    public final void setData(byte[] value) {
        data = value == null ? new byte[0] : value;
        rawData = null;
    }

    /**
     * A new read-only stream over the uncompressed bytes.
     */
    public final ZipEntryStream open() {
        return new ZipEntryStream(getData());
    }

    public final void writeTo(SeekableStream stream) {
        byte[] bytes = getData();
        stream.write(bytes, 0, bytes.length);
    }

    final int getDosTime() {
        return dosTime;
    }

    /**
     * The stored bytes when they can be written back unchanged, else null.
     */
    final byte[] getRawData() {
        return rawData != null && rawMethod == compressionMethod ? rawData : null;
    }

    final long getRawCrc() {
        return rawCrc;
    }

    private byte[] inflate() {
        byte[] result;
        if (rawMethod == 0) {
            result = rawData.clone();
        } else if (rawMethod == 8) {
            if (rawSize > Integer.MAX_VALUE) {
                throw new ZipException("Zip entry \"" + name + "\" is too large.");
            }
            result = new byte[(int) rawSize];
            Inflater inflater = new Inflater(true);
            try {
                inflater.setInput(rawData);
                int pos = 0;
                while (pos < result.length) {
                    int n = inflater.inflate(result, pos, result.length - pos);
                    if (n == 0) {
                        if (inflater.finished() || inflater.needsDictionary()) {
                            break;
                        }
                        if (inflater.needsInput()) {
                            // Raw deflate data may need one more (dummy) byte to finish.
                            inflater.setInput(new byte[1]);
                            if (inflater.inflate(result, pos, result.length - pos) == 0) {
                                break;
                            }
                            continue;
                        }
                    }
                    pos += n;
                }
                if (pos != result.length) {
                    throw new ZipDataException("Zip entry \"" + name + "\" is truncated.");
                }
            } catch (DataFormatException e) {
                throw new ZipDataException("Zip entry \"" + name + "\" holds damaged data.", e);
            } finally {
                inflater.end();
            }
        } else {
            throw new ZipException("Zip entry \"" + name + "\" uses unsupported compression method " + rawMethod + ".");
        }
        CRC32 crc = new CRC32();
        crc.update(result, 0, result.length);
        if (crc.getValue() != rawCrc) {
            throw new ZipDataException("Zip entry \"" + name + "\" fails its CRC check.");
        }
        return result;
    }
}

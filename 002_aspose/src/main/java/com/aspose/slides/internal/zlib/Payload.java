package com.aspose.slides.internal.zlib;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * One entry of a zip archive held in memory: its name, its CRC-32 and uncompressed size as the
 * archive records them, and its uncompressed data. An entry is ignored when it is a folder or
 * its data could not be taken out of the archive (encrypted, or packed with a method other
 * than stored or deflated).
 */
public class Payload
{
    private String name;
    private final long crc;
    private final long size;
    private final byte[] data;

    public Payload(String name, long crc, long size, byte[] data)
    {
        this.name = name;
        this.crc = crc;
        this.size = size;
        this.data = data;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    /**
     * True for a folder entry, whose name ends with a slash.
     */
    public boolean isDirectory()
    {
        return name != null && (name.endsWith("/") || name.endsWith("\\"));
    }

    /**
     * True when the entry has no data to give: a folder, or data that could not be unpacked.
     */
    public boolean isIgnored()
    {
        return isDirectory() || data == null;
    }

    /**
     * The CRC-32 of the uncompressed data, unsigned.
     */
    public long getCrc()
    {
        return crc & 0xFFFFFFFFL;
    }

    /**
     * The uncompressed size in bytes.
     */
    public long getSize()
    {
        return size;
    }

    /**
     * Writes the uncompressed data to the stream at its position.
     */
    public void extractTo(SeekableStream stream)
    {
        if (data == null)
        {
            throw new IllegalStateException("The data of entry '" + name + "' is not available.");
        }
        stream.write(data, 0, data.length);
    }
}

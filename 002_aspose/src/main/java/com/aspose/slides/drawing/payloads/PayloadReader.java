/*
 * Loads the whole stream into memory and finds the zip end record by scanning back from the end,
 * then walks the central directory records that the end record points to. For each record,
 * readData follows the local header offset to the packed bytes, unpacks them and checks them
 * against the directory's CRC-32. Fields are read little-endian and unsigned by u16 and u32.
 */
package com.aspose.slides.drawing.payloads;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.zlib.Payload;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads the entries of a zip archive held in a stream, through its central directory: for each
 * entry the name, CRC-32 and size, and the data unpacked (stored or deflated). Entries that are
 * encrypted, packed another way or fail their CRC check are kept without data.
 */
public final class PayloadReader
{
    private static final int END_SIGNATURE = 0x06054B50;
    private static final int CENTRAL_SIGNATURE = 0x02014B50;
    private static final int LOCAL_SIGNATURE = 0x04034B50;

    private PayloadReader()
    {
    }

    /**
     * The entries of the archive in central directory order; an empty list when the bytes hold no
     * zip archive.
     */
    public static List<Payload> readPayloads(SeekableStream stream)
    {
        List<Payload> result = new List<Payload>();
        if (stream == null)
        {
            return result;
        }
        // Reads from position 0 up to the stream's length; if a read returns nothing early, the
        // rest of the array stays zero.
        stream.setPosition(0);
        byte[] bytes = new byte[(int) stream.getLength()];
        int read = 0;
        while (read < bytes.length)
        {
            int n = stream.read(bytes, read, bytes.length - read);
            if (n <= 0)
            {
                break;
            }
            read += n;
        }

        int end = findEndRecord(bytes);
        if (end < 0)
        {
            return result;
        }
        // The end record gives the total entry count at +10 and the start of the central directory
        // at +16.
        int count = u16(bytes, end + 10);
        int offset = (int) u32(bytes, end + 16);
        for (int i = 0; i < count; i++)
        {
            // A directory start at or above 2^31 turns negative on the cast and ends the walk
            // here. So does a record that runs past the bytes or lacks its signature.
            if (offset < 0 || offset + 46 > bytes.length || (int) u32(bytes, offset) != CENTRAL_SIGNATURE)
            {
                break;
            }
            int flags = u16(bytes, offset + 8);
            int method = u16(bytes, offset + 10);
            long crc = u32(bytes, offset + 16);
            long packedSize = u32(bytes, offset + 20);
            long size = u32(bytes, offset + 24);
            int nameLength = u16(bytes, offset + 28);
            int extraLength = u16(bytes, offset + 30);
            int commentLength = u16(bytes, offset + 32);
            long localOffset = u32(bytes, offset + 42);
            // Flag bit 11 (0x800) marks a UTF-8 name; otherwise the name is read as ISO-8859-1,
            // clipped to the bytes left.
            String name = new String(bytes, offset + 46, Math.min(nameLength, bytes.length - offset - 46),
                    (flags & 0x800) != 0 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
            // Flag bit 0 marks an encrypted entry, which gets no data.
            byte[] data = (flags & 1) != 0 ? null : readData(bytes, localOffset, method, packedSize, size, crc);
            result.addItem(new Payload(name, crc, size, data));
            // Each record is 46 fixed bytes plus its name, extra field and comment.
            offset += 46 + nameLength + extraLength + commentLength;
        }
        return result;
    }

    private static int findEndRecord(byte[] bytes)
    {
        // The end record is at least 22 bytes long and its comment at most 65535, so the scan
        // covers just that span, running backward from length - 22.
        for (int i = bytes.length - 22; i >= 0 && i >= bytes.length - 22 - 0xFFFF; i--)
        {
            if ((int) u32(bytes, i) == END_SIGNATURE)
            {
                return i;
            }
        }
        return -1;
    }

    private static byte[] readData(byte[] bytes, long localOffset, int method, long packedSize, long size, long crc)
    {
        if (localOffset < 0 || localOffset + 30 > bytes.length || (int) u32(bytes, (int) localOffset) != LOCAL_SIGNATURE)
        {
            return null;
        }
        // Data starts after the 30-byte local header plus the local header's own name and extra
        // lengths, which may differ from the central record's.
        int start = (int) localOffset + 30 + u16(bytes, (int) localOffset + 26) + u16(bytes, (int) localOffset + 28);
        if (start + packedSize > bytes.length || size > Integer.MAX_VALUE)
        {
            return null;
        }
        byte[] data;
        if (method == 0)
        {
            data = new byte[(int) packedSize];
            System.arraycopy(bytes, start, data, 0, data.length);
        }
        else if (method == 8)
        {
            // Passing true selects raw deflate with no zlib header, which is how zip entries store
            // their data.
            Inflater inflater = new Inflater(true);
            try
            {
                inflater.setInput(bytes, start, (int) packedSize);
                data = new byte[(int) size];
                int done = 0;
                while (done < data.length && !inflater.finished())
                {
                    int n = inflater.inflate(data, done, data.length - done);
                    // Stops when the inflater makes no progress and needs more input or a
                    // dictionary; without this check the loop would never end.
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    {
                        break;
                    }
                    done += n;
                }
                if (done != data.length)
                {
                    return null;
                }
            }
            catch (DataFormatException e)
            {
                return null;
            }
            finally
            {
                inflater.end();
            }
        }
        else
        {
            return null;
        }
        CRC32 check = new CRC32();
        check.update(data, 0, data.length);
        return check.getValue() == crc ? data : null;
    }

    private static int u16(byte[] b, int i)
    {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int i)
    {
        // Masking keeps the value unsigned: bytes 01 00 00 80 give 0x80000001, which is 2147483649
        // rather than a negative number.
        return ((b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | (long) (b[i + 3] & 0xFF) << 24) & 0xFFFFFFFFL;
    }
}

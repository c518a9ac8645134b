/*
 * Recognises an MP4 header from the type field of the first box. The constructor reads the second
 * 4-byte word of the buffer and sets detected when it reads as ftyp. The MIME type and extension
 * are fixed strings, returned whether or not detection succeeded.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.BitConverter;

class Mp4Detector
{
    private final byte[] data;
    private boolean detected;

    public Mp4Detector(byte[] data)
    {
        this.data = data;

        parseHeader();
    }

    public final boolean isDetected()
    {
        return this.detected;
    }

    public final String getMimeType()
    {
        return "video/mp4";
    }

    public final String getExtension()
    {
        return "mp4";
    }

    private void parseHeader()
    {
        // Fewer than 8 bytes cannot hold both the size and type words, so detected stays false
        // without any reading.
        if (data.length < 8)
        {
            return;
        }

        MemoryStream dataStream = new MemoryStream(data);
        try
        {
            BinaryReader mp4BoxReader = new BinaryReader(dataStream);
            try
            {
                // Skip the box size
                mp4BoxReader.readUInt32();
                final long boxTypeBE = mp4BoxReader.readUInt32();

                if (isFtypBox(boxTypeBE))
                {
                    detected = true;
                }
            }
            finally
            {
                if (mp4BoxReader != null) mp4BoxReader.dispose();
            }
        }
        finally
        {
            if (dataStream != null) dataStream.dispose();
        }
    }

    private boolean isFtypBox(long boxTypeBE)
    {
        // The number is turned back into four bytes by getUInt32Bytes and decoded as ASCII before
        // it is compared with the literal.
        return "ftyp"
            .equals(
                Encodings.getAscii()
                .getString(BitConverter.getUInt32Bytes(boxTypeBE)));
    }
}

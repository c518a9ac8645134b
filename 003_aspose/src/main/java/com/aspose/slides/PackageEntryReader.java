/*
 * Reads one zip entry fully into a byte array. It copies the entry through a reusable buffer of at
 * most 16 KB and stops at the entry's declared length, or earlier if the entry stream stops
 * yielding bytes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.ZipEntryStream;

class PackageEntryReader {
    SlideStream entryStream;
    Object owner;

    static byte[] readEntry(ZipArchive zipFile, ZipEntry entry)
    {
        long remaining = entry.getLength();
        // A negative length is clamped to 0, which gives an empty chunk, skips the loop and
        // returns an empty array. A 40000-byte entry is read as 16384, 16384 and 7232 bytes.
        byte[] chunk = new byte[(int)Math.min(Math.max(remaining, 0L), 0x4000L)];
        MemoryStream memory = new MemoryStream();
        ZipEntryStream reader = entry.open();
        try
        {
            while (remaining > 0)
            {
                int read = reader.read(chunk, 0, (int)Math.min(remaining, (long)chunk.length));
                if (read <= 0) break;
                memory.write(chunk, 0, read);
                remaining -= read;
            }
            return memory.toArray();
        }
        finally
        {
            if (reader != null) reader.dispose();
            memory.dispose();
        }
    }
}

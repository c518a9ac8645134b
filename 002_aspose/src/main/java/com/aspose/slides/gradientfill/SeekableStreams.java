/*
 * Gives callers a stream that supports seeking. A source that can already seek is returned as it
 * is. Otherwise its content is copied in 4096-byte chunks into an in-memory ByteStream, which is
 * rewound to the start and returned.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.lang.TypeConverter;

import java.io.InputStream;

public class SeekableStreams {
    public static FontSource toSeekable(FontSource source) {
        if (source.canSeek())
            return source;

        byte[] buf = new byte[4096];
        ByteStream memory = new ByteStream(0);
        while (true) {
            // Copying ends when a read returns 0 bytes.
            int sz = source.read(buf, 0, buf.length);
            if (sz == 0) {
                break;
            }
            memory.write(buf, 0, sz);
        }

        memory.seek(TypeConverter.toByte(0, 9), 0);
        return memory;
    }

    public static FontSource toSeekableStream(InputStream input) {
        return toSeekable(FontSource.fromJava(input));
    }

    private SeekableStreams() {
    }
}

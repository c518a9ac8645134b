package com.aspose.parsing.runtime;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.io.ByteArrayOutputStream;

/**
 * The characters of a style sheet read from a stream, from its current position to its end. The
 * bytes are decoded as UTF-8 unless they start with a UTF-16 byte order mark.
 */
public class StreamCharStream extends StringCharStream {

    public StreamCharStream(FontSource stream) {
        super(decode(stream));
    }

    private static String decode(FontSource stream) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, count);
        }
        byte[] data = bytes.toByteArray();
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
            return new String(data, 2, data.length - 2, java.nio.charset.StandardCharsets.UTF_16LE);
        }
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
            return new String(data, 2, data.length - 2, java.nio.charset.StandardCharsets.UTF_16BE);
        }
        int start = data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF ? 3 : 0;
        return new String(data, start, data.length - start, java.nio.charset.StandardCharsets.UTF_8);
    }
}

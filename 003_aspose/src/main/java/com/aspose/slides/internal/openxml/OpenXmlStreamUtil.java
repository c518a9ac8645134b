package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * Stream helpers for package readers that need to move back and forth in their input.
 */
public class OpenXmlStreamUtil {

    /**
     * Returns the stream itself when it can seek. Otherwise its remaining bytes are copied into a
     * new in-memory stream, positioned at 0, which is returned in its place.
     */
    public static SeekableStream ensureSeekable(SeekableStream stream) {
        if (stream.canSeek()) {
            return stream;
        }

        MemoryStream copy = new MemoryStream();
        BinaryUtils.copyStream(stream, copy);
        copy.seek(0, 0);
        return copy;
    }
}

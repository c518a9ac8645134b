/*
 * Reads the whole body into a buffer and scans for the first zero byte. The bytes before it are
 * decoded as the keyword and the bytes after it as the text, both with the encoding from
 * EncodingHolder.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Parses a text chunk: a keyword and a text separated by a zero byte.
 */
class TextChunk extends Chunk {

    @Override
    public int getSignature() {
        return 1950701684;
    }

    @Override
    protected com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk parseBody(BigEndianStream reader) {
        com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.TextChunk chunk = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.TextChunk();

        byte[] buffer = new byte[length];
        reader.read(buffer, 0, buffer.length);

        int index = 0;
        // index stops at the first zero byte, or at buffer.length when there is none.
        while (index < buffer.length) {
            byte elem = buffer[index];

            int unsignedElem = TypeConverter.toUnsigned(Byte.valueOf(elem), 6);
            if (unsignedElem == 0)
                break;
            else
                index++;
        }

        chunk.setKeyword(EncodingHolder.getEncoding().getString(buffer, 0, index));
        // Starts one byte past the separator. For a 4-byte body k, 0, v, w, index is 1, so the
        // keyword is byte 0 and the text is bytes 2 to 3, a length of 4 - 1 - 1 = 2.
        chunk.setText(EncodingHolder.getEncoding().getString(buffer, index + 1, buffer.length - index - 1));

        return chunk;
    }
}

package com.aspose.slides.internal.emfstructurereaders;

import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfstructures.EmrText;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * Reads an EmrText structure. Its string and spacing array lie elsewhere in the record, at offsets
 * counted from the start of the record, so the reader is given that start; after reading it leaves
 * the stream just past the fixed part of the structure, ready for the next one.
 */
public class EmrTextReader {
    /** ETO_NO_RECT: the structure has no rectangle field. */
    private static final long ETO_NO_RECT = 0x100;

    private final long recordStart;
    private final boolean wide;

    /**
     * @param recordStart stream position of the first byte of the record (its type field)
     * @param wide true when the characters are 16-bit (UTF-16LE), false for 8-bit ANSI characters
     */
    public EmrTextReader(long recordStart, boolean wide) {
        this.recordStart = recordStart;
        this.wide = wide;
    }

    public EmrText read(BinaryReader reader) {
        PointL reference = new PointLReader().read(reader);
        long chars = reader.readUInt32();
        long offString = reader.readUInt32();
        long options = reader.readUInt32();
        RectL rectangle = null;
        if ((options & ETO_NO_RECT) == 0) {
            rectangle = new RectLReader().read(reader);
        }
        long offDx = reader.readUInt32();

        SeekableStream stream = reader.getBaseStream();
        long next = stream.getPosition();
        long length = stream.getLength();
        int charSize = wide ? 2 : 1;

        String text = "";
        if (chars > 0 && offString > 0 && recordStart + offString + chars * charSize <= length) {
            stream.setPosition(recordStart + offString);
            byte[] bytes = reader.readBytes((int) (chars * charSize));
            text = wide ? new String(bytes, StandardCharsets.UTF_16LE)
                    : Encodings.getDefault().decode(bytes);
        }

        int[] dx = new int[0];
        if (chars > 0 && offDx > 0 && recordStart + offDx + chars * 4 <= length) {
            stream.setPosition(recordStart + offDx);
            dx = new int[(int) chars];
            for (int i = 0; i < dx.length; i++) {
                dx[i] = reader.readInt32();
            }
        }

        stream.setPosition(next);
        return create(reference, options, rectangle, text, dx);
    }

    /**
     * Makes the structure from the fields read; readers of a subclass of EmrText make that one.
     */
    protected EmrText create(PointL reference, long options, RectL rectangle, String text,
            int[] dx) {
        return new EmrText(reference, options, rectangle, text, dx);
    }
}

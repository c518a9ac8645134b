package com.aspose.slides.internal.metafilerecords;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

import java.util.Arrays;

/**
 * A META_EXTTEXTOUT record of a Windows metafile ([MS-WMF] 2.3.3.5): the reference point (y,
 * then x), the byte count of the string, the options, the clipping or opaquing rectangle when
 * option 2 or 4 is set, the string padded to whole words and, optionally, the distance from each
 * character cell to the next.
 */
public class ExtTextOutRecord extends WmfRecord {
    /**
     * The record function of META_EXTTEXTOUT.
     */
    public static final int META_EXTTEXTOUT = 0x0A32;

    public ExtTextOutRecord(byte[] parameters) {
        super(META_EXTTEXTOUT, parameters);
    }

    public final int getReferenceX() {
        return ByteConverter.toInt16(getParameters(), 2);
    }

    public final int getReferenceY() {
        return ByteConverter.toInt16(getParameters(), 0);
    }

    /**
     * The number of bytes of the string.
     */
    public final int getByteCount() {
        return ByteConverter.toUInt16(getParameters(), 4);
    }

    /**
     * The options: 2 opaque (fill the rectangle), 4 clipped (clip to it), 0x80 glyph indexes, 0x400
     * and 0x800 digit substitution.
     */
    public final int getOptions() {
        return ByteConverter.toUInt16(getParameters(), 6);
    }

    /**
     * The rectangle (left, top, right, bottom) that option 2 fills and option 4 clips to; null
     * when the record has neither option and so no rectangle.
     */
    public final RectL getClipBounds() {
        if (!hasRectangle()) {
            return null;
        }
        byte[] parameters = getParameters();
        return new RectL(ByteConverter.toInt16(parameters, 8), ByteConverter.toInt16(parameters, 10),
                ByteConverter.toInt16(parameters, 12), ByteConverter.toInt16(parameters, 14));
    }

    /**
     * The bytes of the string, in the character set of the selected font.
     */
    public final byte[] getTextBytes() {
        int start = getTextOffset();
        return Arrays.copyOfRange(getParameters(), start, start + getByteCount());
    }

    /**
     * The distance from the start of each character cell to the start of the next, one value per
     * byte of the string; null when the record does not give them.
     */
    public final short[] getDx() {
        byte[] parameters = getParameters();
        int start = getTextOffset() + ((getByteCount() + 1) & ~1);
        int count = Math.min(getByteCount(), (parameters.length - start) / 2);
        if (count <= 0) {
            return null;
        }
        short[] dx = new short[count];
        for (int i = 0; i < count; i++) {
            dx[i] = ByteConverter.toInt16(parameters, start + i * 2);
        }
        return dx;
    }

    private boolean hasRectangle() {
        return (getOptions() & 6) != 0;
    }

    private int getTextOffset() {
        return hasRectangle() ? 16 : 8;
    }
}

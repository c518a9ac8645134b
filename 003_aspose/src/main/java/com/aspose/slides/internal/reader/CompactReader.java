/*
 * Reads compact binary records whose coordinates are 16-bit values, building points, sizes,
 * rectangles, colors, zero-terminated strings and nested point lists from StreamReader's primitive
 * reads. Every method consumes bytes from the current stream position in sequence, so callers must
 * call them in the exact order the data was written. Counts read from the stream are treated as
 * unsigned 16-bit values.
 */
package com.aspose.slides.internal.reader;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.types.TypeResolver;
import com.aspose.slides.ms.System.ArrayFactory;

public class CompactReader extends StreamReader {

    public CompactReader(SeekableStream input) {
        super(input);
    }

    public final int[] readShortArray(int count) {
        int[] arr = new int[count];
        for (int i = 0; i < count; i++) {
            arr[i] = readShort();
        }
        return arr;
    }

    public final String readCString(int byteCount, Encodings encoding) {
        byte[] buf = readBytes(byteCount);
        int len = 0;
        // Scans for the first zero byte within the fixed field; with byteCount 4 and a zero at
        // index 2, len stops at 2, yet all 4 bytes are already consumed so the stream stays in
        // step.
        while (len < byteCount && (buf[len] & 0xFF) != 0) {
            len++;
        }
        return encoding.getString(buf, 0, len);
    }

    public final PointF readDoublePair() {
        short first = readShort();
        short second = readShort();
        // The first short read becomes the second constructor argument and the second short the
        // first.
        return new PointF(second, first);
    }

    public final ShapeContext readFractionPair() {
        short width = readShort();
        short height = readShort();
        // Arguments are passed as (height, width), the reverse of the reading order.
        return new ShapeContext(height, width);
    }

    public final RectangleF readReturn() {
        int[] vals = readShortArray(4);
        return RectangleF.of(vals[0], vals[1], vals[2], vals[3]);
    }

    public final RectangleF readReversedReturn() {
        int[] vals = readShortArray(4);
        // Same four shorts as readReturn but passed in reverse: values a, b, c, d reach the
        // factory as d, c, b, a.
        return RectangleF.of(vals[3], vals[2], vals[1], vals[0]);
    }

    public final RectangleF readReversedReturnNew() {
        int[] vals = readShortArray(4);
        // Same reversed ordering as readReversedReturn, but builds through the constructor rather
        // than RectangleF.of.
        return new RectangleF(vals[3], vals[2], vals[1], vals[0]);
    }

    public final CaseOption readColor() {
        int r = readByte() & 0xFF;
        int g = readByte() & 0xFF;
        int b = readByte() & 0xFF;
        // The fourth byte is consumed and ignored, so each color occupies four bytes.
        readByte(); // unused
        return CaseOption.fromArgb(r, g, b);
    }

    public final PointF[] readDoubleArrayCounted() {
        // The count is masked to 0..65535, so a stored 0xFFFF gives 65535 rather than -1.
        int count = readUnsignedShort() & 0xFFFF;
        return readDoubleArrayShort(count);
    }

    public final PointF[] readDoubleArrayShort(int count) {
        PointF[] result = (PointF[]) ArrayFactory.unwrap(ArrayFactory.createInstance(TypeResolver.typeOf(PointF.class), count));
        for (int i = 0; i < count; i++) {
            short x = readShort();
            short y = readShort();
            result[i] = new PointF(x, y);
        }
        return result;
    }

    public final PointF[][] readDoubleMatrix() {
        int outerCount = readUnsignedShort();
        PointF[][] result = new PointF[outerCount & 0xFFFF][];
        // All inner counts are stored up front as a block of shorts, and each inner point list
        // follows in that order.
        int[] counts = readShortArray(outerCount & 0xFFFF);
        for (int i = 0; i < (outerCount & 0xFFFF); i++) {
            result[i] = readDoubleArrayShort(counts[i]);
        }
        return result;
    }
}

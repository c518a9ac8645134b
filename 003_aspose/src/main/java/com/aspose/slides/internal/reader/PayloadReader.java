/*
 * Reads record payloads from a seekable stream, building int arrays, UTF-16 strings, points,
 * sizes, rectangles, colors, affine matrices and nested point lists from StreamReader's
 * primitives. Variable-length reads either take an explicit count or read a leading 32-bit count
 * first. Every explicit count passes through checkCount, so a negative one throws
 * ArgumentException before any element bytes are consumed. Values are collected into lists and
 * then copied into arrays by toIntArray and toPointArray.
 */
package com.aspose.slides.internal.reader;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.types.TypeResolver;
import com.aspose.slides.ms.System.ArrayFactory;
import com.aspose.slides.runtime.system.ArgumentException;
import java.util.ArrayList;
import java.util.List;

public class PayloadReader extends StreamReader {

    public PayloadReader(SeekableStream input) {
        super(input);
    }

    public final int[] readIntArrayCounted() {
        // The length prefix is an int read immediately before the elements.
        return readIntArray(readInt());
    }

    public final int[] readIntArray(int count) {
        checkCount(count);
        List<Integer> values = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            values.add(readInt());
        }
        return toIntArray(values);
    }

    public final int[] readShortArray(int count) {
        checkCount(count);
        List<Integer> values = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            values.add((int) readShort());
        }
        return toIntArray(values);
    }

    private static void checkCount(int count) {
        // Zero passes and yields an empty array without reading the stream.
        if (count < 0) {
            throw new ArgumentException();
        }
    }

    private static int[] toIntArray(List<Integer> values) {
        int[] arr = new int[values.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = values.get(i);
        }
        return arr;
    }

    private static PointF[] toPointArray(List<PointF> points) {
        PointF[] result = (PointF[]) ArrayFactory.unwrap(ArrayFactory.createInstance(TypeResolver.typeOf(PointF.class), points.size()));
        for (int i = 0; i < result.length; i++) {
            result[i] = points.get(i);
        }
        return result;
    }

    public final String readString(int charCount) {
        // Each character takes two bytes, so charCount 3 consumes 6 bytes.
        int byteCount = charCount * 2;
        byte[] buf = readBytes(byteCount);

        int len = 0;
        // Walks in two-byte steps and stops at the first pair that is entirely zero; with 6 bytes
        // and a zero pair at offset 4, len ends at 4 while all 6 bytes are already consumed.
        while (len < byteCount) {
            if ((buf[len] & 0xFF) != 0 || (buf[len + 1] & 0xFF) != 0) {
                len += 2;
            } else {
                break;
            }
        }

        // Only the bytes before the terminator are decoded as Unicode; a zero pair at offset 0
        // gives an empty string.
        return Encodings.getUnicode().getString(buf, 0, len);
    }

    public final PointF readDoublePair() {
        int x = readInt();
        int y = readInt();
        return new PointF(x, y);
    }

    public final ShapeContext readFractionPair() {
        int width = readInt();
        int height = readInt();
        return new ShapeContext(width, height);
    }

    public final RectangleF readReturn() {
        int x = readInt();
        int y = readInt();
        int width = readInt();
        int height = readInt();
        return RectangleF.of(x, y, width, height);
    }

    public final CaseOption readColor() {
        int r = readByte() & 0xFF;
        int g = readByte() & 0xFF;
        int b = readByte() & 0xFF;
        // Consumed and dropped so each color spans four bytes.
        readByte(); // unused byte
        return CaseOption.fromArgb(r, g, b);
    }

    public final PointF[] readDoubleArrayCounted() {
        return readDoubleArray(readInt());
    }

    public final PointF[] readDoubleArray(int count) {
        checkCount(count);
        List<PointF> points = new ArrayList<PointF>();
        for (int i = 0; i < count; i++) {
            int x = readInt();
            int y = readInt();
            points.add(new PointF(x, y));
        }
        return toPointArray(points);
    }

    public final PointF[] readDoubleArrayShortCounted() {
        return readDoubleArrayShort(readInt());
    }

    public final PointF[] readDoubleArrayShort(int count) {
        checkCount(count);
        List<PointF> points = new ArrayList<PointF>();
        for (int i = 0; i < count; i++) {
            // Unlike readDoubleArray, each coordinate here is a 16-bit short, so a point spans
            // four bytes instead of eight.
            short x = readShort();
            short y = readShort();
            points.add(new PointF(x, y));
        }
        return toPointArray(points);
    }

    public final PointF[][] readDoubleMatrix() {
        int outerCount = readInt();
        // A second int follows the outer count and is read only to move past it.
        readInt(); // skipped
        // Inner counts come as a block of ints after the header; readIntArray rejects a negative
        // outer count, and each inner count is checked again when its point list is read.
        int[] counts = readIntArray(outerCount);
        PointF[][] result = new PointF[counts.length][];
        // The result length equals outerCount because readIntArray returned exactly that many
        // counts.
        for (int i = 0; i < outerCount; i++) {
            result[i] = readDoubleArray(counts[i]);
        }
        return result;
    }

    public final PointF[][] readDoubleMatrixShort() {
        int outerCount = readInt();
        readInt(); // skipped
        // Same layout as readDoubleMatrix, with 32-bit counts but 16-bit coordinates in each inner
        // list.
        int[] counts = readIntArray(outerCount);
        PointF[][] result = new PointF[counts.length][];
        for (int i = 0; i < outerCount; i++) {
            result[i] = readDoubleArrayShort(counts[i]);
        }
        return result;
    }

    public final ShapeSource readMatrix() {
        // Six floats are read in the order m11, m12, m21, m22, dx, dy and passed to ShapeSource
        // unchanged.
        float m11 = readFloat();
        float m12 = readFloat();
        float m21 = readFloat();
        float m22 = readFloat();
        float dx = readFloat();
        float dy = readFloat();
        return new ShapeSource(m11, m12, m21, m22, dx, dy);
    }

    public final int[] readByteArray(int count) {
        checkCount(count);
        List<Integer> values = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            // Each byte is masked to 0..255, so a stored 0xFF yields 255 rather than -1.
            values.add(readByte() & 0xFF);
        }
        return toIntArray(values);
    }
}

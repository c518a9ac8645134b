package com.aspose.slides.internal.pointreaders;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Reads the point arrays of polygon and polyline records: PointL points (two signed 32-bit
 * coordinates) or PointS points (two signed 16-bit coordinates, widened).
 */
public final class PointArrayReader {
    private PointArrayReader() {
    }

    /**
     * Reads count PointL points.
     */
    public static PointL[] readPoints(long count, BinaryReader reader) {
        PointL[] points = new PointL[checkCount(count)];
        for (int i = 0; i < points.length; i++) {
            int x = reader.readInt32();
            int y = reader.readInt32();
            points[i] = new PointL(x, y);
        }
        return points;
    }

    /**
     * Reads count PointS points (16-bit coordinates).
     */
    public static PointL[] readPoints16(long count, BinaryReader reader) {
        PointL[] points = new PointL[checkCount(count)];
        for (int i = 0; i < points.length; i++) {
            int x = reader.readInt16();
            int y = reader.readInt16();
            points[i] = new PointL(x, y);
        }
        return points;
    }

    private static int checkCount(long count) {
        if (count < 0 || count > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("count");
        }
        return (int) count;
    }
}

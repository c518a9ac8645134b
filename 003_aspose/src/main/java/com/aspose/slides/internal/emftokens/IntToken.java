package com.aspose.slides.internal.emftokens;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Reads runs of integer values of a record: 16-bit ("compact") or 32-bit ("fixed") little-endian
 * signed values, widened to int.
 */
public final class IntToken {
    private IntToken() {
    }

    /**
     * Reads count signed 16-bit values.
     */
    public static int[] readCompact(long count, BinaryReader reader) {
        int[] values = new int[checkCount(count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = reader.readInt16();
        }
        return values;
    }

    /**
     * Reads count signed 32-bit values.
     */
    public static int[] readFixed(long count, BinaryReader reader) {
        int[] values = new int[checkCount(count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = reader.readInt32();
        }
        return values;
    }

    private static int checkCount(long count) {
        if (count < 0 || count > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("count");
        }
        return (int) count;
    }
}

/*
 * Holds a 32-bit integer as four content bytes and decodes it lazily with BinaryConverter, caching
 * the result after the first read.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.ms.System.Nullable;

public class Int32Record extends LazyValueBase {
    private Nullable<Integer> cachedValue = new Nullable<Integer>();

    public Int32Record() {
        setLength(1);
    }

    public Int32Record(int value) {
        setLength(1);

        setContent(new byte[4]);
        // Stores the value low byte first; for 0x12345678 the bytes are 78, 56, 34, 12.
        getContent()[0] = (byte) (value);
        getContent()[1] = (byte) (((((value & 0x00000000FFFFFFFFL) >> 8)) & 0x00000000000000FFL & 0x00000000FFFFFFFFL));
        getContent()[2] = (byte) (((((value & 0x00000000FFFFFFFFL) >> 16)) & 0x00000000000000FFL & 0x00000000FFFFFFFFL));
        getContent()[3] = (byte) (((((value & 0x00000000FFFFFFFFL) >> 24)) & 0x00000000000000FFL & 0x00000000FFFFFFFFL));
    }

    public final int getValue() {
        // computeValue runs only while the cache is empty, so later reads reuse the first decoded
        // value.
        if (!cachedValue.hasValue()) {
            computeValue();
        }
        return cachedValue.getValue();
    }

    @Override
    protected void computeValue() {
        cachedValue = new Nullable<Integer>(BinaryConverter.readInt32(getContent()));
    }
}

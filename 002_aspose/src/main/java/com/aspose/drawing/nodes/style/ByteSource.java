package com.aspose.drawing.nodes.style;

import com.aspose.render.layout.LengthContext;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A fixed length in millipoints.
 */
public class ByteSource extends ReferenceValue {

    /**
     * The zero length.
     */
    public static final ByteSource DEFAULT = new ByteSource(0);

    private final int millipoints;

    public ByteSource(int millipoints) {
        this.millipoints = millipoints;
    }

    @Override
    public int getValue() {
        return millipoints;
    }

    /**
     * A fixed length is absolute.
     */
    @Override
    public boolean isDefault() {
        return true;
    }

    /**
     * A fixed length does not depend on the context.
     */
    @Override
    public int getValue(LengthContext context) {
        return millipoints;
    }

    @Override
    public String toString() {
        return millipoints + "mpt";
    }

    @Override
    public boolean equals(Object obj) {
        ByteSource v = TypeConverter.asType(obj, ByteSource.class);
        return v != null && millipoints == v.millipoints;
    }

    @Override
    public int hashCode() {
        return millipoints;
    }

}

/*
 * Holds a pair of 16-bit values, x and y, as a value object: read fills both from a stream, write
 * emits both, and copy, the clone methods, equals and hashCode all work on exactly these two
 * fields, so two instances with the same x and y are equal and hash alike.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueBase;
import com.aspose.slides.ms.System.ObjectEquality;

public class CryptoHeader extends ValueBase {
    public int x;
    public int y;

    /**
     * Consumes two 16-bit values in the order x then y; write uses the same order, so a read pair
     * can be written back field for field.
     */
    static CryptoHeader read(SeekableStream reader) {
        CryptoHeader stdEncHdr = new CryptoHeader();
        stdEncHdr.x = BinaryConverter.readInt16(reader);
        stdEncHdr.y = BinaryConverter.readInt16(reader);
        return stdEncHdr;
    }

    public void write(ByteBufferWriter writer) {
        writer.writeUInt16(ValueHelper.toUnsignedInt(this.x));
        writer.writeUInt16(ValueHelper.toUnsignedInt(this.y));
    }

    public void copyTo(CryptoHeader value) {
        value.x = this.x;
        value.y = this.y;
    }

    public CryptoHeader copy() {
        CryptoHeader value = new CryptoHeader();
        copyTo(value);
        return value;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }
    @Override
    public void CloneTo( Object value) {
        // Casts the argument, so anything other than a CryptoHeader raises ClassCastException.
        copyTo((CryptoHeader)value);
    }

    private boolean isEqualTo(CryptoHeader value) {
        return value.x == this.x && value.y == this.y;
    }

    @Override
    public int hashCode() {
        return HashCodes.combineHash(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) return false;
        if (ObjectEquality.referenceEquals(this, obj)) return true;
        if (!(obj instanceof CryptoHeader)) return false;
        return isEqualTo((CryptoHeader) obj);
    }
}

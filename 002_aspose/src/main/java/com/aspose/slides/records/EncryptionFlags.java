/*
 * Wraps one 32-bit flag word, read as a single integer. Accessors test bits 0x1 through 0x20, and
 * only the 0x4 and 0x8 bits have setters. Copying, cloning and equality all act on the whole word.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.gradientfill.BinaryUtils;

import java.io.InputStream;

public class EncryptionFlags extends StructBase {
    /**
     * The word is kept as an unsigned value inside a long. Every accessor masks it with
     * 0xFFFFFFFF, so bits above 32 never affect a result.
     */
    public long flags;

    public EncryptionFlags() {
    }

    public boolean isReserved1() {
        return 0L != ((flags & 0xFFFFFFFFL) & 0x00000001L);
    }

    public boolean isReserved2() {
        return 0L != ((flags & 0xFFFFFFFFL) & 0x00000002L);
    }

    public boolean isCryptoApi() {
        return 0L != ((flags & 0xFFFFFFFFL) & 0x00000004L);
    }

    public void setCryptoApi(boolean value) {
        // Only bit 0x4 is set or cleared and the other low 32 bits are kept, but the mask drops
        // anything above bit 31.
        flags = value ? ((flags & 0xFFFFFFFFL) | 0x00000004L) : ((flags & 0xFFFFFFFFL) & (~0x00000004L));
    }

    public boolean isDocProps() {
        return 0L != ((flags & 0xFFFFFFFFL) & 0x00000008L);
    }

    public void setDocProps(boolean value) {
        flags = value ? ((flags & 0xFFFFFFFFL) | 0x00000008L) : ((flags & 0xFFFFFFFFL) & (~0x00000008L));
    }

    public boolean isExternal() {
        return 0L != ((flags & 0xFFFFFFFFL) & 0x00000010L);
    }

    public boolean isAes() {
        return 0L != ((flags & 0xFFFFFFFFL) & 0x00000020L);
    }

    static EncryptionFlags read(FontSource source) {
        EncryptionFlags result = new EncryptionFlags();
        result.flags = BinaryUtils.readInt32(source);
        return result;
    }

    public static EncryptionFlags readFromStream(InputStream stream) {
        return read(FontSource.fromJava(stream));
    }

    public void copyTo(EncryptionFlags other) {
        other.flags = flags;
    }

    /**
     * copy, clone and Clone all return a new instance carrying the same word, filled through
     * copyTo.
     */
    public EncryptionFlags copy() {
        EncryptionFlags result = new EncryptionFlags();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Compares the raw long values, including any bits above the low 32.
     */
    private boolean isSameFlags(EncryptionFlags other) {
        return other.flags == this.flags;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal and the same reference is equal. Any object that is not an
        // EncryptionFlags is unequal.
        if (TypeUtil.referenceEquals(null, obj))
            return false;

        if (TypeUtil.referenceEquals(this, obj))
            return true;

        if (obj instanceof EncryptionFlags)
            return isSameFlags((EncryptionFlags) obj);

        return false;
    }

    public static boolean areEqual(EncryptionFlags item1, EncryptionFlags item2) {
        // item1 must be non-null, or the call throws NullPointerException. A null item2 simply
        // yields false.
        return item1.equals(item2);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object other) {
        // The cast throws ClassCastException when other is not an EncryptionFlags.
        copyTo((EncryptionFlags) other);
    }
}

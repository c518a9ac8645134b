/*
 * Keeps a 32-bit flag word in a long and sets, clears or tests single bits in it; read loads the
 * word from four bytes of a stream.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.SeekableStream;

public class FlagSet {
    private long flags;

    public final void setFlag4(boolean b) {
        // Clearing uses the mask 0xFFFFFFFB, so only bit 0x4 drops; the result is masked to 32
        // bits.
        setFlags(b ? (getFlags() & 0xFFFFFFFFL | 0x4) & 0xFFFFFFFFL : getFlags() & 0xFFFFFFFB & 0xFFFFFFFFL);
    }

    public final boolean isFlag8() {
        return 0L != (getFlags() & 0xFFFFFFFFL & 0x8 & 0xFFFFFFFFL);
    }

    public final void setFlag8(boolean b) {
        // With flags 0x10, setting gives 0x18 and clearing returns 0x10.
        setFlags(b ? (getFlags() & 0xFFFFFFFFL | 0x8) & 0xFFFFFFFFL : getFlags() & 0xFFFFFFF7 & 0xFFFFFFFFL);
    }

    public final boolean isFlag16() {
        return 0L != (getFlags() & 0xFFFFFFFFL & 0x10 & 0xFFFFFFFFL);
    }

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    public static FlagSet read(SeekableStream stream) {
        FlagSet flagSet = new FlagSet();
        // Masks the signed int to its unsigned 32-bit value.
        flagSet.setFlags(com.aspose.slides.internal.openxml.BinaryConverter.readInt32(stream) & 0xFFFFFFFFL);
        return flagSet;
    }
}

package com.aspose.slides.internal.archive;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * One token of a compressed chunk (a literal byte or a copy token). Decoding a token writes the
 * bytes it stands for to the decompressed output.
 */
abstract class Codec extends RecordCodec {
    public abstract void decode(ByteBufferWriter writer);
}

/*
 * Reads, writes and expands one literal byte. read and write handle the compressed form, and
 * expand puts the same byte into the decompressed output.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A literal token: one byte copied to the output as it is.
 */
class LiteralToken extends CompressedToken {
    private byte value;

    /**
     * TokenGroup uses this for a token whose flag bit is 0; read then fills in the value.
     */
    LiteralToken() {
    }

    LiteralToken(byte value) {
        this.value = value;
    }

    @Override
    void read(BinaryReader reader) {
        value = reader.readByte();
    }

    @Override
    void write(CipherOutputStream writer) {
        writer.writeByte(value);
    }

    @Override
    public void expand(CipherOutputStream writer) {
        writer.writeByte(value);
    }
}

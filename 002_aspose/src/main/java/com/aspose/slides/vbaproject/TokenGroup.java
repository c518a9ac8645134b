package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A token sequence of a compressed chunk: a flag byte and up to eight tokens. Bit i of the flag
 * byte (lowest first) is 1 when token i is a copy token and 0 when it is a literal byte. Only the
 * last sequence of a chunk may hold fewer than eight tokens.
 */
class TokenGroup extends BaseSheetRecord {
    private byte flags;
    private final List<CompressedToken> tokens = new List<CompressedToken>();

    @Override
    void read(BinaryReader reader) {
        flags = reader.readByte();
        for (int i = 0; i < 8; i++) {
            if (reader.getBaseStream().getPosition() >= reader.getBaseStream().getLength()) {
                break;
            }

            CompressedToken token = ((flags >> i) & 1) == 0 ? new LiteralToken() : new CompressedChunk();
            token.read(reader);
            tokens.addItem(token);
        }
    }

    @Override
    void write(CipherOutputStream writer) {
        writer.writeByte(flags);
        for (CompressedToken token : tokens) {
            token.write(writer);
        }
    }

    /**
     * Writes the bytes of every token in order; the writer's stream must hold only the output of
     * this chunk so far.
     */
    void expand(CipherOutputStream writer) {
        for (CompressedToken token : tokens) {
            token.expand(writer);
        }
    }

    boolean isFull() {
        return tokens.size() == 8;
    }

    void addToken(CompressedToken token) {
        if (token instanceof CompressedChunk) {
            flags = (byte) (flags | (1 << tokens.size()));
        }

        tokens.addItem(token);
    }

    /**
     * The number of bytes the sequence takes when written.
     */
    int getSize() {
        int size = 1;
        for (CompressedToken token : tokens) {
            size += token instanceof CompressedChunk ? 2 : 1;
        }

        return size;
    }
}

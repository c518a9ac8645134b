package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The atom of an embedded sound container (record type 0x1013): the identifier of the sound in
 * the document's sound collection, followed by the duration of the sound, kept as read.
 */
public class EmbeddedAudioAtom extends Record {
    private long audioId;
    private int duration;

    public EmbeddedAudioAtom() {
        super(0x1013, (byte) 0);
    }

    /**
     * The identifier of the sound (the sound id of a sound container), unsigned 32-bit.
     */
    public final long getAudioId() {
        return audioId;
    }

    public final void setAudioId(long value) {
        audioId = value & 0xFFFFFFFFL;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        audioId = reader.readUInt32();
        duration = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(audioId);
        writer.writeInt32(duration);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}

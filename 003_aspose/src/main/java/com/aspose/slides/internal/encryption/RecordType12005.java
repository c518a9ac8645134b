package com.aspose.slides.internal.encryption;

/**
 * A comment index atom (CommentIndex10Atom, type 0x2EE5) as the record factory creates it: the
 * author's color index and the seed of the author's comment indices, two 32-bit values kept as
 * read.
 */
public class RecordType12005 extends RecordNode {
    public RecordType12005() {
        super(0x2EE5, false);
    }

    /**
     * The comment index seed: the index the author's next comment gets, unsigned 32-bit; 0 when
     * the body read is shorter.
     */
    public final long getValue() {
        byte[] data = getData();
        if (data == null || data.length < 8) {
            return 0L;
        }
        return ((data[4] & 0xFF) | ((data[5] & 0xFF) << 8) | ((data[6] & 0xFF) << 16)
                | ((long) (data[7] & 0xFF) << 24));
    }
}

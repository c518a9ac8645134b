package com.aspose.slides.internal.encryption;

/**
 * A TextHeaderAtom record (type 0x0F9F) as the record factory creates it; a new one is an atom
 * whose body is kept as read. The body is the text type, an unsigned 32-bit integer (0 title,
 * 1 body, 2 notes, 4 other, 5 center body, 6 center title, 7 half body, 8 quarter body).
 */
public class RecordType3999 extends RecordNode {
    public RecordType3999(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0F9F);
        getHeader().setVersion((byte) 0);
    }

    /**
     * The text type of the text that follows; -1 when the body is too short to hold one.
     */
    public final int getKind() {
        byte[] d = getData();
        if (d == null || d.length < 4) {
            return -1;
        }
        return (d[0] & 0xFF) | (d[1] & 0xFF) << 8 | (d[2] & 0xFF) << 16 | (d[3] & 0xFF) << 24;
    }
}

package com.aspose.slides.internal.encryption;

/**
 * A TextRulerAtom record (type 0x0FA6) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4006 extends RecordNode {
    public RecordType4006(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA6);
        getHeader().setVersion((byte) 0);
    }

    /**
     * The ruler the body holds: the level count, default tab size, tab stops and the margins and
     * indents of the levels it gives; an empty ruler when the body is too short for its mask.
     */
    public final TextRuler getRuler() {
        TextRuler ruler = new TextRuler();
        byte[] data = getData();
        if (data != null && data.length >= 4) {
            ruler.readFrom(new com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader(new com.aspose.slides.internal.io.MemoryStream(data)));
        }
        return ruler;
    }
}

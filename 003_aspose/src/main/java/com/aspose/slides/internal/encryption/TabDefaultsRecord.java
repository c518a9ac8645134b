package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The document's default paragraph style atom (TxPFStyleAtom, record type 0x0FA5): the paragraph
 * properties that apply where nothing else gives a value, tab size and tab stops included.
 */
public class TabDefaultsRecord extends Record {
    private TextPFProps atom = new TextPFProps();

    public TabDefaultsRecord() {
        super(0x0FA5, (byte) 0);
    }

    /**
     * The default paragraph properties.
     */
    public final TextPFProps getAtom() {
        return atom;
    }

    /**
     * Gives every paragraph property its default: no bullet, bullet character U+2022 at 100% in
     * the first font and the text colour, left alignment, single spacing, no margins, a default
     * tab size of 576 master units, no tab stops, wrapping on and left-to-right text.
     */
    public final void initDefaults() {
        com.aspose.slides.records.TextPFRecord defaults = new com.aspose.slides.records.TextPFRecord();
        defaults.setDefaults();
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        defaults.writeTo(writer);
        writer.flush();
        atom = new TextPFProps();
        atom.readFrom(new BinaryReader(new MemoryStream(stream.toArray())));
    }

    @Override
    protected void readContent(BinaryReader reader) {
        atom = new TextPFProps();
        atom.readFrom(reader);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        atom.writeTo(writer);
    }

    @Override
    public int getContentSize() {
        return atom.getSize();
    }
}

package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The document's default character style atom (TxCFStyleAtom, record type 0x0FA4): the character
 * properties that apply where nothing else gives a value, the bullet text included.
 */
public class BulletDefaultsRecord extends Record {
    private TextCFProps atom = new TextCFProps();

    public BulletDefaultsRecord() {
        super(0x0FA4, (byte) 0);
    }

    /**
     * The default character properties.
     */
    public final TextCFProps getCharacterProperties() {
        return atom;
    }

    /**
     * Gives every character property its default: plain style, the first font for every font
     * slot, 18 points, the text colour of the colour scheme and no offset.
     */
    public final void initDefaults() {
        com.aspose.slides.records.DefaultTextStyleAtom defaults = new com.aspose.slides.records.DefaultTextStyleAtom();
        defaults.setDefaults();
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        defaults.writeTo(writer);
        writer.flush();
        atom = new TextCFProps();
        atom.readFrom(new BinaryReader(new MemoryStream(stream.toArray())));
    }

    @Override
    protected void readContent(BinaryReader reader) {
        atom = new TextCFProps();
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

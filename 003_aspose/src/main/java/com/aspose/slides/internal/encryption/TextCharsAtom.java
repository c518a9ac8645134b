package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * The text characters atom (record type 0x0FA0): the text of a shape or placeholder as UTF-16LE
 * characters filling the body.
 */
public class TextCharsAtom extends Record {
    private String text = "";

    public TextCharsAtom(RecordContext context) {
        super(0x0FA0, (byte) 0);
    }

    public final String getText() {
        return text;
    }

    /**
     * Replaces the text; null is taken as empty.
     */
    public final void setText(String value) {
        text = value == null ? "" : value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        byte[] bytes = reader.readBytes(getHeader().getLength() & ~1);
        text = new String(bytes, StandardCharsets.UTF_16LE);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeBytes(text.getBytes(StandardCharsets.UTF_16LE));
    }

    @Override
    public int getContentSize() {
        return text.length() * 2;
    }
}

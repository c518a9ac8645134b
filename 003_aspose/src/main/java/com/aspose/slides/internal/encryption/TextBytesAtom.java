package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The text bytes atom (record type 0x0FA8): the text of a shape or placeholder as the low bytes
 * of UTF-16 characters whose high bytes are all zero.
 */
public class TextBytesAtom extends Record {
    private String text = "";

    public TextBytesAtom(RecordContext context) {
        super(0x0FA8, (byte) 0);
    }

    public final String getText() {
        return text;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        byte[] bytes = reader.readBytes(getHeader().getLength());
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        text = new String(chars);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        writer.writeBytes(bytes);
    }

    @Override
    public int getContentSize() {
        return text.length();
    }
}

package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A string time variant (record type 0xF142): one entry of a behavior's attribute name list, a
 * type byte of 3 followed by the UTF-16LE characters and a terminating zero character.
 */
public class TextRecord extends Record {
    private String text = "";

    public TextRecord() {
        super(0xF142, (byte) 0);
    }

    public TextRecord(String text) {
        this();
        this.text = text != null ? text : "";
    }

    public final String getText() {
        return text;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        int length = getHeader().getLength() & 0x7FFFFFFF;
        if (length < 1) {
            text = "";
            return;
        }
        reader.readByte();
        int count = (length - 1) / 2;
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            char c = (char) reader.readUInt16();
            if (c == 0) {
                // Anything after the terminator is skipped by the record reader.
                break;
            }
            sb.append(c);
        }
        text = sb.toString();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeByte((byte) 3);
        for (int i = 0; i < text.length(); i++) {
            writer.writeUInt16(text.charAt(i));
        }
        writer.writeUInt16(0);
    }

    @Override
    public int getContentSize() {
        return 1 + (text.length() + 1) * 2;
    }
}

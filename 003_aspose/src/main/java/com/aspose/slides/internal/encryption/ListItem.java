package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A string atom (record type 0x0FBA): UTF-16LE characters filling the body, with no terminator.
 * The header instance tells what the string is for within its container.
 */
public class ListItem extends Record {
    private String value = "";

    public ListItem() {
        super(0x0FBA, (byte) 0);
    }

    public ListItem(String value, short instance) {
        this();
        getHeader().setInstance(instance);
        setValue(value);
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value != null ? value : "";
    }

    public final String getText() {
        return value;
    }

    public final void setText(String value) {
        setValue(value);
    }

    /**
     * The string itself; a tag container uses it as the name that picks the class of the data
     * record that follows.
     */
    public final String getIndex() {
        return value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        int count = (getHeader().getLength() & 0x7FFFFFFF) / 2;
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) reader.readUInt16();
        }
        value = new String(chars);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        for (int i = 0; i < value.length(); i++) {
            writer.writeUInt16(value.charAt(i));
        }
    }

    @Override
    public int getContentSize() {
        return value.length() * 2;
    }

    @Override
    public String toString() {
        return super.toString() + ", Value:" + value;
    }
}

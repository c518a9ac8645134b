/*
 * A record of type 0x40F that holds text as raw UTF-8 bytes. Reading copies exactly the header's
 * length in bytes, and getText and setText convert between those bytes and a string.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextAtom extends EscherRecord {
    public TextAtom() {
        getHeader().setRecordType(TypeConverter.castToInt(TYPE, 9));
    }

    @Override
    protected void readFields(BinaryReader reader) {
        data = reader.readBytes(getHeader().getLength());
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        if (data != null) {
            writer.writeBytes(data);
        }
    }

    @Override
    public int getRecordSize() {
        // The size is the UTF-8 byte count, not the character count. For example, the text "é"
        // gives 2.
        return data == null ? 0 : data.length;
    }

    public String getText() {
        return Utf8Encoding.getInstance().getString(data);
    }

    public void setText(String value) {
        // Replacing the text replaces the whole byte array, so the record size follows the new
        // text's encoded length.
        data = Utf8Encoding.getInstance().getBytes(value);
    }

    static final int TYPE = 0x40F;

    private byte[] data;
}

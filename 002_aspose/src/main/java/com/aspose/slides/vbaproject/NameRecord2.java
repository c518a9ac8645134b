/*
 * Reads and writes a tag 22 record that carries a module name in the project code page and a
 * second copy as a UTF-16 string. When reading, the UTF-16 part is taken only if the next tag is
 * 62; otherwise the value is rebuilt from the name. Writing always emits the tag 62 part, so a
 * record loaded without it gains it on save.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.Utf16Encoding;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class NameRecord2 extends TypedRecord {
    private final int codePage;
    private long nameLength;
    private String name;
    private long valueLength;
    private String value;

    /**
     * Name and value start out equal; setName keeps them equal as well.
     */
    NameRecord2(int codePage, String name) {
        this.codePage = codePage;
        this.name = name;
        this.value = this.name;
    }

    NameRecord2(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTag() {
        return 22;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        nameLength = reader.readUInt32();
        name = CodePageDecoder.decodeCodePage(reader.readBytes(TypeConverter.toInt32(nameLength, 10)), codePage);
        // the wide-string part is optional; without it the value is derived from the name
        if (TypeConverter.toUInt16(Integer.valueOf(RecordHelper.peekUInt16(reader)), 8) == 62) {
            reader.readUInt16();
            valueLength = reader.readUInt32();
            value = RecordHelper.readStringWithEncoding(reader, TypeConverter.toInt32(valueLength, 10), Utf16Encoding.getDefault());
        } else {
            // Round-trips the name through the default encoding and records the byte count as the
            // value length; if that encoding gives 5 bytes, valueLength becomes 5.
            byte[] bytes = EncodingHolder.getDefault().getBytes(name);
            valueLength = TypeConverter.toUInt32(bytes.length, 9);
            value = EncodingHolder.getDefault().getString(bytes);
        }
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        // Both lengths are recomputed from the encoded strings here, so nameLength and valueLength
        // read earlier are not reused.
        StringRecordWriter.writePrefixedWithCodePage(writer, name, codePage);
        writer.writeUInt16(TypeConverter.toUInt16(62, 9));
        StringRecordWriter.writePrefixed(writer, value, Utf16Encoding.getDefault());
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
        this.value = value;
    }
}

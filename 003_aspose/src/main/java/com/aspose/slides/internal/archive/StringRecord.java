/*
 * A record made of a zero-terminated name followed by a value stored in two-byte units that ends
 * with a zero unit. write produces the layout that read expects: the name bytes, one zero byte,
 * the value in Unicode, then two zero bytes.
 */
package com.aspose.slides.internal.archive;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayBase;

class StringRecord extends RecordCodec {

    private final int length;
    private String name;
    private String value;

    public StringRecord(int length, String name) {
        this.length = length;
        this.name = name;
        // The value starts out equal to the name, and only read replaces it.
        this.value = name;
    }

    public StringRecord(int length) {
        // Name and value stay null until read fills them in.
        this.length = length;
    }

    final String getName() {
        return name;
    }

    @Override
    void read(BinaryReader reader)
    {

        byte[] nameBytes = ReaderUtils.readUntil(reader, (byte) 0);

        // The length field is passed as the code page used to decode the name.
        name = StringDecoder.bytesToString(nameBytes, length);
        List<Byte> valueBytes = new List<Byte>();

        // the value is read in two-byte units up to its terminator
        byte[] unit = reader.readBytes(2);
        // Each unit is tested as a pair. A single zero byte inside a unit does not end the value;
        // only a unit of 00 00 does.
        while ((unit[0] & 255) != 0 || (unit[1] & 255) != 0)
        {
            Byte[] bytes = ValueHelper.toBoxedBytes(unit);
            valueBytes.addRange(ArrayBase.asGenericList(bytes));
            unit = reader.readBytes(2);
        }

        value = StringDecoder.decodeBytes(ValueHelper.toByteArray(valueBytes), Encodings.getUnicode());
    }

    @Override
    void write(ByteBufferWriter writer)
    {
        WriterUtils.writeString(writer, name, length);
        writer.writeByte((byte) 0);
        WriterUtils.writeEncodedString(writer, value, Encodings.getUnicode());
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
    }
}

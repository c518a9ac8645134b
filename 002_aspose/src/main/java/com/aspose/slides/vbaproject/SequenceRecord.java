/*
 * Reads and writes a zero-byte-terminated name decoded with bits, then data in the native encoding
 * ended by an all-zero 16-bit unit. No tag is read or written here.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class SequenceRecord extends BaseSheetRecord {
    private final int bits;

    private String name;

    private String data;

    public SequenceRecord(int bits, String name) {
        this.bits = bits;
        this.name = name;
        // The name constructor also uses the name as the data.
        data = name;
    }

    public SequenceRecord(int bits) {
        this.bits = bits;
    }

    @Override
    void read(BinaryReader reader) {
        name = CodePageDecoder.decodeCodePage(RecordHelper.readBytesUntil(reader, (byte) 0), bits);

        // The data is read in two-byte units up to a zero terminator.
        final List<Byte> list = new List<Byte>();
        // Only an all-zero pair stops the loop: for bytes 1,0,2,0,0,0 the list gets four bytes,
        // and the final pair is consumed afterwards by readBytes(2).
        while (RecordHelper.peekUInt16(reader) != 0) {
            list.addRange(ArrayBase.asGenericList(Util.toByteObjects(reader.readBytes(2))));
        }

        reader.readBytes(2);
        data = CodePageDecoder.decode(Util.toByteArray(list), EncodingHolder.nativeEncoding());
    }

    @Override
    void write(CipherOutputStream writer) {
        StringRecordWriter.writeRawWithCodePage(writer, name, bits);
        // One zero char ends the name, and two more zero chars follow the data.
        writer.writeChar(TypeConverter.toChar(0, 9));
        StringRecordWriter.writeRaw(writer, data, EncodingHolder.nativeEncoding());
        writer.writeChar(TypeConverter.toChar(0, 9));
        writer.writeChar(TypeConverter.toChar(0, 9));
    }

    String getName() {
        return name;
    }
}

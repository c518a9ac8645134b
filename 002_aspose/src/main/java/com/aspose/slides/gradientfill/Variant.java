/*
 * Holds a typed property value as a VariantType code plus a raw byte payload. Each public
 * constructor encodes one kind of value into the payload. toBytes writes the code, two zero bytes,
 * the payload and padding to a four-byte boundary, and the package-private byte-array constructor
 * reads that layout back. The tryGet methods decode only when the stored code matches, filling
 * slot 0 of the caller's array; otherwise they write a default and return false.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

public class Variant implements BinarySerializable {
    private byte[] data;
    private int type;

    public Variant(short value) {
        type = VariantType.I2;
        // I2 and I4 both use 4 bytes, so a 16-bit value still fills a 4-byte slot.
        data = new byte[4];
        BinaryUtils.putInt16(data, value);
    }

    public Variant(int value) {
        type = VariantType.I4;
        data = new byte[4];
        BinaryUtils.putInt32(data, value);
    }

    public Variant(float value) {
        type = VariantType.R4;
        data = ByteConverter.getSingleBytes(value);
    }

    public Variant(double value) {
        type = VariantType.R8;
        data = ByteConverter.getBytes(value);
    }

    public Variant(DateTime value) {
        type = VariantType.FILETIME;
        data = new byte[8];
        DateTime v = value.toUniversalTime();
        // An input equal to the time for file time 0 is replaced by that same value instead of its
        // UTC conversion.
        if (DateTime.areEqual(value, DateTime.fromFileTime(0L))) {
            DateTime.fromFileTime(0L).cloneTo(v);
        }
        BinaryUtils.putInt64(data, v.toFileTime());
    }

    public Variant(boolean value) {
        type = VariantType.BOOLEAN;
        data = new byte[4];
        // True is stored as 65535, the 16-bit all-ones value; tryGetBoolean treats any non-zero
        // word as true.
        BinaryUtils.putInt32(data, value ? 65535 : 0);
    }

    public Variant(String value) {
        this(value, true);
    }

    public Variant(String value, boolean lpwstr) {
        // The count includes the terminator and is written as a 32-bit prefix before rounding up
        // to even. For "abc" the prefix is 4, the wide buffer has 8 bytes, and data ends up 12
        // bytes long.
        int length = value.length() + 1;
        ByteStream stream = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(stream);
        writer.writeUInt32(TypeConverter.castToUInt32(length, 9));
        if (length % 2 == 1) {
            length += 1;
        }
        byte[] buffer;
        if (lpwstr) {
            type = VariantType.LPWSTR;
            buffer = new byte[length * 2];
            // Code page 1200 is UTF-16 little-endian; the unused tail of the zero-filled buffer
            // supplies the terminator.
            byte[] strBuffer = EncodingHolder.getEncoding(1200).getBytes(value);
            ArrayBase.copyArray(ArrayBase.wrap(strBuffer), ArrayBase.wrap(buffer), strBuffer.length);
        } else {
            type = VariantType.LPSTR;
            buffer = new byte[length];
            // Code page 1251 gives one byte per character.
            byte[] strBuffer = EncodingHolder.getEncoding(1251).getBytes(value);
            ArrayBase.copyArray(ArrayBase.wrap(strBuffer), ArrayBase.wrap(buffer), strBuffer.length);
        }
        writer.write(buffer);
        writer.flush();
        data = stream.toArray();
    }

    Variant(byte[] buffer) {
        // Reads the layout toBytes writes: a 16-bit type, two skipped bytes, then the payload.
        type = BinaryUtils.getUInt16(buffer, 0);
        data = BinaryUtils.subArray(buffer, 4, buffer.length - 4);
    }

    public Variant(PropertyObject value) {
        type = VariantType.BLOB;
        byte[] buffer = value.getData();
        data = BinaryUtils.subArray(buffer, 0, buffer.length);
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    byte[] getData() {
        return data;
    }

    void setData(byte[] value) {
        data = value;
    }

    @Override
    public byte[] toBytes() {
        ByteStream stream = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(stream);
        writer.writeUInt16(type);
        writer.writeUInt16(TypeConverter.castToUInt16(0, 9));
        writer.write(data);
        // Zero bytes are appended until the length is a multiple of 4. A 10-byte
        // stream has remainder 2 and gets 2 more bytes.
        int alignment = (4 - TypeConverter.castToInt32(stream.getLength(), 11) % 4) % 4;
        if (alignment > 0) {
            writer.write(new byte[alignment]);
        }
        writer.flush();
        return stream.toArray();
    }

    public boolean tryGetInt16(short[] value) {
        if (type == VariantType.I2) {
            value[0] = BinaryUtils.getInt16(data, 0);
            return true;
        }
        value[0] = 0;
        return false;
    }

    public boolean tryGetInt32(int[] value) {
        if (type == VariantType.I4) {
            value[0] = BinaryUtils.getInt32(data, 0);
            return true;
        }
        value[0] = 0;
        return false;
    }

    public boolean tryGetBoolean(boolean[] value) {
        if (type == VariantType.BOOLEAN) {
            value[0] = BinaryUtils.getUInt32(data, 0) != 0L;
            return true;
        }
        value[0] = false;
        return false;
    }

    public boolean tryGetFloat(float[] value) {
        if (type == VariantType.R4) {
            value[0] = ByteConverter.toSingle(data, 0);
            return true;
        }
        value[0] = 0;
        return false;
    }

    public boolean tryGetDouble(double[] value) {
        if (type == VariantType.R8) {
            value[0] = ByteConverter.toDouble(data, 0);
            return true;
        }
        value[0] = 0;
        return false;
    }

    boolean tryGetFileTime(DateTime[] value) {
        if (type == VariantType.FILETIME) {
            // The two 32-bit halves are read low first, so low 1 and high 2 give 0x200000001.
            long longValue1 = BinaryUtils.getUInt32(data, 0);
            long longValue2 = BinaryUtils.getUInt32(data, 4);
            try {
                // If the conversion throws, the exception goes to ignoreException and the default
                // below applies.
                DateTime.fromFileTime((longValue2 << 32) | (longValue1 & 0xffffffffL)).cloneTo(value[0]);
                return true;
            } catch (RuntimeException ex) {
                Util.ignoreException(ex);
            }
        }
        // On a type mismatch or a failed conversion, value[0] receives file time 0, so it must
        // already hold a DateTime to clone into.
        DateTime.fromFileTime(0L).cloneTo(value[0]);
        return false;
    }

    boolean tryGetString(String[] value, int codePage) {
        if (type == VariantType.LPSTR || type == VariantType.LPWSTR) {
            if (type == VariantType.LPWSTR) {
                codePage = 1200;
            }
            try {
                // The first 4 bytes are the length prefix written by the string constructor, so
                // decoding starts after them. LPWSTR always uses code page 1200, whatever codePage
                // says.
                String str = EncodingHolder.getEncoding(codePage).getString(data, 4, data.length - 4);
                int length = str.length();
                // Drop everything from the first null character on.
                int zero = StringHelper.indexOf(str, TypeConverter.toChar(0, 9));
                value[0] = zero < 0 ? str : StringHelper.remove(str, zero, length - zero);
                return true;
            } catch (RuntimeException ex) {
                Util.ignoreException(ex);
            }
        }
        value[0] = StringHelper.EMPTY;
        return false;
    }

    boolean tryGetBytes(byte[][] value) {
        // isNullValue is true for string and scalar codes only, so BLOB and every other code yield
        // null here.
        if (!isNullValue()) {
            byte[] bytes = new byte[data.length];
            ArrayBase.copyArray(ArrayBase.wrap(data), ArrayBase.wrap(bytes), bytes.length);
            value[0] = bytes;
            return true;
        }
        value[0] = null;
        return false;
    }

    boolean tryGetBlob(PropertyObject[] value) {
        if (type == VariantType.BLOB) {
            value[0] = new PropertyObject(data);
            return true;
        }
        value[0] = null;
        return false;
    }

    boolean isEmpty() {
        return type == VariantType.EMPTY || type == VariantType.NULL;
    }

    /**
     * True exactly for the two string codes and the six scalar codes the constructors set,
     * excluding the blob one.
     */
    public boolean isNullValue() {
        return type == VariantType.LPSTR || type == VariantType.LPWSTR ||
                type == VariantType.I2 ||
                type == VariantType.I4 ||
                type == VariantType.FILETIME ||
                type == VariantType.BOOLEAN ||
                type == VariantType.R4 ||
                type == VariantType.R8;
    }
}

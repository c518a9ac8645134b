/*
 * Wraps a single typed value as a type code plus a byte payload, and converts it to and from a
 * serialized record. Each constructor encodes its argument into data and sets typeCode. toBytes
 * writes the code, two zero reserved bytes, the payload and zero padding up to a multiple of 4;
 * the byte-array constructor reads that layout back. Each tryGet method decodes the payload only
 * when typeCode matches its type; otherwise it stores a default in the one-element array and
 * returns false.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// VARIANT
/// 
public class BinaryVariant implements ByteSerializable
{
    /// 
    /// 2-byte signed integer
    /// 
    public static final int VT_I2 = 2;

    /// 
    /// 4-byte signed integer
    /// 
    public static final int VT_I4 = 3;

    /// 
    /// 32-bit floating point number
    /// 
    public static final int VT_R4 = 4;

    /// 
    /// 64-bit floating point number
    /// 
    public static final int VT_R8 = 5;

    /// 
    /// FILETIME (64-bit date and time)
    /// 
    public static final int VT_FILETIME = 64;

    /// 
    /// Boolean
    /// 
    public static final int VT_BOOL = 11;

    /// 
    /// Length-prefixed string
    /// 
    public static final int VT_LPSTR = 30;

    /// 
    /// Unicode string
    /// 
    public static final int VT_LPWSTR = 31;

    /// 
    /// Binary large object (BLOB)
    /// 
    public static final int VT_BLOB = 65;

    /// 
    /// Variant type
    /// 
    private int typeCode;

    /// 
    /// Variant is stored here
    /// 
    private byte[] data;

    /// 
    /// 2-byte signed integer
    /// 
    public BinaryVariant(short value)
    {
        typeCode = VT_I2;
        // The payload is 4 bytes although only the first 2 are written, so the value fills a
        // 4-byte slot and the high 2 bytes stay zero.
        data = new byte[4];

        BinaryConverter.writeInt16(data, value);
    }

    /// 
    /// 4-byte integer
    /// 
    public BinaryVariant(int value)
    {
        typeCode = VT_I4;
        data = new byte[4];

        BinaryConverter.writeInt32(data, value);
    }

    /// 
    /// 32-bit floating-point number
    /// 
    public BinaryVariant(float value)
    {
        typeCode = VT_R4;
        data = BitConverter.getBytes(value);
    }

    /// 
    /// 64-bit floating-point number
    /// 
    public BinaryVariant(double value)
    {
        typeCode = VT_R8;
        data = BitConverter.getBytes(value);
    }

    /// 
    /// Date and time, stored as FILETIME; values before the FILETIME epoch are clamped to it
    /// 
    public BinaryVariant(DateTime value)
    {
        DateTime zero = DateTime.fromFileTime(0L).copy();

        typeCode = VT_FILETIME;
        data = new byte[8];

        DateTime unsignedValue =  value.copy();

        // When value is earlier than the zero point, unsignedValue is overwritten with it, so
        // toFileTime below is never given a time before that point.
        if (DateTime.lessThan(value, zero))
        {
            zero.copyTo(unsignedValue);
        }

        BinaryConverter.writeInt64(data, unsignedValue.toFileTime());
    }

    /// 
    /// Boolean
    /// 
    public BinaryVariant(boolean value)
    {
        typeCode = VT_BOOL;
        data = new byte[4];

        // True is stored as 0xFFFF in a 4-byte slot; tryGetBoolean treats any non-zero payload as
        // true.
        BinaryConverter.writeInt32(data, value ? 0xFFFF : 0);
    }

    /// 
    /// Unicode string
    /// 
    public BinaryVariant(String value)
    {
        this(value, true);
    }

    /// 
    /// String
    /// 
    public BinaryVariant(String value, boolean unicode)
    {
        // The count includes one character for the terminator. It is written as the 4-byte prefix
        // before being rounded up to an even number: for "abc" the prefix is 4, and for "ab" the
        // prefix is 3 but the buffer is sized for 4.
        int length = value.length() + 1;

        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);

        writer.writeUInt32(length & 0xFFFFFFFFL);

        if (length % 2 == 1)
        {
            ++length;
        }

        byte[] buffer;

        if (unicode)
        {
            typeCode = VT_LPWSTR;
            // Two bytes per character. For "abc" the buffer is 8 bytes: the encoded text fills 6
            // and the last 2 stay zero as the terminator, giving 12 bytes of data with the prefix.
            buffer = new byte[length * 2];

            byte[] bytes = Encodings.getEncoding(1200).getBytes(value);
            ArrayBase.copyArray(
                    ArrayBase.wrap(bytes),
                    ArrayBase.wrap(buffer),
                    bytes.length);
        }
        else
        {
            typeCode = VT_LPSTR;
            // One byte per character under code page 1251. The zero-filled tail after the encoded
            // text is what tryGetString later cuts at.
            buffer = new byte[length];

            byte[] bytes = Encodings.getEncoding(1251).getBytes(value);
            ArrayBase.copyArray(
                    ArrayBase.wrap(bytes),
                    ArrayBase.wrap(buffer),
                    bytes.length);
        }

        writer.write(buffer);
        writer.flush();

        data = stream.toArray();
    }

    /// 
    /// Raw data of the given type, followed by padding
    /// 
    public BinaryVariant(int typeCode, byte[] bytes)
    {
        // Unlike the typed constructors, this one pads the payload itself to a multiple of 4, so
        // toBytes adds no further padding; 5 raw bytes become 8.
        this.typeCode = typeCode;

        MemoryStream stream = new MemoryStream();
        try
        {
            ByteBufferWriter writer = new ByteBufferWriter(stream);
            try
            {
                writer.write(bytes);

                // Pad towards 4-byte alignment
                writePadding(stream, writer);

                data = stream.toArray();
            }
            finally
            {
                if (writer != null) writer.dispose();
            }
        }
        finally
        {
            if (stream != null) stream.dispose();
        }
    }

    /// 
    /// Serialized variant
    /// 
    public BinaryVariant(byte[] bytes)
    {
        // The type is read from the first 2 bytes and the 2 reserved bytes are skipped. Everything
        // after offset 4, including any padding written by toBytes, becomes data.
        typeCode = BinaryConverter.readUInt16(bytes, 0);
        data = BinaryConverter.copyRange(bytes, 4, bytes.length - 4);
    }

    /// 
    /// BLOB
    /// 
    public BinaryVariant(LengthPrefixedString value)
    {
        typeCode = VT_BLOB;
        byte[] bytes = value.getData();

        // The whole getData array, from offset 0, becomes the payload; tryGetBlob wraps data back
        // into a LengthPrefixedString.
        data = BinaryConverter.copyRange(bytes, 0, bytes.length);
    }

    @Override
    public final byte[] toBytes()
    {
        MemoryStream stream = new MemoryStream();

        try
        {
            ByteBufferWriter writer = new ByteBufferWriter(stream);
            try
            {
                // Only the low 16 bits of typeCode are written, so the reserved word and the
                // payload always start at offsets 2 and 4.
                writer.writeUInt16(typeCode & 0xFFFF);

                // Reserved
                writer.writeUInt16(0);

                writer.write(data);

                // Pad towards 4-byte alignment
                writePadding(stream, writer);

                writer.flush();

                return stream.toArray();
            }
            finally
            {
                if (writer != null) writer.dispose();
            }
        }
        finally
        {
            if (stream != null) stream.dispose();
        }
    }

    // Appends zero bytes until the stream length reaches the next multiple of 4.
    private void writePadding(MemoryStream stream, ByteBufferWriter writer)
    {
        // The pad size is the distance to the next multiple of 4; a stream of 5 bytes gets 3 zero
        // bytes and ends at 8.
        int paddingSize = (4 - (int)(stream.getLength() % 4)) % 4;
        if (paddingSize > 0)
        {
            writer.write(new byte[paddingSize]);
        }
    }

    public final boolean tryGetShort(short[] result)
    {
        if (typeCode == VT_I2)
        {
            result[0] = BinaryConverter.readInt16(data, 0);

            return true;
        }

        result[0] = 0;
        return false;
    }

    /// 
    /// Get 4-byte integer
    /// 
    public final boolean tryGetInt(int[] result)
    {
        if (typeCode == VT_I4)
        {
            result[0] = BinaryConverter.readInt32(data, 0);

            return true;
        }

        result[0] = 0;
        return false;
    }

    public final boolean tryGetBoolean(boolean[] value)
    {
        if (typeCode == VT_BOOL)
        {
            // Of all the constructors, only the serialized-record one can yield a 2-byte payload;
            // it is read as a UInt16. Any other length is read as a UInt32 from the first 4 bytes.
            if (data.length == 2)
            {
                value[0] = BinaryConverter.readUInt16(data, 0) != 0;
            }
            else
            {
                value[0] = BinaryConverter.readUInt32(data, 0) != 0;
            }

            return true;
        }

        value[0] = false;
        return false;
    }

    public final boolean tryGetFloat(float[] result)
    {
        if (typeCode == VT_R4)
        {
            result[0] = BitConverter.toSingle(data, 0);
            return true;
        }

        result[0] = 0;
        return false;
    }

    public final boolean tryGetDouble(double[] result)
    {
        if (typeCode == VT_R8)
        {
            result[0] = BitConverter.toDouble(data, 0);

            return true;
        }

        result[0] = 0;
        return false;
    }

    public final boolean tryGetBigInteger(DateTime[] result)
    {
        // result[0] must already hold a DateTime, because it is overwritten in place. It is set to
        // the FILETIME zero point first, so a false return leaves that value there.
        DateTime.fromFileTime(0L).copyTo(result[0]);

        if (!(typeCode == VT_FILETIME))
        {
            return false;
        }

        long[] resultLong = new long[] {0};

        boolean hasFailed = !tryGetLong(resultLong);
        long val = resultLong[0];

        if (hasFailed)
            return false;

        try
        {
            // Any runtime exception from the conversion is swallowed and reported as false.
            DateTime.fromFileTime(val).copyTo(result[0]);
            return true;
        }
        catch (RuntimeException e)
        {
            ValueHelper.swallow(e);
            return false;
        }
    }

    /// 
    /// Get the raw 8-byte FILETIME value
    /// 
    public final boolean tryGetLong(long[] result)
    {
        if (typeCode == VT_FILETIME)
        {
            long uint32LowWord = BinaryConverter.readUInt32(data, 0);
            long uint32HighWord = BinaryConverter.readUInt32(data, 4);

            // The low word from bytes 0 to 3 and the high word from bytes 4 to 7 are joined: low
            // 0x00000001 with high 0x00000002 gives 0x0000000200000001.
            result[0] = (uint32HighWord << 32) | (uint32LowWord & 0xFFFFFFFFL);
            return true;
        }

        result[0] = 0;
        return false;
    }

    /// 
    /// Get string
    /// 
    public final boolean tryGetString(String[] result, int codePage)
    {
        if (typeCode == VT_LPSTR || typeCode == VT_LPWSTR)
        {
            if (typeCode == VT_LPWSTR)
            {
                // VT_LPWSTR always decodes with code page 1200, whatever the caller passes;
                // codePage only matters for VT_LPSTR.
                codePage = 1200;
            }

            try
            {
                // Decoding starts after the 4-byte length prefix. The text is then cut at the
                // first '\0', which drops the terminator and any zero padding after it.
                String resultString = Encodings.getEncoding(codePage).getString(data, 4, data.length - 4);

                int sizeWithZeroChar = resultString.length();

                int zeroIndex = StringExtensions.indexOf(resultString, '\0');

                result[0] =
                        zeroIndex < 0
                            ? resultString
                            : StringExtensions.remove(resultString, zeroIndex, sizeWithZeroChar - zeroIndex);

                return true;
            }
            catch (RuntimeException e)
            {
                ValueHelper.swallow(e);
            }
        }

        // Reached for a non-string type or after a swallowed decoding error; both cases leave an
        // empty string.
        result[0] = StringExtensions.Empty;
        return false;
    }
    
    final boolean tryGetBlob(LengthPrefixedString[] result)
    {
        if (typeCode == VT_BLOB)
        {
            result[0] = new LengthPrefixedString(data);
            return true;
        }

        result[0] = null;
        return false;
    }

    public final boolean isPrimitive()
    {
        // Every type constant except VT_BLOB counts as primitive; a raw variant built with any
        // other code does not.
        return typeCode == VT_LPSTR ||
            typeCode == VT_LPWSTR ||
            typeCode == VT_I2 ||
            typeCode == VT_I4 ||
            typeCode == VT_FILETIME ||
            typeCode == VT_BOOL ||
            typeCode == VT_R4 ||
            typeCode == VT_R8;
    }
}

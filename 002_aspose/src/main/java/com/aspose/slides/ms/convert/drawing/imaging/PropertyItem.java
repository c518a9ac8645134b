/*
 * Holds one typed image property value bound to an Encoder owner. Each constructor picks a type
 * code that matches PropertyValueType, sets count to the number of elements, and writes the
 * elements into a byte buffer from BufferUtils or FontDataSource. Multi-value and rational forms
 * pack their ints back to back, so anyone reading getData needs type and count to interpret the
 * buffer. Only the single byte, short and long constructors and the deprecated int constructor
 * also set value; the rest leave it at 0.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.internal.imaging.Encoder;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.convert.runtime.memory.BufferUtils;
import com.aspose.slides.ms.convert.text.AsciiEncoding;

public final class PropertyItem implements IDisposable {
    public PropertyItem(Encoder fvt, byte byteVal) {
        owner = fvt;
        count = 1;
        type = 1;
        data = BufferUtils.allocate(1);
        // value keeps the byte as unsigned, so a byteVal of -1 gives a value of 255, while data
        // stores the raw byte.
        value = byteVal & 255;
        BufferUtils.writeByte(data, byteVal);
    }

    public PropertyItem(Encoder fvt, byte[] byteArray) {
        owner = fvt;
        count = byteArray.length;
        type = 1;
        // The buffer size is the element size times count. An empty array gives count 0 and an
        // empty buffer.
        data = BufferUtils.allocate(1 * count);
        BufferUtils.copyBytes(byteArray, 0, data, count);
    }

    public PropertyItem(Encoder fvt, short shortVal) {
        owner = fvt;
        count = 1;
        type = 3;
        data = BufferUtils.allocate(2);
        // Unlike the byte case, the short is sign-extended, so -1 stays -1 in value.
        value = shortVal;
        BufferUtils.writeShort(data, shortVal);
    }

    public PropertyItem(Encoder fvt, short[] shortArray) {
        owner = fvt;
        count = shortArray.length;
        type = 3;
        data = BufferUtils.allocate(2 * count);
        BufferUtils.copyShorts(shortArray, 0, data, count);
    }

    public PropertyItem(Encoder fvt, long longVal) {
        owner = fvt;
        count = 1;
        type = 4;
        data = BufferUtils.allocate(4);
        // The long is cut to its low 32 bits, so 4294967297L is stored, and returned by getValue,
        // as 1.
        value = (int) longVal;
        BufferUtils.writeInt(data, (int) longVal);
    }

    public PropertyItem(Encoder fvt, long[] longArray) {
        owner = fvt;
        count = longArray.length;
        type = 4;
        data = BufferUtils.allocate(4 * count);
        // The elements pass through an int array because copyInts writes ints. Each element is
        // truncated the same way as the single long.
        int[] tempArray = new int[longArray.length];
        for (int i = 0; i < longArray.length; i++)
            tempArray[i] = (int) longArray[i];
        BufferUtils.copyInts(tempArray, 0, data, count);
    }

    public PropertyItem(Encoder fvt, String strVal) {
        owner = fvt;
        AsciiEncoding ascii7Encoding = new AsciiEncoding();
        // The buffer is sized from the encoder's byte count, so count is the number of encoded
        // bytes rather than the number of characters in strVal.
        byte[] toAscii = new byte[ascii7Encoding.getByteCount(strVal)];
        ascii7Encoding.getBytes(strVal, 0, strVal.length(), toAscii, 0);
        count = toAscii.length;
        type = 2;
        data = BufferUtils.allocate(count);
        BufferUtils.copyBytes(toAscii, 0, data, count);
    }

    public PropertyItem(Encoder fvt, byte singleVal, boolean undefinedFlag) {
        owner = fvt;
        count = 1;
        // The flag only chooses type 7 (Undefined) over type 1 (Byte). value is not set and stays
        // 0.
        if (undefinedFlag)
            type = 7;
        else
            type = 1;
        data = BufferUtils.allocate(1);
        BufferUtils.writeByte(data, singleVal);
    }

    public PropertyItem(Encoder fvt, byte[] undefinedArray, boolean undefinedFlag) {
        owner = fvt;
        count = undefinedArray.length;
        if (undefinedFlag)
            type = 7;
        else
            type = 1;
        data = BufferUtils.allocate(count);
        BufferUtils.copyBytes(undefinedArray, 0, data, count);
    }

    public PropertyItem(Encoder fvt, int num, int denom) {
        owner = fvt;
        count = 1;
        type = 5;
        data = BufferUtils.allocate(8);
        // A single rational is stored as the numerator followed by the denominator: 8 bytes with
        // count 1.
        int[] temp = new int[2];
        temp[0] = num;
        temp[1] = denom;
        BufferUtils.copyInts(temp, 0, data, temp.length);
    }

    public PropertyItem(Encoder fvt, int[] num1, int[] den1) {
        // Mismatched lengths are rejected before any field is set.
        if (num1.length != den1.length)
            throw new ArgumentException("Invalid parameter used.");
        owner = fvt;
        count = num1.length;
        type = 5;
        // With count 3 the buffer is 24 bytes. Rational i has its numerator at byte 8i and its
        // denominator at 8i+4, so the last pair sits at 16 and 20.
        data = BufferUtils.allocate(count * 4 * 2);
        // each rational takes two consecutive 4-byte values
        for (int i = 0; i < count; i++) {
            BufferUtils.writeIntAt(data, (i * 2) * 4, num1[i]);
            BufferUtils.writeIntAt(data, (i * 2 + 1) * 4, den1[i]);
        }
    }

    // 0x00000006
    public PropertyItem(Encoder fvt, long num1, long den1) {
        owner = fvt;
        count = 1;
        type = 6;
        data = BufferUtils.allocate(8);
        int[] temp = new int[2];
        // Both parts are truncated to int, as in the long constructors above.
        temp[0] = (int) num1;
        temp[1] = (int) den1;
        BufferUtils.copyInts(temp, 0, data, temp.length);
    }

    public PropertyItem(Encoder fvt, long[] num1, long[] den1) {
        if (num1.length != den1.length)
            throw new ArgumentException("Invalid parameter used.");
        owner = fvt;
        count = num1.length;
        type = 6;
        data = BufferUtils.allocate(count * 4 * 2);
        {
            FontDataSource __dst = this.data;
            for (int i = 0; i < count; i++) {
                BufferUtils.writeIntAt(__dst, (i * 2) * 4, (int) num1[i]);
                BufferUtils.writeIntAt(__dst, (i * 2 + 1) * 4, (int) den1[i]);
            }
        }
    }

    public PropertyItem(Encoder fvt, int count, int type, int size) {
        owner = fvt;
        // Count, type and size are taken as given, with no check that they agree. The buffer comes
        // from FontDataSource.create instead of BufferUtils.allocate.
        data = FontDataSource.create(size);
        this.count = count;
        this.type = type;
    }

    public PropertyItem(Encoder fvt, int index, int size, int count, int type) {
        owner = fvt;
        // The parameters named count and type become the third and fourth ints of the 16-byte
        // data. The fields themselves are fixed at count 1 and type 8.
        this.count = 1;
        this.type = 8;
        this.data = BufferUtils.allocate(16);
        BufferUtils.copyInts(new int[]{index, size, count, type}, 0, data, 4);
    }

    public PropertyItem(Encoder fvt, int[] index, int[] size, int[] count, int[] type) {
        // Together the three comparisons require all four arrays to have the same length, so
        // count.length below equals index.length.
        if ((index.length != size.length) || (count.length != type.length) || (index.length != count.length))
            throw new ArgumentException("Invalid parameter used.");
        owner = fvt;
        this.count = index.length;
        this.type = 8;
        // With 2 entries this is 32 bytes, and entry 1 writes index, size, count and type at bytes
        // 16, 20, 24 and 28.
        this.data = BufferUtils.allocate(count.length * 4 * 4);

        {
            FontDataSource __dst = this.data;
            // each entry takes four consecutive 4-byte values
            for (int i = 0; i < this.count; i++) {
                BufferUtils.writeIntAt(__dst, (i * 4) * 4, index[i]);
                BufferUtils.writeIntAt(__dst, (i * 4 + 1) * 4, size[i]);
                BufferUtils.writeIntAt(__dst, (i * 4 + 2) * 4, count[i]);
                BufferUtils.writeIntAt(__dst, (i * 4 + 3) * 4, type[i]);
            }
        }
    }

    private int count;
    private int type;
    private int value;
    private FontDataSource data;

    private PropertyItem() {
    }

    @Deprecated
    public PropertyItem(Encoder fvt, int value) {
        owner = fvt;
        count = 1;
        type = 1;
        this.value = value;
    }

    private Encoder owner;

    public Encoder getOwner() {
        return owner;
    }

    public void setOwner(Encoder value) {
        owner = value;
    }

    @Deprecated
    public int getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same field as getType.
     */
    public int getTypeId() {
        return type;
    }

    FontDataSource getData() {
        return data;
    }

    private void release(boolean disposing) {
    }

    @Override
    public void dispose() {
        release(true);
    }
}

package com.aspose.slides.records;

/**
 * Complex Office Drawing property holding an array: a 6-byte head (element count, allocated
 * count and element size, 16 bits each, little-endian) and then the elements. An element size of
 * 0xFFF0 stands for 4-byte elements.
 */
public class EscherArrayProperty extends BinaryRecord
{
    private static final int HEAD_SIZE = 6;

    /**
     * A property of the given data size, filled later from the stream.
     */
    public EscherArrayProperty(int propertyId, int size)
    {
        super(propertyId, size);
    }

    /**
     * An array of count zero elements of elementSize bytes each.
     */
    public EscherArrayProperty(int propertyId, int count, int elementSize)
    {
        super(propertyId, HEAD_SIZE + count * (elementSize == 0xFFF0 ? 4 : elementSize));
        putUInt16(0, count);
        putUInt16(2, count);
        putUInt16(4, elementSize);
    }

    /**
     * Number of elements, from the head; 0 when the data is shorter than the head.
     */
    public int getElementCount()
    {
        return data.length < HEAD_SIZE ? 0 : getUInt16(0);
    }

    /**
     * Size of one element in bytes.
     */
    public int getElementSize()
    {
        if (data.length < HEAD_SIZE)
        {
            return 0;
        }
        int size = getUInt16(4);
        return size == 0xFFF0 ? 4 : size;
    }

    /**
     * The element at index, read little-endian and unsigned.
     */
    public long getElement(int index)
    {
        int size = getElementSize();
        int offset = elementOffset(index, size);
        long value = 0;
        for (int i = size - 1; i >= 0; i--)
        {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Stores the low bytes of value at index, little-endian.
     */
    public void setElement(int index, long value)
    {
        int size = getElementSize();
        int offset = elementOffset(index, size);
        for (int i = 0; i < size; i++)
        {
            data[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private int elementOffset(int index, int size)
    {
        if (index < 0 || index >= getElementCount() || HEAD_SIZE + (index + 1) * size > data.length)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("index");
        }
        return HEAD_SIZE + index * size;
    }

    private int getUInt16(int offset)
    {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    private void putUInt16(int offset, int value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }
}

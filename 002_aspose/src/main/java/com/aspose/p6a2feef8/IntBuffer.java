/*
 * Stores ints in an array with a position, a limit and a capacity. Put and get calls advance the
 * position, remaining is limit minus position, and put methods return the buffer for chaining.
 * flip makes written data readable, wrap views an existing array without copying, and compact
 * removes the element just before position.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class IntBuffer
{
    private int capacity;
    private int[] array;
    private int position;
    private int limit;

    private IntBuffer(int capacity)
    {
        this.capacity = 0;
        this.position = 0;
        this.capacity = capacity;
        limit = capacity;
        array = new int[capacity];
    }

    public static IntBuffer allocate(int capacity)
    {
        return new IntBuffer(capacity);
    }

    public int getPosition()
    {
        return position;
    }

    public int getCapacity()
    {
        return capacity;
    }

    public void rewind()
    {
        position = 0;
    }

    public IntBuffer putInt(int value)
    {
        array[position++] = value;
        return this;
    }

    public IntBuffer putArray(int[] branches)
    {
        putRange(branches, 0, branches.length);
        return this;
    }

    public IntBuffer putIntAt(int index, int value)
    {
        setPosition(index);
        putInt(value);
        return this;
    }

    public IntBuffer putRange(int[] values, int index, int length)
    {
        ArrayBase.copyArray(ArrayBase.wrap(values), index, ArrayBase.wrap(array), position, length);
        position += length;
        return this;
    }

    public IntBuffer putBuffer(IntBuffer value)
    {
        // Copies value's remaining ints and drains value by moving its position to its limit.
        int count = value.getRemaining();
        ArrayBase.copyArray(
            ArrayBase.wrap(value.array), value.position, ArrayBase.wrap(array), position, count);
        value.position = value.limit;
        position += count;
        return this;
    }

    public int getInt()
    {
        return array[position++];
    }

    public int getIntAt(int index)
    {
        setPosition(index);
        return getInt();
    }

    public IntBuffer getRange(int[] values, int index, int length)
    {
        // Fills values[index] through values[index + length - 1] from consecutive reads, advancing
        // position by length.
        for (int j = index; j < index + length; j++)
            values[j] = getInt();

        return this;
    }

    public void stepBack()
    {
        position--;
    }

    public void setPosition(int value)
    {
        position = value;
    }

    public int getRemaining()
    {
        return limit - getPosition();
    }

    public int available()
    {
        return getRemaining();
    }

    public void setLimit(int value)
    {
        limit = value;

        // Clamps position to the new limit so remaining can't go negative.
        if (position > limit)
            position = limit;
    }

    public int getLimit()
    {
        return limit;
    }

    public void compact()
    {
        // Copies into a new array one shorter, skipping index position - 1: with capacity 5 and
        // position 3, indexes 0, 1, 3 and 4 survive, and position, limit and capacity each fall by
        // one.
        int[] values = new int[capacity - 1];
        ArrayBase.copyArray(ArrayBase.wrap(array), 0, ArrayBase.wrap(values), 0, getPosition() - 1);
        ArrayBase.copyArray(ArrayBase.wrap(array), getPosition(), ArrayBase.wrap(values),
            getPosition() - 1, capacity - getPosition());
        position--;
        limit--;
        capacity--;
        array = values;
    }

    public boolean hasRemaining()
    {
        return getRemaining() > 0;
    }

    public void flip()
    {
        // After writing n ints from 0, limit becomes n and position 0, so those ints can be read
        // back.
        limit = position;
        position = 0;
    }

    // shares the given array instead of copying it
    public static IntBuffer wrap(int[] index, int position, int length)
    {
        // Capacity is the full array length while position and limit cover only the given range:
        // with a 10-element array, wrap(a, 2, 3) reads indexes 2 to 4.
        IntBuffer buf = new IntBuffer(index.length);
        buf.array = index;
        buf.position = position;
        buf.limit = position + length;
        return buf;

    }

    public int[] getArray()
    {
        return array;
    }

    @Override
    public String toString()
    {
        int[] trimmed = new int[getRemaining()];
        ArrayBase
            .copyArray(ArrayBase.wrap(array), getPosition(), ArrayBase.wrap(trimmed), 0, trimmed.length);
        StringBuilder sb = new StringBuilder();

        // Lists every element of the backing array, separated by commas, whatever the position and
        // limit.
        for (int i = 0; i < array.length; i++)
        {
            sb.appendInt(array[i]);
            if (i != array.length - 1)
                sb.appendString(", ");
        }

        return sb.toString();
    }
}

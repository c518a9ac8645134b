/*
 * Keeps characters in a fixed array with a movable position and a limit. Put and get calls work at
 * the position and advance it, and remaining is limit minus position. As a CharSource, length is
 * the remaining count and charAt moves the position. Sub-buffers share the backing array, so
 * writes through one show in the other.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;

public class CharBuffer implements CharSource
{
    private int capacity;
    private char[] buffer;
    private int position;
    private int limit;

    private CharBuffer(int capacity)
    {
        this.capacity = 0;
        this.position = 0;
        this.capacity = capacity;
        limit = capacity;
        buffer = new char[capacity];
        position = 0;
    }

    public static CharBuffer allocate(int capacity)
    {
        return new CharBuffer(capacity);
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int value)
    {
        position = value;
    }

    public int getCapacity()
    {
        return capacity;
    }

    public void rewind()
    {
        position = 0;
    }

    public void putChar(char value)
    {
        buffer[position++] = value;
    }

    public void putCharAt(int index, char value)
    {
        // Leaves position at index + 1, so a following putChar writes the next slot.
        setPosition(index);
        putChar(value);
    }

    public void putChars(char[] values, int offset, int count)
    {
        ArrayBase.copyArray(ArrayBase.wrap(values), offset, ArrayBase.wrap(buffer), position, count);
        position += count;
    }

    public void putBuffer(CharBuffer cb)
    {
        // Copies all of cb's remaining chars and drains cb by moving its position to its limit.
        int count = cb.getRemaining();
        ArrayBase.copyArray(
            ArrayBase.wrap(cb.buffer), cb.position, ArrayBase.wrap(buffer), position, count);
        cb.position = cb.limit;
        position += count;
    }

    public char getChar()
    {
        return buffer[position++];
    }

    public char getCharAt(int index)
    {
        setPosition(index);
        return getChar();
    }

    public void stepBack()
    {
        position--;
    }

    public int getRemaining()
    {
        return limit - getPosition();
    }

    @Override
    public int length()
    {
        return getRemaining();
    }

    // advances the position by the given offset and reads the char there
    @Override
    public char charAt(int index)
    {
        position += index;
        return buffer[position];
    }

    public CharSource subView(int start, int count)
    {
        return subBuffer(start, count);
    }

    // shares the backing array with this buffer
    public CharBuffer subBuffer(int start, int count)
    {
        CharBuffer cb = new CharBuffer(capacity);
        cb.buffer = buffer;
        // start and count are both offsets from the current position: at position 10, subBuffer(2,
        // 5) covers indexes 12 to 14 and has 3 remaining.
        cb.position = getPosition() + start;
        cb.limit = getPosition() + count;
        return cb;
    }

    public void setLimit(int value)
    {
        limit = value;
        // Clamps position so remaining never goes negative after the limit shrinks.
        if (position > limit)
            position = limit;
    }

    public int getLimit()
    {
        return limit;
    }

    public void compact()
    {
        // Shifts the remaining chars one slot left over the char just before position: with abcde,
        // position 2 and limit 5, the array becomes acdee, position 1 and limit 4, while the array
        // length stays the same.
        char[] buf = new char[getRemaining()];
        ArrayBase.copyArray(ArrayBase.wrap(buffer), getPosition(), ArrayBase.wrap(buf), 0, buf.length);
        position--;
        ArrayBase.copyArray(ArrayBase.wrap(buf), 0, ArrayBase.wrap(buffer), getPosition(), buf.length);
        limit--;
        capacity--;
    }

    public boolean hasRemaining()
    {
        return getRemaining() > 0;
    }

    public String asString()
    {
        // Builds the string from the whole backing array, ignoring position and limit.
        return StringHelper.newString((buffer));

    }

    @Override
    public CharSource slice(int start, int end)
    {
        return subBuffer(start, end);
    }
}

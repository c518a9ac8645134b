package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Reads the binary data of a Type 1 charstring or subroutine: "RD " (or "-| ") followed by as
 * many bytes as the number before it says. The number is taken from the parent's stack when the
 * node starts. The bytes are kept as they are (still encrypted).
 */
class Type1FontParser2 extends ParsedTable implements QuantifiedNode
{
    private int count;
    private int limit = Integer.MIN_VALUE;
    private ByteBuffer data;
    private byte[] result;

    public Type1FontParser2(BinaryBlock source, ParsedTable parent)
    {
        super(source, parent);
        // Checked before the first byte, so a length of 0 reads nothing.
        setDone(true);
        startMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("RD "),
            EncodingHolder.getDefault().getBytes("-| ") };
        endMarkers = new byte[0][];
    }

    /**
     * Gets the bytes read.
     */
    public byte[] attachChildren()
    {
        return result;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int value)
    {
        count = value;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int value)
    {
        limit = value;
    }

    /**
     * Binary data of any length may follow, even none.
     */
    public int getMinCount()
    {
        return 0;
    }

    @Override
    public void reset()
    {
        data = new ByteBuffer();
        super.reset();
    }

    @Override
    protected void recordPosition(int position)
    {
        data.write(input[position]);
        super.recordPosition(position);
    }

    @Override
    protected byte[] findMatch(int position, int[] end)
    {
        // Ends once as many bytes were read as the length said; end is the last byte read.
        if (count >= limit)
        {
            end[0] = position - 1;
            return new byte[0];
        }
        end[0] = -1;
        return null;
    }

    @Override
    protected void notifyExit()
    {
        result = new byte[data.getLength()];
        System.arraycopy(data.getBytes(), 0, result, 0, data.getLength());
        super.notifyExit();
    }
}

package com.aspose.slides.records;

/**
 * A time variant of the float kind (tag 2) with its 4-byte IEEE value, such as the progress of
 * an effect behavior (instance 2 of its variants).
 */
public class MediaTarget extends ByteValueAtom
{
    private Float value;

    public MediaTarget()
    {
        setHeaderValue(2);
        setData(new byte[4]);
    }

    @Override
    protected void parseValue()
    {
        byte[] data = getData();
        int bits = (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24;
        value = Float.intBitsToFloat(bits);
    }
}

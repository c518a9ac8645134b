package com.aspose.slides.records;

/**
 * A record whose data is a byte array holding a zip package (the round-trip atoms and the
 * drawing markup blob of a shape), with the entries of that package read from the bytes.
 */
public interface ByteArrayHolder
{
    byte[] getData();

    void setData(byte[] value);

    /**
     * The bytes of the package; the same array as getData.
     */
    default byte[] getBytes()
    {
        return getData();
    }

    default void setBytes(byte[] value)
    {
        setData(value);
    }

    /**
     * The entries of the package held in the bytes, kept in step with them.
     */
    FilteredItemList getBinding();
}

package com.aspose.opentype;

/**
 * The bytes a Type 1 font file or a metrics file is parsed from, with how its encrypted part is
 * stored: as hexadecimal text ("compressed", as in a PFA file) or as binary segments (as in a PFB
 * file), and the number of random bytes that start each charstring (lenIV, 4 unless the Private
 * dictionary says otherwise).
 */
public class BinaryBlock
{
    private byte[] data;
    private boolean compressed;
    private int wordSize = 4;

    public BinaryBlock()
    {
    }

    public BinaryBlock(byte[] data)
    {
        this.data = data;
    }

    /**
     * Gets the bytes being parsed.
     */
    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] value)
    {
        data = value;
    }

    /**
     * Gets whether the encrypted part is stored as hexadecimal text.
     */
    public boolean isCompressed()
    {
        return compressed;
    }

    public void setCompressed(boolean value)
    {
        compressed = value;
    }

    /**
     * Gets the number of random bytes at the start of each charstring (lenIV).
     */
    public int getWordSize()
    {
        return wordSize;
    }

    public void setWordSize(int value)
    {
        wordSize = value;
    }
}

package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Reads the binary data of a Type 1 charstring or subroutine: "RD " (or "-| ") followed by as
 * many bytes as the number before it says. The number is taken from the parent's stack when the
 * node starts. The bytes are decrypted with the charstring key (4330) and the lenIV random bytes
 * they start with are dropped; a lenIV of -1 means the bytes are not encrypted.
 */
class ProcedureParser extends ParsedTable implements QuantifiedNode
{
    private int count;
    private int limit = Integer.MIN_VALUE;
    private ByteBuffer data;
    private byte[] procedure;

    public ProcedureParser(BinaryBlock source, ParsedTable parent)
    {
        super(source, parent);
        // Checked before the first byte, so a length of 0 reads nothing.
        setDone(true);
        startMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("RD "),
            EncodingHolder.getDefault().getBytes("-| ") };
        endMarkers = new byte[0][];
    }

    /**
     * Gets the decrypted bytes read, without the lenIV random bytes.
     */
    public byte[] getProcedure()
    {
        return procedure;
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
        procedure = decrypt(data.getBytes(), data.getLength(), getSource().getWordSize());
        super.notifyExit();
    }

    private static byte[] decrypt(byte[] bytes, int length, int lenIV)
    {
        if (lenIV < 0)
        {
            byte[] plain = new byte[length];
            System.arraycopy(bytes, 0, plain, 0, length);
            return plain;
        }
        Type1Cipher cipher = new Type1Cipher(Type1Cipher.CipherMode.CHARSTRING);
        byte[] plain = new byte[Math.max(0, length - lenIV)];
        for (int i = 0; i < length; i++)
        {
            byte b = cipher.decrypt(bytes[i]);
            if (i >= lenIV)
            {
                plain[i - lenIV] = b;
            }
        }
        return plain;
    }
}

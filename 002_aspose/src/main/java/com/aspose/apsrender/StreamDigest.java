/*
 * Identifies a FontSource stream by its length and a lowercase hex string of all its bytes.
 * Equality checks the hash and length first and only then compares the two streams 8 bytes at a
 * time. hashCode uses the same two fields, so objects that are equal hash alike. Both the
 * constructor and each comparison move the stream position, so one stream should not be shared
 * with readers that expect a fixed position.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.utils.StreamUtils;

public class StreamDigest
{
    private static final int BLOCK_SIZE = 8;
    private int length;

    public boolean contentEquals(StreamDigest other)
    {
        if (TypeUtil.referenceEquals(null, other))
            return false;
        if (TypeUtil.referenceEquals(this, other))
            return true;
        // Cheap string and length checks come first, so the byte-by-byte stream comparison runs
        // only when they agree.
        return TypeUtil.areEqual(other.hexHash, this.hexHash) && other.length == this.length
                && this.streamsEqual(other.stream, this.stream);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (TypeUtil.referenceEquals(null, obj))
            return false;
        if (TypeUtil.referenceEquals(this, obj))
            return true;
        // Requires the exact runtime type, so a subclass instance never equals a StreamDigest.
        if (TypeUtil.getType(obj) != TypeConverter.typeOf(StreamDigest.class))
            return false;
        return this.contentEquals((StreamDigest) obj);
    }

    @Override
    public int hashCode()
    {
        // 397 is a fixed multiplier that mixes hash and length; a null hash contributes 0.
        return ((this.hexHash != null ? this.hexHash.hashCode() : 0) * 397) ^ this.length;
    }

    public static boolean equal(StreamDigest l, StreamDigest r)
    {
        return TypeUtil.areEqual(l, r);
    }

    public static boolean notEqual(StreamDigest l, StreamDigest r)
    {
        return !TypeUtil.areEqual(l, r);
    }

    private String hexHash;
    private FontSource stream;

    /**
     * Rewinds before reading the length and hashing; computeHexHash rewinds again afterwards, and
     * the stream is kept for later comparisons.
     */
    public StreamDigest(FontSource stream)
    {

        stream.seek(0, 0);
        this.length = (int) stream.getLength();
        this.hexHash = computeHexHash(stream);
        this.stream = stream;
    }

    protected String computeHexHash(FontSource stream)
    {
        byte[] data = StreamUtils.readAll(stream);
        stream.seek(0, 0);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ArrayBase.wrap(data).getLength(); i++)
            result.append(ByteHelper.format(data[i], "x2"));
        return result.toString();
    }

    protected boolean streamsEqual(FontSource s1, FontSource s2)
    {
        s1.seek(0, 0);
        s2.seek(0, 0);


        // Example: a 16-byte stream gives 2 blocks, each compared as one 64-bit value.
        int blockCount = (int) MathHelper.ceiling(s1.getLength() / (double) BLOCK_SIZE);
        byte[] data1 = new byte[BLOCK_SIZE];
        byte[] data2 = new byte[BLOCK_SIZE];

        int i = 0;
        for (; i < blockCount; i++)
        {
            s1.read(data1, 0, BLOCK_SIZE);
            s2.read(data2, 0, BLOCK_SIZE);
            if (ByteConverter.toInt64(data1, 0) != ByteConverter.toInt64(data2, 0))
            {
                return false;
            }
        }
        for (; i < s1.getLength(); i++)
        {
            if (s1.readByte() != s2.readByte())
            {
                return false;
            }
        }
        return true;
    }
}

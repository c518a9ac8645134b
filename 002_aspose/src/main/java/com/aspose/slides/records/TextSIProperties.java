package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Special information of a text run (the special-info exception of the binary format): a 32-bit
 * mask, then the spelling flags, language, alternate language, right-to-left flag, the 4-bit run id
 * of the extension formatting and the smart tag indexes, each only when the mask gives it.
 */
public class TextSIProperties
{
    private static final int SPELL = 0x1;
    private static final int LANG = 0x2;
    private static final int ALT_LANG = 0x4;
    private static final int PP10_EXT = 0x20;
    private static final int BIDI = 0x40;
    private static final int SMART_TAG = 0x200;
    private static final int OTHER_BITS = ~(SPELL | LANG | ALT_LANG | PP10_EXT | BIDI | SMART_TAG);

    private ErrorFlags errorFlags;
    private Integer language;
    private Integer alternateLanguage;
    private Integer bidi;
    /**
     * The low 4 bits are the run id; the other 28 bits are kept as read.
     */
    private Long runId;
    private int[] smartTags;
    private int otherMaskBits;

    /**
     * The spelling state of the text (error, clean, grammar); null removes it.
     */
    public void setErrorFlags(ErrorFlags value)
    {
        errorFlags = value;
    }

    /**
     * The 4-bit id of the run in the extension formatting of the text (1 to 15); the other bits
     * of the field are cleared.
     */
    public void setCount(long value)
    {
        runId = value & 0xF;
    }

    /**
     * True when no property is given.
     */
    public boolean isEmpty()
    {
        return getMask() == 0;
    }

    int getMask()
    {
        int mask = otherMaskBits;
        if (errorFlags != null) mask |= SPELL;
        if (language != null) mask |= LANG;
        if (alternateLanguage != null) mask |= ALT_LANG;
        if (runId != null) mask |= PP10_EXT;
        if (bidi != null) mask |= BIDI;
        if (smartTags != null) mask |= SMART_TAG;
        return mask;
    }

    public void readFields(BinaryReader reader)
    {
        int mask = reader.readInt32();
        otherMaskBits = mask & OTHER_BITS;
        errorFlags = (mask & SPELL) != 0 ? new ErrorFlags(reader) : null;
        language = (mask & LANG) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        alternateLanguage = (mask & ALT_LANG) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        bidi = (mask & BIDI) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        runId = (mask & PP10_EXT) != 0 ? Long.valueOf(reader.readUInt32()) : null;
        smartTags = null;
        if ((mask & SMART_TAG) != 0)
        {
            int count = reader.readInt32();
            smartTags = new int[count];
            for (int i = 0; i < count; i++)
            {
                smartTags[i] = reader.readInt32();
            }
        }
    }

    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(getMask());
        if (errorFlags != null) errorFlags.writeFields(writer);
        if (language != null) writer.writeUInt16(language & 0xFFFF);
        if (alternateLanguage != null) writer.writeUInt16(alternateLanguage & 0xFFFF);
        if (bidi != null) writer.writeUInt16(bidi & 0xFFFF);
        if (runId != null) writer.writeUInt32(runId);
        if (smartTags != null)
        {
            writer.writeInt32(smartTags.length);
            for (int i = 0; i < smartTags.length; i++)
            {
                writer.writeInt32(smartTags[i]);
            }
        }
    }

    /**
     * The number of bytes writeFields writes.
     */
    public int getSize()
    {
        int size = 4;
        if (errorFlags != null) size += errorFlags.getSize();
        if (language != null) size += 2;
        if (alternateLanguage != null) size += 2;
        if (bidi != null) size += 2;
        if (runId != null) size += 4;
        if (smartTags != null) size += 4 + 4 * smartTags.length;
        return size;
    }

    /**
     * True when both give the same properties with the same values.
     */
    public boolean equalsProps(TextSIProperties other)
    {
        if (other == null || getMask() != other.getMask())
        {
            return false;
        }
        if (errorFlags != null && !errorFlags.sameFlags(other.errorFlags))
        {
            return false;
        }
        return eq(language, other.language) && eq(alternateLanguage, other.alternateLanguage)
                && eq(bidi, other.bidi) && eq(runId, other.runId)
                && java.util.Arrays.equals(smartTags, other.smartTags);
    }

    private static boolean eq(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}

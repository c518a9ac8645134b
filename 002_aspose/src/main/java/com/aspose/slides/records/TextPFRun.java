package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A paragraph run of a style atom: the number of characters it covers (32-bit), the indent level
 * (16-bit) and the paragraph formatting of those characters.
 */
public class TextPFRun
{
    private long length;
    private int level;
    private ParagraphProperties props = new ParagraphProperties();

    /**
     * The number of characters covered, as an unsigned 32-bit value.
     */
    public long getLength()
    {
        return length;
    }

    public void setLength(long value)
    {
        length = value & 0xFFFFFFFFL;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int value)
    {
        level = value & 0xFFFF;
    }

    public ParagraphProperties getProps()
    {
        return props;
    }

    public void read(BinaryReader reader)
    {
        length = reader.readUInt32();
        level = reader.readUInt16();
        props = new ParagraphProperties();
        props.readFields(reader);
    }

    public void write(CipherOutputStream writer)
    {
        writer.writeUInt32(length);
        writer.writeUInt16(level);
        props.writeFields(writer);
    }

    public int getSize()
    {
        return 6 + props.getSize();
    }

    /**
     * True when the other run has the same level and formatting; the lengths are not compared.
     */
    public boolean isSameAs(TextPFRun other)
    {
        return other != null && level == other.level && props.sameProperties(other.props);
    }
}

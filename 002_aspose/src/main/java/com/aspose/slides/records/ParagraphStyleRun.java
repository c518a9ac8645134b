package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A character run of a style atom: the number of characters it covers (32-bit) and the character
 * formatting of those characters.
 */
public class ParagraphStyleRun
{
    private long length;
    private CharacterProperties props = new CharacterProperties();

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

    public CharacterProperties getProps()
    {
        return props;
    }

    public void read(BinaryReader reader)
    {
        length = reader.readUInt32();
        props = new CharacterProperties();
        props.readFields(reader);
    }

    public void write(CipherOutputStream writer)
    {
        writer.writeUInt32(length);
        props.writeFields(writer);
    }

    public int getSize()
    {
        return 4 + props.getSize();
    }

    /**
     * True when the other run has the same formatting; the lengths are not compared.
     */
    public boolean isSameAs(ParagraphStyleRun other)
    {
        return other != null && props.sameProperties(other.props);
    }
}

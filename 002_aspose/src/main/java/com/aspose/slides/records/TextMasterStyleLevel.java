package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * One indent level of a master text style: the paragraph and then the character formatting. For
 * the text types from 5 on (centre body and title, half and quarter body) the level number comes
 * first as a 16-bit value.
 */
public class TextMasterStyleLevel
{
    private int level;
    private ParagraphProperties paragraphProperties = new ParagraphProperties();
    private CharacterProperties characterProperties = new CharacterProperties();

    public TextMasterStyleLevel()
    {
    }

    public TextMasterStyleLevel(int level)
    {
        this.level = level;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int value)
    {
        level = value;
    }

    public ParagraphProperties getParagraphProperties()
    {
        return paragraphProperties;
    }

    public CharacterProperties getCharacterProperties()
    {
        return characterProperties;
    }

    /**
     * The character formatting of the level.
     */
    public CharacterProperties getProperties()
    {
        return characterProperties;
    }

    /**
     * Reads the level of a style atom whose text type (header instance) is given.
     */
    void read(BinaryReader reader, short textType)
    {
        if (hasLevelNumber(textType))
        {
            level = reader.readUInt16();
        }
        paragraphProperties = new ParagraphProperties();
        paragraphProperties.readFields(reader);
        characterProperties = new CharacterProperties();
        characterProperties.readFields(reader);
    }

    /**
     * Writes the level at the given position of a style atom whose text type is given; the
     * position is written as the level number.
     */
    void write(CipherOutputStream writer, int index, short textType)
    {
        if (hasLevelNumber(textType))
        {
            writer.writeUInt16(index & 0xFFFF);
        }
        paragraphProperties.writeFields(writer);
        characterProperties.writeFields(writer);
    }

    int getSize(short textType)
    {
        return (hasLevelNumber(textType) ? 2 : 0) + paragraphProperties.getSize() + characterProperties.getSize();
    }

    /**
     * Takes every paragraph and character property the other level gives; the others are kept.
     */
    void updateFrom(TextMasterStyleLevel other)
    {
        paragraphProperties.updateFrom(other.paragraphProperties);
        characterProperties.updateFrom(other.characterProperties);
    }

    private static boolean hasLevelNumber(short textType)
    {
        return textType >= 5;
    }
}

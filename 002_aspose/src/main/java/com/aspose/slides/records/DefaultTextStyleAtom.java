package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The default character formatting atom of the document text information (record type 0x0FA4):
 * a character formatting exception that applies where nothing else gives a value.
 */
public class DefaultTextStyleAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FA4;

    private CharacterProperties properties = new CharacterProperties();

    public DefaultTextStyleAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }

    /**
     * Gives every character property its default: plain style, the first font for every font
     * slot, 18 points, the text color of the color scheme and no offset.
     */
    public void setDefaults()
    {
        properties = new CharacterProperties();
        properties.setBold((byte) 0);
        properties.setItalic((byte) 0);
        properties.setUnderline((byte) 0);
        properties.setShadow((byte) 0);
        properties.setFehint((byte) 0);
        properties.setKumi((byte) 0);
        properties.setEmboss((byte) 0);
        properties.setFontRef(0);
        properties.setOldEastAsianFontRef(0);
        properties.setAnsiFontRef(0);
        properties.setSymbolFontRef(0);
        properties.setFontSize((short) 18);
        properties.setColor(new ColorIndexStruct(0x01000000L));
        properties.setPosition((short) 0);
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        properties = new CharacterProperties();
        properties.readFields(reader);
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        properties.writeFields(writer);
    }

    @Override
    public int getRecordSize()
    {
        return properties.getSize();
    }
}

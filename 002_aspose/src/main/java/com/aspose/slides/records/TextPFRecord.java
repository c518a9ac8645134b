package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The default paragraph formatting atom of the document text information (record type
 * 0x0FA5): a paragraph formatting exception that applies where nothing else gives a value.
 */
public class TextPFRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FA5;

    private ParagraphProperties properties = new ParagraphProperties();

    public TextPFRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }

    public ParagraphProperties getProps()
    {
        return properties;
    }

    /**
     * Gives every paragraph property its default: no bullet (a round bullet in the first font
     * at full size in the scheme color when one is shown), left aligned, single spacing, no
     * margins, a default tab every half inch and wrapping on.
     */
    public void setDefaults()
    {
        properties = new ParagraphProperties();
        properties.setHasBullet((byte) 0);
        properties.setBulletHasFont((byte) 0);
        properties.setBulletHasColor((byte) 0);
        properties.setBulletHasSize((byte) 0);
        properties.setBulletChar((short) 0x2022);
        properties.setBulletFontRef(0);
        properties.setBulletSize((short) 100);
        properties.setBulletColor(new ColorIndexStruct(0x01000000L));
        properties.setAlignment(0);
        properties.setLineSpacing((short) 100);
        properties.setSpaceBefore((short) 0);
        properties.setSpaceAfter((short) 0);
        properties.setLeftMargin((short) 0);
        properties.setIndent((short) 0);
        properties.setDefaultTabSize((short) 576);
        properties.setTabStops(new TabStopList());
        properties.setFontAlign(0);
        properties.setCharWrap((byte) 1);
        properties.setWordWrap((byte) 1);
        properties.setOverflow((byte) 1);
        properties.setTextDirection(0);
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        properties = new ParagraphProperties();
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

/*
 * Bundles paragraph, character and ruler properties for one style level and reads, writes and
 * sizes them as one unit, always in that paragraph, character, ruler order.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class TextStyleEntry implements ColorProvider
{
    private ParagraphProperties paragraphStyle = new ParagraphProperties();

    /**
     * The getters return the held objects, so changes made through them show up in the next write.
     */
    public ParagraphProperties getParagraphStyle()
    {
        return paragraphStyle;
    }

    private CharacterProperties characterStyle = new CharacterProperties();

    public CharacterProperties getCharacterStyle()
    {
        return characterStyle;
    }

    private TextSIProperties rulerStyle = new TextSIProperties();

    public TextSIProperties getRulerStyle()
    {
        return rulerStyle;
    }

    public TextStyleEntry()
    {
    }

    void readStyles(BinaryReader reader)
    {
        paragraphStyle.readFields(reader);
        characterStyle.readFields(reader);
        rulerStyle.readFields(reader);
    }

    void writeStyles(CipherOutputStream writer)
    {
        paragraphStyle.writeFields(writer);
        characterStyle.writeFields(writer);
        rulerStyle.writeFields(writer);
    }

    int getStylesSize()
    {
        // The entry's byte size is the sum of the three parts; TextStyleListAtom uses it to count
        // down the body length.
        return paragraphStyle.getSize() + characterStyle.getSize() + rulerStyle.getSize();
    }

    /**
     * Returns false at the first part that differs; all three must match for a true result.
     */
    public boolean sameStyles(TextStyleEntry entry)
    {
        if (!paragraphStyle.sameProperties(entry.getParagraphStyle()))
            return false;
        if (!characterStyle.sameProperties(entry.getCharacterStyle()))
            return false;
        if (!rulerStyle.equalsProps(entry.getRulerStyle()))
            return false;
        return true;
    }
}

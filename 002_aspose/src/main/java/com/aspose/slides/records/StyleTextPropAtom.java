/*
 * Holds the formatting runs for a text block: paragraph runs followed by character runs, each run
 * covering a count of characters. readFields decodes both lists from one stream and checks that
 * each list's lengths add up to the text length plus one. writeFields emits them in the same
 * order, and getRecordSize sums their sizes. mergeRuns shrinks each list by folding neighbouring
 * runs that compare equal.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class StyleTextPropAtom extends ParentRecord
{
    public static final int recordType = 0xFA1;

    /**
     * readFields takes the text length and text from getRecord(), so that source must be available
     * before reading.
     */
    public StyleTextPropAtom(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(StyleTextPropAtom.recordType);
    }


    /**
     * Each list starts with one default run, so a new atom already writes one paragraph run and
     * one character run.
     */
    private TextPFRun[] paragraphRuns = new TextPFRun[] {new TextPFRun()};

    public TextPFRun[] getParagraphRuns()
    {
        return this.paragraphRuns;
    }

    public void setParagraphRuns(TextPFRun[] value)
    {
        this.paragraphRuns = value;
    }

    private ParagraphStyleRun[] characterRuns = new ParagraphStyleRun[] {new ParagraphStyleRun()};

    public ParagraphStyleRun[] getCharacterRuns()
    {
        return this.characterRuns;
    }

    public void setCharacterRuns(ParagraphStyleRun[] value)
    {
        this.characterRuns = value;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        // These are byte bounds: end is the body length and startPos marks where the body began,
        // so the loops can stop once the body is used up.
        long end = getHeader().getLength();
        long startPos = reader.getBaseStream().getPosition();

        // Runs cover one more character than the text, so a 10-character text needs runs summing
        // to 11.
        int length = getRecord().getTextLength() + 1;

        com.aspose.slides.Collections.Generic.List<TextPFRun> list = new com.aspose.slides.Collections.Generic.List<TextPFRun>();
        int chars = length;
        while (chars > 0 && reader.getBaseStream().getPosition() - startPos < end)
        {
            TextPFRun PFRun = new TextPFRun();
            PFRun.read(reader);
            // The mask reads the run length as an unsigned 32-bit value before the cast back to
            // int.
            chars -= (int)(PFRun.getLength() & 0xFFFFFFFFL);
            list.addItem(PFRun);
        }
        // A nonzero remainder means the runs overshot or the body ended early; for example, runs
        // of 5 and 7 against 11 leave -1 and throw.
        if (chars != 0)
        {
            throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.format("Chars count mismatch [{0}] in StyleTextProAtom.TextPFRuns!!! Text \"{1}\"", com.aspose.slides.ms.lang.TypeConverter.toText(chars), com.aspose.slides.ms.convert.StringHelper.replace(getRecord().getText(), "\r", "\\r")));
        }
        TextPFRun[] result1 = new TextPFRun[list.size()];
        for (int i = 0; i < result1.length; i++)
            result1[i] = list.get_Item(i);
        paragraphRuns = result1;

        com.aspose.slides.Collections.Generic.List<ParagraphStyleRun> charList = new com.aspose.slides.Collections.Generic.List<ParagraphStyleRun>();
        // The counter restarts for the character runs, which follow the paragraph runs in the same
        // stream.
        chars = length;
        while (chars > 0 && reader.getBaseStream().getPosition() - startPos < end)
        {
            ParagraphStyleRun CFRun = new ParagraphStyleRun();
            CFRun.read(reader);
            chars -= (int)(CFRun.getLength() & 0xFFFFFFFFL);
            charList.addItem(CFRun);
            // a single missing character at the exact end of the record is tolerated
            if (reader.getBaseStream().getPosition() - startPos == getHeader().getLength() && chars == 1)
                chars = 0;
        }
        // With the tolerance above, a length of 11 and runs of 6 and 4 that end exactly at the
        // body's end leave 1, which is reset to 0, so nothing is thrown.
        if (chars != 0)
        {
            throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.format("Chars count mismatch [{0}] in StyleTextProAtom.TextCFRuns!!!", com.aspose.slides.ms.lang.TypeConverter.toText(Integer.valueOf(chars))));
        }
        ParagraphStyleRun[] result2 = new ParagraphStyleRun[charList.size()];
        for (int i = 0; i < result2.length; i++)
            result2[i] = charList.get_Item(i);
        characterRuns = result2;
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        // Paragraph runs go first, matching the order readFields expects.
        for (int i = 0; i < paragraphRuns.length; i++)
        {
            paragraphRuns[i].write(writer);
        }
        for (int i = 0; i < characterRuns.length; i++)
        {
            characterRuns[i].write(writer);
        }
    }


    @Override
    public int getRecordSize()
    {
        // Sums each run's own size, so the value tracks the arrays after merging or replacement.
        int size = 0;
        for (int i = 0; i < paragraphRuns.length; i++)
            size += paragraphRuns[i].getSize();
        for (int i = 0; i < characterRuns.length; i++)
            size += characterRuns[i].getSize();
        return size;
    }

    /**
     * Returns false if any run has invalid properties or a paragraph run has a non-zero level.
     * 
     */
    public boolean isSimpleText()
    {
        // Null or empty run arrays count as simple text.
        if (paragraphRuns == null || characterRuns == null)
            return true;
        if (paragraphRuns.length < 1 || characterRuns.length < 1)
            return true;

        for (int i = 0; i < paragraphRuns.length; i++)
        {
            if (!paragraphRuns[i].getProps().isValid() || com.aspose.slides.ms.lang.TypeConverter.convertValue(Integer.valueOf(paragraphRuns[i].getLevel()), 8) != 0)
                return false;
        }

        for (int i = 0; i < characterRuns.length; i++)
        {
            if (!characterRuns[i].getProps().isValid())
                return false;
        }

        return true;
    }

    public void mergeRuns()
    {
        mergeParagraphRuns();
        mergeCharacterRuns();
    }

    /**
     * Fewer than two runs are left as they are. Each run is compared with the last kept run, whose
     * length grows in place: for example, lengths 3, 4, 5 where the first two match become 7, 5.
     * That kept run object is still shared with the old array.
     */
    private void mergeParagraphRuns()
    {
        if (paragraphRuns == null || paragraphRuns.length < 2)
            return;

        com.aspose.slides.Collections.Generic.List<TextPFRun> list = new com.aspose.slides.Collections.Generic.List<TextPFRun>();
        TextPFRun previousRun = paragraphRuns[0];
        list.addItem(previousRun);
        for (int i = 1; i < paragraphRuns.length; i++)
        {
            if (paragraphRuns[i].isSameAs(previousRun))
            {
                previousRun.setLength(com.aspose.slides.ms.lang.TypeConverter.wrapValue(com.aspose.slides.ms.lang.TypeConverter.wrapValue(previousRun.getLength(), 10) + com.aspose.slides.ms.lang.TypeConverter.wrapValue(paragraphRuns[i].getLength(), 10), 10));
            }
            else
            {
                previousRun = paragraphRuns[i];
                list.addItem(previousRun);
            }
        }
        paragraphRuns = list.toArray(new TextPFRun[0]);
    }

    /**
     * Works like mergeParagraphRuns, but on the character runs.
     */
    private void mergeCharacterRuns()
    {
        if (characterRuns == null || characterRuns.length < 2)
            return;

        com.aspose.slides.Collections.Generic.List<ParagraphStyleRun> list = new com.aspose.slides.Collections.Generic.List<ParagraphStyleRun>();
        ParagraphStyleRun previousRun = characterRuns[0];
        list.addItem(previousRun);
        for (int i = 1; i < characterRuns.length; i++)
        {
            if (characterRuns[i].isSameAs(previousRun))
            {
                previousRun.setLength(com.aspose.slides.ms.lang.TypeConverter.wrapValue(com.aspose.slides.ms.lang.TypeConverter.wrapValue(previousRun.getLength(), 10) + com.aspose.slides.ms.lang.TypeConverter.wrapValue(characterRuns[i].getLength(), 10), 10));
            }
            else
            {
                previousRun = characterRuns[i];
                list.addItem(previousRun);
            }
        }
        characterRuns = list.toArray(new ParagraphStyleRun[0]);
    }
}

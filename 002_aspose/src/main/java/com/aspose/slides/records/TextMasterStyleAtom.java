/*
 * Holds an ordered list of per-level text formatting (paragraph and character properties) for one
 * text type. The text type is kept in the record header's instance field. The list is filled
 * either by readFrom, which reads a 16-bit level count and then each level, or by initLevels,
 * which rebuilds it from built-in default tables chosen by text type and a used/unused flag.
 * writeTo and getRecordSize walk the same list and must agree, because one emits the bytes and the
 * other reports their length. remapFonts rewrites font references through an index map, and
 * updateFrom copies formatting level by level from another atom of the same text type.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Takes its header (record type, version, instance) from EscherRecord, and every method here reads
 * or sets that header. The instance doubles as the text type and is passed to each level's read,
 * write and getSize calls, so the level data is always handled under the atom's current instance.
 */
public class TextMasterStyleAtom extends EscherRecord
{
    /**
     * Header record type set by both constructors.
     */
    static final int recordType = 0xfa3;

    /**
     * Set to true at construction and by initLevels, set to false by readFrom, and settable
     * through setDirty. writeTo, remapFonts and updateFrom leave it unchanged, so code that edits
     * levels through those paths has to set it itself if it relies on the flag.
     */
    boolean dirty = true;
    /**
     * Holds the count read from the stream. The value 0xffff acts as "not read" and makes
     * getLevelCount fall back to the list size. Only readFrom assigns it, so initLevels and
     * updateFrom never reset it. Several methods below declare a local with the same name that
     * shadows this field and is taken from the list size instead.
     */
    private int levelCount = 0xffff;
    /**
     * The reference never changes. initLevels and readFrom clear and refill the list in place, and
     * getLevels hands out this live list, so callers that edit it change the atom directly.
     */
    private final List<TextMasterStyleLevel> levels = new List<TextMasterStyleLevel>();

    public int getLevelCount() {
        // Masks to the low 16 bits before comparing, so the 0xffff sentinel means "use
        // getLevels().size()". Example: a new atom returns its list size (0, or 5 after
        // initLevels(7, true)). Once readFrom has read 3, this returns 3 even if the list is later
        // cleared or rebuilt by initLevels.
        return ((levelCount & 0xffff) == 0xffff) ? getLevels().size() : levelCount;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Lets owners mark the atom as changed or unchanged. Apart from isDirty, nothing in this class
     * reads the flag.
     */
    public void setDirty(boolean value) {
        dirty = value;
    }

    /**
     * Returns the live list rather than a copy, so additions or removals by callers are seen by
     * writeTo, getRecordSize and toString. setLevel is only called from initLevels here, so levels
     * added from outside keep whatever level index they already hold.
     */
    public List<TextMasterStyleLevel> getLevels() {
        return levels;
    }

    /**
     * Sets instance 4 but builds no defaults. The list stays empty, and getLevelCount returns 0,
     * until readFrom or initLevels fills it.
     */
    public TextMasterStyleAtom() {
        getHeader().setRecordType(recordType);
        getHeader().setVersion((byte)0);
        // Instance 4 is one of the three text types that updateFrom accepts (0, 1 and 4).
        getHeader().setInstance((short)4);
    }

    /**
     * Builds the default levels for textType from the used table. initLevels writes textType into
     * the header instance, which is why this constructor does not set the instance itself. A
     * textType with no case, for example 3, yields an atom with no levels.
     */
    public TextMasterStyleAtom(int textType) {
        getHeader().setRecordType(recordType);
        getHeader().setVersion((byte)0);
        initLevels(textType, true);
    }

    /**
     * Replaces the whole level list with built-in defaults: it sets the header instance, clears
     * the list, then fills it from one of two tables chosen by isUsed. Any earlier levels,
     * including ones read from a stream, are discarded. The stored levelCount is not touched, so
     * after a read getLevelCount keeps reporting the count that was read.
     */
    public void initLevels(int textType, boolean isUsed) {
        TextMasterStyleLevel level;
        // The instance is written unconditionally, so the header carries textType even when
        // textType matches no case and the list ends up empty.
        getHeader().setInstance((short)textType);
        // Clearing first makes each call start from nothing. Without it, a repeated call would
        // append a second set of levels, and the index loop at the end would then number them past
        // the first set.
        getLevels().clear();

        // default level formatting, chosen by the text type stored in the header instance
        if (isUsed) {
            // Used table: cases 0, 1, 2, 5, 6 and 8 build one fully specified level. Cases 4 and 7
            // build five levels, where the first is fully specified and the next four set only a
            // few fields. Text type 3, and any value below 0 or above 8, matches no case and
            // leaves the list empty.
            switch (textType) {
            // Single level with bullets off, alignment 1, no spacing, margin or indent, font size
            // 44 and colour value 0x03000000. setFontRef is not called, while the other three font
            // refs are set to 0xffff.
            case 0:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    // The bullet flags, character, font ref, size 100 and colour are filled in
                    // even though hasBullet is 0, so the level carries complete bullet settings
                    // either way.
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLineSpacing((short) 100);
                    level.getParagraphProperties().setSpaceBefore((short)0);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    // Default tab size 576 is used by every fully specified level in both tables
                    // except unused case 2, which uses 288.
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    // Each level gets its own new TabStopList, so no two levels share one tab-stop
                    // object.
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    // Only the old East Asian, ANSI and symbol refs are given 0xffff here. The
                    // primary font ref keeps whatever the TextMasterStyleLevel constructor left,
                    // and remapFonts skips it if that value is null.
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)44);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x03000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);
                break;
            // Differs from case 0: bullets on, alignment 0, space before 20, left margin 216, font
            // size 32 and colour value 0x01000000.
            case 1:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)1);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)20);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    // Left margin 216 with indent 0. The same pair starts the first level of used
                    // cases 7 and 8 and unused case 1.
                    level.getParagraphProperties().setLeftMargin((short)216);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    // No font ref setter runs in this case, so all four character font refs keep
                    // their constructor values.
                    level.getCharacterProperties().setFontSize((short)32);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);
                break;
            // Like case 1, but with space before 30, no left margin and font size 12. It also sets
            // every font reference: font ref 0 and the other three 0xffff.
            case 2:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)1);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)30);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setFontRef(0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)12);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);
                break;
            // First level: bullets off, alignment 0, no spacing, font ref 0 and size 18. The four
            // levels after it set only left margin and indent, both stepping by 288 (288, 576,
            // 864, 1152), so level n has margin = indent = 288 × n.
            case 4:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)0);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setFontRef(0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)18);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);

                // The sub-levels set only margin and indent. Every other property is left as the
                // TextMasterStyleLevel constructor leaves it.
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)288);
                    level.getParagraphProperties().setIndent((short)288);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)576);
                    level.getParagraphProperties().setIndent((short)576);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)864);
                    level.getParagraphProperties().setIndent((short)864);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)1152);
                    level.getParagraphProperties().setIndent((short)1152);
                getLevels().addItem(level);
                break;
            // Same values as case 0 except bold is 1, space before is 20 and font size is 32.
            case 5:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)20);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)1);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)32);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x03000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);
                break;
            // Sets, field for field, the same values as case 0 of this table.
            case 6:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)0);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)44);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x03000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);
                break;
            // The first level matches case 1's layout (bullets on, margin 216, space before 20)
            // but adds font ref 0, sets the other refs to 0xffff, and uses size 28. Four lighter
            // levels follow.
            case 7:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)1);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)20);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)216);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    // Font ref 0 gives remapFonts a value to rewrite when its map has key 0. The
                    // 0xffff refs are rewritten only if the map has that key.
                    level.getCharacterProperties().setFontRef(0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)28);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);

                // The second to fifth levels set only bullet character, margin, indent and font
                // size. Margins run 468, 720, 1008, 1296 (steps of 252, 288, 288) and indents run
                // 288, 576, 864, 1152. Font sizes fall 24, 20, 18, 18.
                level = new TextMasterStyleLevel();
                    // Bullet codes alternate between 0x2013 and 0x2022 over the second to fourth
                    // levels, and the fifth level uses 0xbb.
                    level.getParagraphProperties().setBulletChar((short)0x2013);
                    level.getParagraphProperties().setLeftMargin((short)468);
                    level.getParagraphProperties().setIndent((short)288);
                    level.getCharacterProperties().setFontSize((short)24);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setLeftMargin((short)720);
                    level.getParagraphProperties().setIndent((short)576);
                    level.getCharacterProperties().setFontSize((short)20);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setBulletChar((short)0x2013);
                    level.getParagraphProperties().setLeftMargin((short)1008);
                    level.getParagraphProperties().setIndent((short)864);
                    level.getCharacterProperties().setFontSize((short)18);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setBulletChar((short)0xbb);
                    level.getParagraphProperties().setLeftMargin((short)1296);
                    level.getParagraphProperties().setIndent((short)1152);
                    level.getCharacterProperties().setFontSize((short)18);
                getLevels().addItem(level);
                break;
            // A fully specified single level, identical to case 7's first level except that the
            // font size is 24.
            case 8:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)1);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)20);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)216);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setFontRef(0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)24);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);
                break;
            } /*switch (textType)*/
        } /*if*/
        else {
            // Unused table: cases 1, 2, 4, 5, 7 and 8 build five levels, and cases 0 and 6 build
            // one. Text type 3 and out-of-range values again give an empty list.
            switch(textType) {
            // Same values as case 0 of the used table.
            case 0:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)0);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)44);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x03000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);
                break;
            // The first level equals used case 1's level plus font refs (font ref 0, others
            // 0xffff). The four extra levels mirror used case 7's sub-levels in bullet codes,
            // margins and indents, but with sizes 28, 24 and 20, and no size on the fifth.
            case 1:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)1);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)20);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)216);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setFontRef(0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)32);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setBulletChar((short)0x2013);
                    level.getParagraphProperties().setLeftMargin((short)468);
                    level.getParagraphProperties().setIndent((short)288);
                    level.getCharacterProperties().setFontSize((short)28);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setLeftMargin((short)720);
                    level.getParagraphProperties().setIndent((short)576);
                    level.getCharacterProperties().setFontSize((short)24);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setBulletChar((short)0x2013);
                    level.getParagraphProperties().setLeftMargin((short)1008);
                    level.getParagraphProperties().setIndent((short)864);
                    level.getCharacterProperties().setFontSize((short)20);
                getLevels().addItem(level);

                // Sets no font size, unlike the matching level in used case 7, which sets 18.
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setBulletChar((short)0xbb);
                    level.getParagraphProperties().setLeftMargin((short)1296);
                    level.getParagraphProperties().setIndent((short)1152);
                getLevels().addItem(level);
                break;

            // Differs from used case 2: all four bullet flags are 0, default tab size is 288, and
            // char wrap and overflow are 0. It then adds four sub-levels whose margin and indent
            // equal 288 × n, as in case 4.
            case 2:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)0);
                    level.getParagraphProperties().setBulletHasColor((byte)0);
                    level.getParagraphProperties().setBulletHasSize((byte)0);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)30);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)288);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)0);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)0);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setFontRef(0);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)12);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)288);
                    level.getParagraphProperties().setIndent((short)288);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)576);
                    level.getParagraphProperties().setIndent((short)576);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)864);
                    level.getParagraphProperties().setIndent((short)864);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)1152);
                    level.getParagraphProperties().setIndent((short)1152);
                getLevels().addItem(level);
                break;

            // Same as used case 4 except that the first level's font ref is 0xffff instead of 0.
            case 4:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)1);
                    level.getParagraphProperties().setBulletHasColor((byte)1);
                    level.getParagraphProperties().setBulletHasSize((byte)1);
                    level.getParagraphProperties().setBulletChar((short)0x2022);
                    level.getParagraphProperties().setBulletFontRef(0);
                    level.getParagraphProperties().setBulletSize((short)100);
                    level.getParagraphProperties().setBulletColor(new ColorIndexStruct(0xff000000L));
                    level.getParagraphProperties().setAlignment(0);
                    level.getParagraphProperties().setLineSpacing((short)100);
                    level.getParagraphProperties().setSpaceBefore((short)0);
                    level.getParagraphProperties().setSpaceAfter((short)0);
                    level.getParagraphProperties().setLeftMargin((short)0);
                    level.getParagraphProperties().setIndent((short)0);
                    level.getParagraphProperties().setDefaultTabSize((short)576);
                    level.getParagraphProperties().setTabStops(new TabStopList());
                    level.getParagraphProperties().setFontAlign(0);
                    level.getParagraphProperties().setCharWrap((byte)1);
                    level.getParagraphProperties().setWordWrap((byte)1);
                    level.getParagraphProperties().setOverflow((byte)1);
                    level.getParagraphProperties().setTextDirection(0);
                    level.getCharacterProperties().setBold((byte)0);
                    level.getCharacterProperties().setItalic((byte)0);
                    level.getCharacterProperties().setUnderline((byte)0);
                    level.getCharacterProperties().setShadow((byte)0);
                    level.getCharacterProperties().setFehint((byte)0);
                    level.getCharacterProperties().setKumi((byte)0);
                    level.getCharacterProperties().setEmboss((byte)0);
                    level.getCharacterProperties().setFontRef(0xffff);
                    level.getCharacterProperties().setOldEastAsianFontRef(0xffff);
                    level.getCharacterProperties().setAnsiFontRef(0xffff);
                    level.getCharacterProperties().setSymbolFontRef(0xffff);
                    level.getCharacterProperties().setFontSize((short)18);
                    level.getCharacterProperties().setColor(new ColorIndexStruct(0x01000000L));
                    level.getCharacterProperties().setPosition((short)0);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)288);
                    level.getParagraphProperties().setIndent((short)288);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)576);
                    level.getParagraphProperties().setIndent((short)576);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)864);
                    level.getParagraphProperties().setIndent((short)864);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setLeftMargin((short)1152);
                    level.getParagraphProperties().setIndent((short)1152);
                getLevels().addItem(level);
                break;
            // Five sparse levels, each with alignment 1 and left margins 0, 288, 576, 864 and
            // 1152. All but the second also clear the four bullet flags, and none sets indent,
            // spacing or any character property.
            case 5:
                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)0);
                    level.getParagraphProperties().setBulletHasColor((byte)0);
                    level.getParagraphProperties().setBulletHasSize((byte)0);
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLeftMargin((short)0);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLeftMargin((short)288);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)0);
                    level.getParagraphProperties().setBulletHasColor((byte)0);
                    level.getParagraphProperties().setBulletHasSize((byte)0);
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLeftMargin((short)576);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)0);
                    level.getParagraphProperties().setBulletHasColor((byte)0);
                    level.getParagraphProperties().setBulletHasSize((byte)0);
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLeftMargin((short)864);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getParagraphProperties().setHasBullet((byte)0);
                    level.getParagraphProperties().setBulletHasFont((byte)0);
                    level.getParagraphProperties().setBulletHasColor((byte)0);
                    level.getParagraphProperties().setBulletHasSize((byte)0);
                    level.getParagraphProperties().setAlignment(1);
                    level.getParagraphProperties().setLeftMargin((short)1152);
                getLevels().addItem(level);
                break;
            // One level straight from the TextMasterStyleLevel constructor, with no property set.
            case 6:
                level = new TextMasterStyleLevel();
                getLevels().addItem(level);
                break;
            // Five levels that set only font size: 28, 24, 20, 18, 18. These are the same sizes as
            // the first level and sub-levels of used case 7.
            case 7:
                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)28);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)24);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)20);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)18);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)18);
                getLevels().addItem(level);
                break;
            // Five size-only levels: 24, 20, 18, 16, 16. Used case 8 has a single level of size
            // 24.
            case 8:
                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)24);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)20);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)18);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)16);
                getLevels().addItem(level);

                level = new TextMasterStyleLevel();
                    level.getCharacterProperties().setFontSize((short)16);
                getLevels().addItem(level);
                break;
            } /*switch (textType)*/
        }

        // Runs after both tables, so every default level, sparse or full, is stamped with its list
        // position: level i gets index i, 0 to 4 for five levels. Levels reordered afterwards keep
        // the index stamped here.
        for (int i = 0; i < getLevels().size(); i ++) {
            int level2 = i;
            getLevels().get_Item(i).setLevel(TypeConverter.toInt(level2, 9));
        }

        // Marks the rebuilt list as changed, even when it ended up empty.
        dirty = true;
    }

    @Override
    protected void readFrom(BinaryReader br) {
        // Stored in the field so that getLevelCount reports the count read. The mask in the loop
        // bounds it to 0 to 65535.
        levelCount = br.readUInt16();
        // Discards earlier levels, so a read fully replaces any defaults built by initLevels.
        getLevels().clear();
        for (int i = 0; i < (levelCount & 0xffff); i++) {
            TextMasterStyleLevel level = new TextMasterStyleLevel();
            // Each level is given the instance, not its position. The position is supplied only on
            // write, from list order.
            level.read(br, getHeader().getInstance());
            getLevels().addItem(level);
        }
        // The list now matches the stream, so the atom is marked unchanged.
        dirty = false;
    }

    @Override
    public void writeTo(CipherOutputStream writer) {
        // Writes the list size, not the stored levelCount field, so levels added or removed
        // through getLevels are counted correctly.
        int levelCount = getLevels().size();
        // Only the low 16 bits of the size are written, so the list must hold at most 65535 levels
        // for the count to match the levels that follow.
        writer.writeInt16((short)levelCount);
        // Each level is written with its list index and the header instance, in the same order
        // getRecordSize sums them.
        for (int i = 0; i < levelCount; i++)
            getLevels().get_Item(i).write(writer, i, getHeader().getInstance());
    }

    @Override
    public int getRecordSize() {
        // Returns 2 bytes for the count plus each level's size under the header instance, the same
        // pieces writeTo emits. Any change to writeTo's layout has to be mirrored here. Example:
        // two levels of 40 and 12 bytes give 2 + 40 + 12 = 54.
        int levelCount = getLevels().size();
        int size = 2;
        for (int i = 0; i < levelCount; i++)
            size += getLevels().get_Item(i).getSize(getHeader().getInstance());
        return size;
    }

    /**
     * Rewrites five font references of every level through the map: the bullet font ref in the
     * paragraph properties, and the font, old East Asian, ANSI and symbol refs in the character
     * properties. A ref is replaced only when it is non-null and present as a key, and all others
     * stay as they are. Example: with {3→0, 5→1}, a font ref of 3 becomes 0 and a bullet font ref
     * of 7 is kept. The dirty flag is not raised.
     */
    public void remapFonts(SortedList<Integer, Integer> fontEntityAtomFontIndexMap) {
        int levelCount = getLevels().size();

        for (int i = 0; i < levelCount; i ++) {
            TextMasterStyleLevel level = getLevels().get_Item(i);
            ParagraphProperties props = level.getParagraphProperties();
            // paraProps holds the level's character properties, which supply the four refs after
            // the bullet ref.
            CharacterProperties paraProps = level.getCharacterProperties();

            // The null checks come first, so a level without properties, or a ref with no value,
            // is skipped before the (int) cast could unbox null. The ref is converted through
            // TypeConverter for the lookup, and the mapped value is converted back before it is
            // stored.
            if (props != null && props.getBulletFontRef() != null && fontEntityAtomFontIndexMap.containsKey(TypeConverter.cast((int)props.getBulletFontRef(), 8)))
                props.setBulletFontRef(TypeConverter.toInt(fontEntityAtomFontIndexMap.get_Item(TypeConverter.cast((int)props.getBulletFontRef(), 8)), 9));
            // Each ref is looked up by its own current value, so one call maps each value once.
            // With the map {1→2, 2→5}, a ref of 1 becomes 2 on the first call and 5 on a second
            // call with the same map.
            if (paraProps != null && paraProps.getFontRef() != null && fontEntityAtomFontIndexMap.containsKey(TypeConverter.cast(paraProps.getFontRef(), 8)))
                paraProps.setFontRef(TypeConverter.toInt(fontEntityAtomFontIndexMap.get_Item(TypeConverter.cast((int)paraProps.getFontRef(), 8)), 9));
            if (paraProps != null && paraProps.getOldEastAsianFontRef() != null && fontEntityAtomFontIndexMap.containsKey(TypeConverter.cast(paraProps.getOldEastAsianFontRef(), 8)))
                paraProps.setOldEastAsianFontRef(TypeConverter.toInt(fontEntityAtomFontIndexMap.get_Item(TypeConverter.cast((int)paraProps.getOldEastAsianFontRef(), 8)), 9));
            if (paraProps != null && paraProps.getAnsiFontRef() != null && fontEntityAtomFontIndexMap.containsKey(TypeConverter.cast(paraProps.getAnsiFontRef(), 8)))
                paraProps.setAnsiFontRef(TypeConverter.toInt(fontEntityAtomFontIndexMap.get_Item(TypeConverter.cast((int)paraProps.getAnsiFontRef(), 8)), 9));
            if (paraProps != null && paraProps.getSymbolFontRef() != null && fontEntityAtomFontIndexMap.containsKey(TypeConverter.cast(paraProps.getSymbolFontRef(), 8)))
                paraProps.setSymbolFontRef(TypeConverter.toInt(fontEntityAtomFontIndexMap.get_Item(TypeConverter.cast((int)paraProps.getSymbolFontRef(), 8)), 9));
        }
    }

    /**
     * Merges formatting from another atom of the same text type, level by level. Existing levels
     * are updated in place, missing ones are created and appended, and levels past the master's
     * count are kept unchanged. Example: with 1 level here and 5 in the master, level 0 is updated
     * and four new levels are appended, giving 5. Appended levels do not pass through initLevels'
     * setLevel loop.
     */
    public void updateFrom(TextMasterStyleAtom master) {
        // A null master is a no-op, not an error.
        if (master == null) return;

        //
        // Checks
        //
        if (getHeader().getInstance() != master.getHeader().getInstance())
            throw new ArgumentException("Current and specified TextMasterStyle atoms have different text types.");
        // Only instances 0, 1 and 4 may be updated. The equality test runs first, so a master of a
        // different type throws ArgumentException even when this atom's own type would also be
        // rejected here.
        if (getHeader().getInstance() != 0 && getHeader().getInstance() != 1 && getHeader().getInstance() != 4)
            throw new ImageOutputException("Only Title, Body and Other text tipes can be updated.");

        //
        // Update
        //
        int levelCount = master.getLevelCount() & 0xffff;

        // The bound is the master's getLevelCount, masked to 0 to 65535. That is the master's
        // stored read count if it was read from a stream, and its list size otherwise.
        for (int i = 0; i < levelCount; i++) {
            // Indexes below this atom's size update the existing level. The rest take the else
            // branch, which appends in order, so master level i always lands at position i.
            if (getLevels().size() > i) {
                TextMasterStyleLevel myLevel = getLevels().get_Item(i);
                TextMasterStyleLevel masterLevel = master.getLevels().get_Item(i);
                myLevel.updateFrom(masterLevel);
            }
            else {
                // A new level starts from TextMasterStyleLevel(0) and then takes the master's
                // values through the same updateFrom call used for existing levels.
                TextMasterStyleLevel newLevel = new TextMasterStyleLevel(0);
                TextMasterStyleLevel masterLevel = master.getLevels().get_Item(i);
                newLevel.updateFrom(masterLevel);
                getLevels().addItem(newLevel);
            }
        }
    }

    @Override
    public String toString() {
        // Builds a summary line with the instance and the list size, then one line per level in
        // the form "index: level". Finally it inserts two spaces after every newline, so the level
        // lines sit indented under the summary. Example with two levels: the summary line, then
        // lines starting "  0: " and "  1: ".
        StringBuilder sb = new StringBuilder();

        // Uses getLevels().size(), not getLevelCount, so the count shown is what the list holds
        // rather than what was read.
        sb.append(StringHelper.format("TextMasterStyleAtom: Header.Instance: {0}; Levels count: {1}", getHeader().getInstance(), getLevels().size()));
        for (int i = 0; i < getLevels().size(); i++) {
            sb.appendLine();
            sb.append(StringHelper.format("{0}: {1}", i, getLevels().get_Item(i)));
        }
        // The replacement runs on the finished text, so newlines inside a level's own string are
        // indented too, not only those added by appendLine.
        return StringHelper.replace(sb.toString(), "\n", "\n  ");
    }
}

/*
 * Helpers for applying layout lookups to a glyph sequence: signed bit-field extraction, glyph
 * filtering by lookup flags against class and mark tables, context index and value-record position
 * updates, and forward or backward matching by glyph id or class. The script-tag part reads the
 * OS/2 Unicode range bits and picks the first set range that fits the requested tag, or guesses
 * one from the tag's own characters. It then maps that range to candidate tags and returns the
 * first one present in the GSUB or GPOS script list. All methods are static and keep no state.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class OpenTypeLayoutUtil
{

    /**
     * Reads a signed field of length bits from the 16-bit word, with offset counted from the top
     * bit, and sign-extends it. Example: value 0xABCD, offset 4, length 4 shifts right by 8 to
     * 0xAB, masks that to 0xB (11), sees the top bit 8 set, and returns -5. An offset plus length
     * above 16 throws ArgumentException.
     */
    public static byte extractBits(int value, int offset, int length)
    {
        byte bitsMax = 8 * 2;
        int bits = ValueConverter.toInt32(IndexMath.pow(2, length) - 1, 14);
        if ((offset + length) > bitsMax)
        {
            //ArgumentException
            throw new ArgumentException(StringExtensions.format("incorrect arguments Offset={0}, Length = {1} in bit extraction", offset, length));
        }

        byte result = 0;
        if ((offset + length) < bitsMax)
        {
            result = (byte) ((value & 0xFFFF) >> (bitsMax - (offset + length)));
            result = (byte) (result & bits);
        }
        else
            result = (byte) (value & 0xFFFF & bits);

        // The top bit of the field marks a negative value; the magnitude is rebuilt as the masked
        // two's complement and returned negated.
        if ((result & ValueConverter.toInt32(IndexMath.pow(2, (length - 1)), 14)) != 0)
        {
            result = (byte) (~result + 1);
            result = (byte) (result & bits);
            return (byte) -result;
        }

        return result;
    }

    /**
     * Returns false unless the glyph's class maps to class type 3. Beyond that, IgnoreAll gives
     * true. With UseMarkFilteringSet, the result is true when the glyph is absent from the
     * selected coverage set. Otherwise a nonzero mark attachment type gives true when the glyph's
     * attachment class differs from it. Because the filtering set is checked first, the attachment
     * type is not consulted when that flag is set.
     */
    public static boolean isLookupApplicable(GlyphKey key, LookupTable lookupTable, LookupRecord lookup)
    {
        int klass = lookupTable.getGlyphClassDef().classOf(key);
        if (LookupTable.getClassType(klass) != 3)
            return false;

        if (lookup.getFlags().isIgnoreAll())
            return true;

        if (lookup.getFlags().isUseMarkFilteringSet())
        {
            // The set index is read as unsigned 16-bit; with no coverage sets the bound is -1, so
            // any index throws.
            if ((lookup.getMarkFilteringSet() & 0xFFFF) > lookupTable.getMarkFilteringSetTable().getCoverageSets().length - 1)
            {
                //InvalidFontException
                throw new InvalidFontException(StringExtensions.format("Incorrect value of MarkFilteringSet field = {0} " +
                        "for lookup type = {1}, when UseMarkFilteringSet bit is true", Integer.valueOf(lookup.getMarkFilteringSet()), Integer.valueOf(lookup.getLookupType())));
            }

            return !lookupTable.getMarkFilteringSetTable().getCoverageSets()[lookup.getMarkFilteringSet() & 0xFFFF].contains(key);
        }

        if ((lookup.getFlags().getMarkAttachmentType() & 0xFF) != 0)
        {
            if (lookupTable.getMarkAttachmentClassDef() == null)
            {
                //InvalidFontException
                throw new InvalidFontException(StringExtensions.format(
                        "MarkAttachmentType field = {0} in lookup with type = {1}" +
                                " is not zero but Mark Attachment Class Definition table is absent" +
                                " in GDEF table", Byte.valueOf(lookup.getFlags().getMarkAttachmentType()), Integer.valueOf(lookup.getLookupType())));
            }

            // The attachment type byte is compared unsigned, so 0x80 means class 128, not -128.
            return lookupTable.getMarkAttachmentClassDef().classOf(key) != (lookup.getFlags().getMarkAttachmentType() & 0xFF);
        }
        return false;
    }


    /**
     * Returns two values through one-element arrays. input[0] and lookahead[0] start at the
     * lookup's own indices, and only format 3 adds the coverage index of the current and next
     * glyph; an index of 0 adds nothing.
     */
    public static void computeContextIndices(SequenceContext sequenceLookup, GlyphSequence sequence,
                                             int[] input,
                                             int[] lookahead)
    {
        input[0] = sequenceLookup.getInputIndex();
        lookahead[0] = sequenceLookup.getLookaheadIndex();

        switch (sequenceLookup.getFormat())
        {
            case 3:
                if ((sequence.getCurrentIndex() & 0xFFFF) != 0)
                    input[0] += sequenceLookup.getCoverage().getCoverageIndex(sequence.getCurrentIndex() & 0xFFFF);

                if ((sequence.getNextIndex() & 0xFFFF) != 0)
                    lookahead[0] += sequenceLookup.getCoverage().getCoverageIndex(sequence.getNextIndex() & 0xFFFF);
                break;
        }
    }

    /**
     * Adds each part the format bits select to the position. Bits 0x1 to 0x8 add the plain X/Y
     * placement and advance. Bits 0x10 to 0x80 add device adjustments keyed by the current index
     * for X and the next index for Y, skipped when that index is 0. Example: format 0x5 changes
     * only the X offset and the X advance.
     */
    public static void applyValueRecord(ValueRecord val, GlyphPosition pos, GlyphSequence sequence)
    {
        if ((val.getFormat() & 0xFFFF & 0x1) != 0)
        {
            // The placement and advance values are signed 16-bit and added as they are.
            pos.setXOffset(pos.getXOffset() + val.getXPlacement());
        }

        if ((val.getFormat() & 0xFFFF & 0x2) != 0)
        {
            pos.setYOffset(pos.getYOffset() + val.getYPlacement());
        }

        if ((val.getFormat() & 0xFFFF & 0x4) != 0)
        {
            pos.setXAdvance(pos.getXAdvance() + val.getXAdvance());
        }

        if ((val.getFormat() & 0xFFFF & 0x8) != 0)
        {
            pos.setYAdvance(pos.getYAdvance() + val.getYAdvance());
        }

        if ((val.getFormat() & 0xFFFF & 0x10) != 0)
        {
            if ((sequence.getCurrentIndex() & 0xFFFF) != 0)
            {
                pos.setXOffset(pos.getXOffset() + val.getXPlacementDevice().getDeviceValue(sequence.getCurrentIndex() & 0xFFFF));
            }
        }

        if ((val.getFormat() & 0xFFFF & 0x20) != 0)
        {
            if ((sequence.getNextIndex() & 0xFFFF) != 0)
            {
                pos.setYOffset(pos.getYOffset() + val.getYPlacementDevice().getDeviceValue(sequence.getNextIndex() & 0xFFFF));
            }
        }

        if ((val.getFormat() & 0xFFFF & 0x40) != 0)
        {
            if ((sequence.getCurrentIndex() & 0xFFFF) != 0)
            {
                pos.setXAdvance(pos.getXAdvance() + val.getXAdvanceDevice().getDeviceValue(sequence.getCurrentIndex() & 0xFFFF));
            }
        }

        if ((val.getFormat() & 0xFFFF & 0x80) != 0)
        {
            if ((sequence.getNextIndex() & 0xFFFF) != 0)
            {
                pos.setYAdvance(pos.getYAdvance() + val.getYAdvanceDevice().getDeviceValue(sequence.getNextIndex() & 0xFFFF));
            }
        }
    }

    /**
     * Compares the glyphs after index (forward) or before it (backward) with the expected class
     * values, read as unsigned 16-bit; the glyph at index itself is never compared.
     */
    public static boolean matchesClassSequence(GlyphSequence sequence, int index, int[] glyphIds, ClassMap classes,
                                               boolean forward)
    {
        if (!hasSequenceRoom(sequence, index, glyphIds, forward))
            return false;

        for (int i = 0; i < glyphIds.length; i++)
        {
            int clazz = classes.classOf(forward
                    ? sequence.getGlyphs().get_Item(index + 1 + i).getKey() : sequence.getGlyphs().get_Item(index - 1 - i).getKey());
            if ((glyphIds[i] & 0xFFFF) != clazz)
                return false;
        }

        return true;
    }

    public static boolean matchesGlyphSequence(GlyphSequence sequence, int index, int[] glyphIds, boolean forward)
    {
        if (!hasSequenceRoom(sequence, index, glyphIds, forward))
            return false;

        for (int i = 0; i < glyphIds.length; i++)
        {
            if (GlyphKey.notEqual(forward
                    ? sequence.getGlyphs().get_Item(index + 1 + i).getKey()
                    : sequence.getGlyphs().get_Item(index - 1 - i).getKey(), new GlyphIndex(glyphIds[i] & 0xFFFF)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks that every position to be compared lies inside the sequence. Forward needs index +
     * length <= size - 1: size 5, index 2, length 2 reads positions 3 and 4. Backward needs index
     * - length >= 0: index 2, length 2 reads positions 1 and 0.
     */
    private static boolean hasSequenceRoom(GlyphSequence sequence, int index, int[] input, boolean forward)
    {
        if (forward)
        {
            if ((index + input.length) > (sequence.getSize() - 1))
                return false;
        }
        else
        {
            if ((index - input.length) < 0)
                return false;
        }
        return true;
    }

    /**
     * The bit number is read as unsigned 16-bit, and anything above 31 returns false; the value is
     * tested on its low 32 bits. Example: value 5 with bit 2 gives mask 4 and true.
     */
    public static boolean isBitSet(long value, int bit)
    {
        final int MaskLen = 32;
        if ((bit & 0xFFFF) > MaskLen - 1)
            return false;
        return (value & 0xFFFFFFFFL & ValueConverter.toInt32(IndexMath.pow(2, bit & 0xFFFF), 14) & 0xFFFFFFFFL) != 0L;
    }


    public static String findScriptTag(TrueTypeFont font, int platformId, String scriptTag)
    {
        byte unicodeRange = getScriptCode(font, platformId, scriptTag);

        // 123 means that no script range was found
        if (unicodeRange == 123)
            return findFirstScriptTag(font, platformId, new String[]{"DFLT"});

        // Codes 0 to 3, the Latin ranges, try latn; 13 tries arab; 15 tries deva then dev2; 21
        // tries telu then tel2; any other code tries DFLT. The result is null when no candidate is
        // in the script list.
        switch (unicodeRange)
        {
            case 0:
            case 1:
            case 2:
            case 3:
                return findFirstScriptTag(font, platformId, new String[]{"latn"});
            case 13:
                return findFirstScriptTag(font, platformId, new String[]{"arab"});
            case 15:
                return findFirstScriptTag(font, platformId, new String[]{"deva", "dev2"});
            case 21:
                return findFirstScriptTag(font, platformId, new String[]{"telu", "tel2"});
            default:
                return findFirstScriptTag(font, platformId, new String[]{"DFLT"});
        }
    }

    /**
     * Platform id 1 selects the GSUB script list, and every other id selects the GPOS one.
     */
    private static boolean hasScriptTag(TrueTypeFont font, int platformId, String tag)
    {
        return ((platformId == 1)
                ? font.getFontData().getGsubTable().getScriptList().getScript(tag)
                : font.getFontData().getGposTable().getScriptList().getScript(tag)) != null;
    }

    private static String findFirstScriptTag(TrueTypeFont font, int platformId, String[] scriptTag)
    {
        for (String tag : scriptTag)
        {
            if (hasScriptTag(font, platformId, tag))
                return tag;
        }

        return null;
    }

    /**
     * Walks Unicode range bits 0 to 122 across the four 32-bit OS/2 words, so i = 45 reads word 1,
     * bit 13. The set bits are kept in ascending order, and the first whose range fits the whole
     * tag wins. Without an OS/2 table the result is 123 with no guess; with one but no fit, the
     * tag's characters decide.
     */
    private static byte getScriptCode(TrueTypeFont font, int platformId, String scriptTag)
    {
        if (font.getFontData().getOs2Table() == null)
            return 123;

        List<Byte> unicodeRanges = new List<Byte>();

        for (int i = 0; i < 123; i++)
        {
            int range = (i < 32) ? 0 : ((i < 64) ? 1 : ((i < 96) ? 2 : 3));

            if (isBitSet(font.getFontData().getOs2Table().getUnicodeRange()[range], (i - (range * 32)) & 0xFFFF))
                unicodeRanges.addItem((byte) i);
        }

        byte result = 123;

        if (unicodeRanges.size() != 0)
        {
            Iterator<Byte> iterator = unicodeRanges.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    byte range = iterator.next();
                    // Latin characters pass any range, so an all-ASCII tag takes the lowest set
                    // bit: with bits 0 to 12 clear and bit 13 set, the tag latn yields 13.
                    if (matchesScriptRange(scriptTag, range))
                    {
                        result = range;
                        break;
                    }
                }
            }
            finally
            {
                if (iterator instanceof IDisposable)
                    ((IDisposable) iterator).dispose();
            }
        }

        if (result == 123)
            result = guessScriptCode(scriptTag);

        return result;
    }

    private static boolean matchesScriptRange(String scriptCode, byte scriptCodeRange)
    {
        if (scriptCode.length() == 0)
            return false;

        ScriptRange range = getScriptRange(scriptCodeRange);

        return isCharInRange(scriptCode.charAt(0), range) && allCharsInRange(scriptCode, range);
    }

    private static boolean allCharsInRange(String scriptCode, ScriptRange range)
    {
        for (int i = 1; i < scriptCode.length(); i++)
        {
            if (!isCharInRange(scriptCode.charAt(i), range))
                return false;
        }

        return true;
    }

    private static boolean isCharInRange(char c, ScriptRange range)
    {
        return range.contains(c) || isLatinChar(c);
    }

    /**
     * Codes without a case, including 21, get UNKNOWN, which holds no character, so only Latin
     * characters match them.
     */
    private static ScriptRange getScriptRange(byte code)
    {
        switch (code)
        {
            case 0:
                return ScriptRange.LATIN;
            case 1:
                return ScriptRange.LATIN_SUPPLEMENT;
            case 2:
                return ScriptRange.LATIN_EXTENDED_A;
            case 3:
                return ScriptRange.LATIN_EXTENDED_B;
            case 15:
                return ScriptRange.DEVANAGARI;
            case 13:
                return ScriptRange.ARABIC;
        }

        return ScriptRange.UNKNOWN;
    }

    /**
     * Takes the range of the tag's first character and keeps its code only if every other
     * character is in that range or is Latin. An empty tag, a first character in no range, or a
     * mixed tag gives 123. Example: a tag starting at U+0C15 followed by Latin letters gives 21.
     */
    private static byte guessScriptCode(String scriptTag)
    {
        if (scriptTag.length() == 0)
            return 123;

        ScriptRange range = findRangeForChar(scriptTag.charAt(0));

        return allCharsInRange(scriptTag, range) ? range.scriptCode : (byte) 123;
    }

    private static ScriptRange findRangeForChar(char c)
    {
        // The ranges are disjoint, so the order of ALL_RANGES does not change which one is found.
        for (ScriptRange range : ScriptRange.ALL_RANGES)
        {
            if (range.contains(c))
                return range; // found range
        }

        return ScriptRange.UNKNOWN; // not found
    }

    private static boolean isLatinChar(char c)
    {
        return ScriptRange.LATIN.contains(c);
    }

    // utility class
    private static class ScriptRange
    {
        public final int rangeStart;
        public final int rangeEnd;
        public final byte scriptCode;

        /**
         * UNKNOWN spans -1 to -1, which no char can reach, and carries the not-found code 123.
         */
        public static final ScriptRange UNKNOWN = new ScriptRange(-1, -1, (byte) 123);
        public static final ScriptRange LATIN = new ScriptRange(0, 127, (byte) 0);
        public static final ScriptRange LATIN_SUPPLEMENT = new ScriptRange(128, 255, (byte) 1);
        public static final ScriptRange LATIN_EXTENDED_A = new ScriptRange(256, 383, (byte) 2);
        public static final ScriptRange LATIN_EXTENDED_B = new ScriptRange(384, 591, (byte) 3);
        public static final ScriptRange DEVANAGARI = new ScriptRange(0x900, 0x97F, (byte) 15);
        public static final ScriptRange ARABIC = new ScriptRange(0x600, 0x6FF, (byte) 13);
        public static final ScriptRange TELUGU = new ScriptRange(0xC00, 0xC7F, (byte) 21);
        public static final ScriptRange[] ALL_RANGES = new ScriptRange[]{LATIN, LATIN_SUPPLEMENT, LATIN_EXTENDED_A,
                LATIN_EXTENDED_B, ARABIC, DEVANAGARI, TELUGU
        };

        public ScriptRange(int start, int end, byte scriptCode)
        {
            this.rangeStart = start;
            this.rangeEnd = end;
            this.scriptCode = scriptCode;
        }

        public final boolean contains(char c)
        {
            return c >= rangeStart && c <= rangeEnd;
        }
    }
}

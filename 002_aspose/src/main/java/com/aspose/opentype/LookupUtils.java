/*
 * Helpers for OpenType layout work: decoding signed bit fields, scaling font units, deciding
 * whether a lookup passes over a mark glyph, anchor placement with Device deltas, matching rule
 * sequences against a glyph run, and choosing a script tag. Script choice runs from getScriptTag
 * to detectScript. detectScript reads the font's Unicode range bits and tests the language
 * string's characters against the nested UnicodeRange blocks, falling back to detectScriptByChars.
 * findFirstScriptTag then returns the first candidate tag found in the selected layout table's
 * script list. Both sequence matchers rely on checkSequenceBounds and compare only the glyphs
 * after or before startPos, not the glyph at startPos.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringExtensions;

public class LookupUtils {

    // Extracts a signed bit field from a 16-bit value
    public static byte extractBits(int value, int startBit, int length) {
        byte result = 0;
        // Bits are counted from the most significant end of the 16-bit value, so startBit 0 is bit
        // 15. Example: value 0xC000 with startBit 0 and length 2 shifts right by 14 and masks with
        // 3, giving 3.
        int bitMask = (int)((Math.pow(2, length) - 1));

        if ((startBit + length) > 16) {
            throw new ArgumentException(StringExtensions.format("incorrect arguments Offset={0}, Length = {1} in bit extraction", startBit, length));
        } else if ((startBit + length) < 16) {
            result = (byte)(((value >> (16 - (startBit + length))) & bitMask));
        } else {
            // When the field ends at the lowest bit, no shift is needed before masking.
            result = (byte)(value & bitMask);
        }

        // If the field's top bit is set, the value is read as negative two's complement.
        // Continuing the example, ~3+1 is -3, masked with 3 that is 1, and negated it is -1. A
        // 2-bit field holding 2 becomes -2.
        if ((result & (int)(Math.pow(2, length - 1))) != 0) {
            result = (byte)(-(((byte)((~result) + 1)) & bitMask));
        }

        return result;
    }

    /**
     * Converts font units as value / unitsPerEm * scale and returns both results through element 0
     * of the given arrays. For example, x 1024 with unitsPerEm 2048 and scale 12 gives 6.
     */
    public static void scaleCoordinates(double x, double y, long unitsPerEm, double scale, double[] xRes, double[] yRes) {
        xRes[0] = x / (double)unitsPerEm * scale;
        yRes[0] = y / (double)unitsPerEm * scale;
    }

    /**
     * Uses the same formula as scaleCoordinates, for a single value.
     */
    public static double scaleValue(double x, long unitsPerEm, double scale) {
        return x / (double)unitsPerEm * scale;
    }

    /**
     * Returns true when the glyph is a mark the lookup must pass over. That covers any mark under
     * IgnoreMarks, a mark outside the chosen filtering set, or a mark whose attachment class
     * differs from a non-zero MarkAttachmentType. Non-mark glyphs, and marks with none of these
     * flags in force, give false.
     */
    public static boolean matchesMarkFilter(ValueBase glyph, GdefTable gdef, LookupTable lookup) {
        // glyph class 3 denotes a mark glyph
        if (GdefTable.toGlyphClassType(gdef.getGlyphClassDef().getClassValue(glyph)) != 3) {
            return false;
        }

        if (lookup.getLookupFlags().isIgnoreMarks()) {
            return true;
        } else if (lookup.getLookupFlags().isUseMarkFilteringSet()) {
            // The set index must name an existing mark set; an index equal to the array length or
            // larger is reported as a format error before any array read.
            if (lookup.getMarkFilteringSet() > (gdef.getLigCaretList().getMarkSets().length - 1)) {
                throw new FormatException(StringExtensions.format("Incorrect value of MarkFilteringSet field = {0} " +
                                "for lookup type = {1}, when UseMarkFilteringSet bit is true",
                        lookup.getMarkFilteringSet(), lookup.getLookupType()));
            }

            return !gdef.getLigCaretList().getMarkSets()[lookup.getMarkFilteringSet()].containsGlyph(glyph);
        } else {
            // UseMarkFilteringSet takes precedence, so the attachment type is only consulted when
            // that flag is clear.
            if (((int)lookup.getLookupFlags().getMarkAttachmentType()) != 0) {
                if (gdef.getMarkAttachClassDef() == null) {
                    throw new FormatException(StringExtensions.format("MarkAttachmentType field = {0} in lookup with type = {1}" +
                                    " is not zero but Mark Attachment Class Definition table is absent" +
                                    " in GDEF table",
                            (int)lookup.getLookupFlags().getMarkAttachmentType(), lookup.getLookupType()));
                }

                return gdef.getMarkAttachClassDef().getClassValue(glyph) != ((int)lookup.getLookupFlags().getMarkAttachmentType());
            }
        }

        return false;
    }

    /**
     * Writes the anchor coordinates into s0[0] and s1[0]. Formats 1 and 2 leave them as read, and
     * format 3 may add Device deltas.
     */
    public static void computePlacement(AnchorTable anchor, GlyphRun component, int[] s0, int[] s1) {
        s0[0] = anchor.getXCoordinate();
        s1[0] = anchor.getYCoordinate();

        switch (anchor.getFormat()) {
            case 1:
                break;

            case 2:
                break;

            case 3:
                // Device deltas are added only for a non-zero component index or position, and only
                // where the anchor has that Device table.
                if (component.getComponentIndex() != 0 && anchor.getXDevice() != null) {
                    s0[0] += anchor.getXDevice().getDelta(component.getComponentIndex());
                }
                if (component.getPosition() != 0 && anchor.getYDevice() != null) {
                    s1[0] += anchor.getYDevice().getDelta(component.getPosition());
                }
                break;
        }
    }

    public static void applyValueRecord(ValueRecord record, GlyphMetrics2 metrics, GlyphRun component) {
        if ((record.getValueFormat() & 1) != 0) {
            metrics.setYAdvance(metrics.getYAdvance() + record.getXPlacement());
        }
        if ((record.getValueFormat() & 2) != 0) {
            metrics.setXPlaDevice(metrics.getXPlaDevice() + record.getYPlacement());
        }
        if ((record.getValueFormat() & 4) != 0) {
            metrics.setYPlaDevice(metrics.getYPlaDevice() + record.getXAdvance());
        }
        if ((record.getValueFormat() & 8) != 0) {
            metrics.setXAdvDevice(metrics.getXAdvDevice() + record.getYAdvance());
        }
        if ((record.getValueFormat() & 16) != 0) {
            if (component.getComponentIndex() != 0) {
                metrics.setYAdvance(metrics.getYAdvance() + record.getXPlaDevice().getDelta(component.getComponentIndex()));
            }
        }
        if ((record.getValueFormat() & 32) != 0) {
            if (component.getPosition() != 0) {
                metrics.setXPlaDevice(metrics.getXPlaDevice() + record.getYPlaDevice().getDelta(component.getPosition()));
            }
        }
        if ((record.getValueFormat() & 64) != 0) {
            if (component.getComponentIndex() != 0) {
                metrics.setYPlaDevice(metrics.getYPlaDevice() + record.getXAdvDevice().getDelta(component.getComponentIndex()));
            }
        }
        if ((record.getValueFormat() & 128) != 0) {
            if (component.getPosition() != 0) {
                metrics.setXAdvDevice(metrics.getXAdvDevice() + record.getYAdvDevice().getDelta(component.getPosition()));
            }
        }
    }

    /**
     * Compares the class of each glyph after startPos (forward) or before it (backward) with
     * classes in order, so classes[0] is matched against startPos+1 or startPos-1. An empty
     * classes array passes whenever the bounds check does.
     */
    public static boolean matchesGlyphSequence(GlyphRun run, int startPos, int[] classes, ClassDefTable classDef, boolean forward) {
        if (!checkSequenceBounds(run, startPos, classes, forward)) {
            return false;
        }

        for (int i = 0; i < classes.length; i++) {
            ValueBase glyph = forward
                    ? run.getGlyphs().get_Item(startPos + 1 + i).getGlyph()
                    : run.getGlyphs().get_Item(startPos - 1 - i).getGlyph();

            int glyphClass = classDef.getClassValue(glyph);
            if (classes[i] != glyphClass) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true only when the sequence fits and every run glyph equals the rule glyph at the same
     * offset; one unequal pair gives false.
     */
    public static boolean doesNotMatchSequence(GlyphRun run, int startPos, int[] glyphs, boolean forward) {
        if (!checkSequenceBounds(run, startPos, glyphs, forward)) {
            return false;
        }

        for (int i = 0; i < glyphs.length; i++) {
            ValueBase runGlyph = forward
                    ? run.getGlyphs().get_Item(startPos + 1 + i).getGlyph()
                    : run.getGlyphs().get_Item(startPos - 1 - i).getGlyph();

            // Rule glyph ids are wrapped as IntValue so they can be compared with the run's glyph
            // values through ValueBase.safeEquals.
            IntValue ruleGlyph = new IntValue(glyphs[i]);
            if (!ValueBase.safeEquals(runGlyph, ruleGlyph)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks that every index the matchers read exists. Forward reads reach startPos+length, which
     * must not exceed size()-1; backward reads reach startPos-length, which must be at least 0.
     * Example: with run size 5 and startPos 2, a forward length of 2 reads indices 3 and 4 and
     * passes, while length 3 fails.
     */
    private static boolean checkSequenceBounds(GlyphRun run, int startPos, int[] sequence, boolean forward) {
        if (forward) {
            if (startPos + sequence.length > run.size() - 1) {
                return false;
            }
        } else {
            if (startPos - sequence.length < 0) {
                return false;
            }
        }

        return true;
    }

    static boolean isBitSet(long value, int index)
    {
        if (index > 63)
            return false;

        int mask = (int)(Math.pow(2, index));

        return (value & mask) != 0;
    }


    /**
     * Maps the detected script to candidate tags in preference order and returns the first one the
     * chosen layout table contains, or null when none is present. Any script not listed only tries
     * DFLT.
     */
    static String getScriptTag(TrueTypeFont font, int tableType, String unicodeLang) {
        byte scId = detectScript(font, tableType, unicodeLang);
        String script = null;
        switch (scId) {
        case ScriptCode.DEVANAGARI:
            script = findFirstScriptTag(font, tableType, new String[] { "deva", "dev2" });
            break;
        case ScriptCode.TELUGU:
            script = findFirstScriptTag(font, tableType, new String[] { "telu", "tel2" });
            break;
        case ScriptCode.BASIC_LATIN:
        case ScriptCode.LATIN_1_SUPPLEMENT:
        case ScriptCode.LATIN_EXTENDED_A:
        case ScriptCode.LATIN_EXTENDED_B:
            script = findFirstScriptTag(font, tableType, new String[] { "latn" });
            break;
        default:
            script = findFirstScriptTag(font, tableType, new String[] { "DFLT" });
            break;
        }

        return script;
    }

    /**
     * A tableType of 1 selects the first layout table's script list; any other value selects the
     * second.
     */
    private static boolean containsScriptTag(TrueTypeFont font, int tableType, String scriptTag) {
        ScriptsTable table;
        if (tableType == 1) {
            table = font.getContext().getFirstLayoutTable().getScriptList();
        } else {
            table = font.getContext().getSecondLayoutTable().getScriptList();
        }
        return table.findScript(scriptTag) != null;
    }

    /**
     * The array order is the preference order, and the search stops at the first tag found.
     */
    private static String findFirstScriptTag(TrueTypeFont font, int tableType, String[] scripts) {
        String str = null;
        for (String script : scripts) {
            if (containsScriptTag(font, tableType, script)) {
                str = script;
                break;
            }
        }
        return str;
    }

    /**
     * Returns UNKNOWN when there is no Unicode range table. Otherwise it collects each set bit
     * index below ScriptCode.UNKNOWN from the ulUnicodeRange words, lowest first, and keeps the
     * first one whose block accepts every character of unicodeLang. If none does, the script is
     * inferred from the characters alone.
     */
    private static byte detectScript(TrueTypeFont font, int tableType, String unicodeLang) {
        if (font.getContext().getUnicodeRangeTable() == null) {
            return ScriptCode.UNKNOWN;
        }

        List<Byte> scripts = new List<Byte>();
        byte value = ScriptCode.UNKNOWN;
        // ScriptCode.UNKNOWN (123) doubles as the loop bound, so bits 123 to 127 of the last word
        // are never examined.
        for (int i = 0; i < ScriptCode.UNKNOWN; ++i) {
            // each range word holds 32 bits
            int section = 0;
            if (i < 32) {
                section = 0;
            } else if (i < 64) {
                section = 1;
            } else if (i < 96) {
                section = 2;
            } else if (i < 128) {
                section = 3;
            }

            // Example: i = 40 falls in section 1 and tests bit 8 of the second word.
            if (isBitSet(font.getContext().getUnicodeRangeTable().getUlUnicodeRange()[section], (i - (32 * section)))) {
                scripts.addItem((byte)i);
            }
        }

        if (scripts.size() != 0) {
            // Basic Latin characters pass for every block, so an all-ASCII language string matches
            // the lowest set bit, whichever block that bit stands for.
            for (byte s : scripts) {
                if (matchesScript(unicodeLang, s)) {
                    value = s;
                    break;
                }
            }
        }

        if (value == ScriptCode.UNKNOWN) {
            value = detectScriptByChars(unicodeLang);
        }

        return value;
    }

    /**
     * An empty string never matches. Bits without their own UnicodeRange map to UNKNOWN, which
     * contains no character, so only Basic Latin characters can pass for them.
     */
    private static boolean matchesScript(String unicodeLang, byte s) {
        if (unicodeLang.length() == 0) {
            return false;
        }

        UnicodeRange language = getScriptRange(s);
        if(!isCharInScript(unicodeLang.charAt(0), language))
            return false;

        return allCharsMatch(unicodeLang, language);
    }

    /**
     * Starts at index 1 because both callers have already tested the first character or taken its
     * block from it.
     */
    private static boolean allCharsMatch(String unicodeLang, UnicodeRange language) {
        for (int i = 1; i < unicodeLang.length(); ++i) {
            if (!isCharInScript(unicodeLang.charAt(i), language)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isCharInScript(char currentChar, UnicodeRange language) {
        return language.contains(currentChar) || isBasicLatin(currentChar);
    }

    private static UnicodeRange getScriptRange(byte s) {
        switch (s) {
        case ScriptCode.BASIC_LATIN:
            return UnicodeRange.BASIC_LATIN;
        case ScriptCode.LATIN_1_SUPPLEMENT:
            return UnicodeRange.LATIN_1_SUPPLEMENT;
        case ScriptCode.LATIN_EXTENDED_A:
            return UnicodeRange.LATIN_EXTENDED_A;
        case ScriptCode.LATIN_EXTENDED_B:
            return UnicodeRange.LATIN_EXTENDED_B;
        case ScriptCode.DEVANAGARI:
            return UnicodeRange.DEVANAGARI;

        case ScriptCode.TELUGU:
        default:
            return UnicodeRange.UNKNOWN;
        }
    }

    /**
     * Takes the block of the first character and returns its script code only if every later
     * character lies in that block or in Basic Latin. For example, a Devanagari letter (2304–2431)
     * followed by ASCII digits gives DEVANAGARI. An empty string, or a first character outside all
     * listed blocks, gives UNKNOWN.
     */
    private static byte detectScriptByChars(String unicodeLang) {
        byte detectedScript = ScriptCode.UNKNOWN;
        if (unicodeLang.length() != 0) {
            UnicodeRange currentRange = findRangeForChar(unicodeLang.charAt(0));
            if (allCharsMatch(unicodeLang, currentRange)) {
                detectedScript = currentRange.scriptCode;
            }
        }

        return detectedScript;
    }

    /**
     * Searches RANGES in order. UNKNOWN is not in the array; it is returned when no block contains
     * ch.
     */
    private static UnicodeRange findRangeForChar(char ch) {
        for (UnicodeRange range : UnicodeRange.RANGES) {
            if (range.contains(ch)) {
                return range;
            }
        }

        return UnicodeRange.UNKNOWN;
    }

    private static boolean isBasicLatin(char c) {
        return UnicodeRange.BASIC_LATIN.contains(c);
    }

    /**
     * An inclusive code-point block tied to a script code. UNKNOWN uses -1 bounds, which no char
     * can fall within because char values are never negative.
     */
    private static class UnicodeRange {

        public int start;
        public int end;
        public byte scriptCode;

        public static UnicodeRange UNKNOWN = new UnicodeRange(-1, -1, ScriptCode.UNKNOWN);

        public static UnicodeRange BASIC_LATIN = new UnicodeRange(0, 127, ScriptCode.BASIC_LATIN);

        public static UnicodeRange LATIN_1_SUPPLEMENT = new UnicodeRange(128, 255, ScriptCode.LATIN_1_SUPPLEMENT);

        public static UnicodeRange LATIN_EXTENDED_A = new UnicodeRange(256, 383, ScriptCode.LATIN_EXTENDED_A);

        public static UnicodeRange LATIN_EXTENDED_B = new UnicodeRange(384, 591, ScriptCode.LATIN_EXTENDED_B);

        public static UnicodeRange DEVANAGARI = new UnicodeRange(2304, 2431, ScriptCode.DEVANAGARI);

        public static UnicodeRange TELUGU = new UnicodeRange(3072, 3199, ScriptCode.TELUGU);

        public static final UnicodeRange[] RANGES = new UnicodeRange[] {
                BASIC_LATIN, LATIN_1_SUPPLEMENT,
                LATIN_EXTENDED_A, LATIN_EXTENDED_B, DEVANAGARI, TELUGU
        };


        public UnicodeRange(int start, int end, byte scriptCode) {
            this.start = start;
            this.end = end;
            this.scriptCode = scriptCode;
        }

        public boolean contains(char c) {
            return c >= start && c <= end;
        }

        public boolean isUnknown() {
            return start == -1 || end == -1;
        }
    }

    /**
     * detectScript uses these codes as bit indexes into ulUnicodeRange, so each code equals its
     * block's OS/2 Unicode range bit number; UNKNOWN lies past the bits that are scanned.
     */
    private static final class ScriptCode
            extends EnumBase {
        public static final byte BASIC_LATIN = 0;
        public static final byte LATIN_1_SUPPLEMENT = 1;
        public static final byte LATIN_EXTENDED_A = 2;
        public static final byte LATIN_EXTENDED_B = 3;
        public static final byte DEVANAGARI = 15;
        public static final byte TELUGU = 21;
        public static final byte UNKNOWN = 123;

        static {
            register(new PlainEnumInfo(ScriptCode.class, Byte.class) {{
                addConstant("Basic_Latin", BASIC_LATIN);
                addConstant("Latin_1_Supplement", LATIN_1_SUPPLEMENT);
                addConstant("Latin_Extended_A", LATIN_EXTENDED_A);
                addConstant("Latin_Extended_B", LATIN_EXTENDED_B);
                addConstant("Devanagari", DEVANAGARI);
                addConstant("Telugu", TELUGU);
                addConstant("Unknown", UNKNOWN);
            }});
        }
    }
}

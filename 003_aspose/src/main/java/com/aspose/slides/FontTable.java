/*
 * Holds a list of font entries, each keyed by script kind, font type and name, and hands out
 * 16-bit positions for them, with 65535 reserved for the default font. addFontInternal looks up or
 * adds an entry and then passes its position to mapIndex, which gives each position a compact
 * number shared by entries with the same font name and records first-time positions as used.
 * getEntry turns 65535 or an out-of-range position into an Arial fallback. replaceFont and
 * replaceFontWeight attach linked or substitute fonts to entries matched by kind and name. Two
 * static locks, shared by every instance, guard key insertion and the numbering state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.convert.StringHelper;

class FontTable {
    /**
     * Static, so one lock serializes key lookup and entry insertion across every FontTable
     * instance.
     */
    private static final Object entryLock = new Object();
    /**
     * Static lock guarding remapTable and usedIndices across all instances.
     */
    private static final Object indexLock = new Object();
    public static final FontData defaultFont = new FontData("Arial");
    public final List<FontDataHolder> entries;
    /**
     * Maps buildKey strings to positions in entries; only the first entry for a key is registered,
     * so duplicates added with allowDuplicate are reachable only by position.
     */
    private final Dictionary<String, Integer> keyIndex;
    /**
     * Scratch array that buildKey overwrites on each call.
     */
    private final String[] keyParts = new String[3];
    /**
     * Copied onto each entry when addFontInternal adds it or finds it again.
     */
    private boolean enabled;
    private FontsManager fontsManager;
    /**
     * Maps an entry position to the compact number assigned in mapIndex; positions whose fonts
     * share a name share a number.
     */
    private final IGenericDictionary<Integer, Integer> remapTable =
            new Dictionary<Integer, Integer>();
    /**
     * Positions that received a new number in mapIndex, in that order; positions reusing a number
     * are not added.
     */
    private final IGenericList<Integer> usedIndices = new List<Integer>();

    public FontTable(FontTable source) {
        entries = new List<FontDataHolder>();
        keyIndex = new Dictionary<String, Integer>();
        for (FontDataHolder entry : source.entries) {
            FontDataHolder r = entry;
            // Re-adds each source entry with its kind (getIndex), font and original-index
            // reference; keys are checked again, so entries equal by key collapse into one.
            addFontInternal(r.getIndex(), r.getFont(), false, r.getIndexRef());
        }
        for (FontDataHolder entry : entries) {
            FontDataHolder r = entry;
            // Links set by replaceFont are not carried into the copy.
            r.clearLinkedFont();
        }

        for (FontDataHolder entry : entries) {
            FontDataHolder r = entry;
            r.setEnabled(false);
        }
        // A copy with more than 200 entries is reduced to a single Arial entry at position 0, with
        // the numbering cleared first.
        if (entries.size() > 200) {
            entries.clear();
            keyIndex.clear();
            reset();
            addFont(0, new FontData("Arial"));
        }
    }

    public FontTable() {
        entries = new List<FontDataHolder>();
        keyIndex = new Dictionary<String, Integer>();
    }

    public final int addFont(int scriptKind, IFontData inputFont) {
        return addFontInternal(scriptKind, inputFont, false,
                new com.aspose.slides.ms.System.Nullable<Integer>());
    }

    /**
     * Returns the 16-bit position of the font, adding an entry unless its key exists and
     * allowDuplicate is false; every path then passes the position to mapIndex.
     */
    public final int addFontInternal(int scriptKind, IFontData inputFont,
                                     boolean allowDuplicate, com.aspose.slides.ms.System.Nullable<Integer> originalIndex) {
        int result;
        // A null font or an empty name gets the reserved 65535, which getEntry resolves to the
        // Arial fallback.
        if (isDefaultFont(inputFont)) {
            result = 65535;
        } else if (inputFont.getFontName() == null) {
            int existingIndex = indexOfKey("00Arial");
            entries.get_Item(existingIndex).setEnabled(isEnabled());
            result = existingIndex & 0xffff;
        } else {
            // Arial is always keyed with kind 0, so Arial under any script kind shares one key.
            if ("Arial".equals(inputFont.getFontName())) scriptKind = 0;

            String key = buildKey(scriptKind, (FontData) inputFont);
            synchronized (entryLock) {
                int existingIndex = indexOfKey(key);
                if (!allowDuplicate && existingIndex != -1) {
                    entries.get_Item(existingIndex).setEnabled(isEnabled());
                    result = existingIndex & 0xffff;
                } else {
                    // Caps the list at 65535 entries, so every position stays below the reserved
                    // 65535.
                    if (entries.size() >= 65535) throw new InvalidOperationException();

                    entries.addItem(new FontDataHolder(this, scriptKind, inputFont, new com.aspose.slides.ms.System.ValueHolder<Integer>(originalIndex.getValueOrDefault()),
                            isEnabled()));
                    result = entries.size() - 1 & 0xffff;
                    // With allowDuplicate the key may already exist; it keeps pointing at its
                    // first entry.
                    if (existingIndex == -1) keyIndex.addItem(key, Integer.valueOf(result));
                }
            }
        }
        mapIndex(inputFont, result);
        return result;
    }

    private boolean isDefaultFont(IFontData font) {
        return font == null || StringHelper.isNullOrEmpty(font.getFontName());
    }

    /**
     * Numbers a position the first time it is seen: a font name that matches an already numbered
     * entry reuses that number, otherwise the position gets one more than the highest so far,
     * starting at 0. E.g. position 5 "Arial" gets 0, position 7 "Times" gets 1, then position 9
     * "Arial" reuses 0 and is not recorded as used.
     */
    private void mapIndex(IFontData font, int index) {
        if (isDefaultFont(font)) return;

        // Names beginning with "+m" are never numbered or recorded as used.
        if (StringHelper.startsWith(font.getFontName(), "+m")) return;

        synchronized (indexLock) {
            if (remapTable.containsKey(index)) return;

            // 65535 marks that no number has been seen yet during the scan.
            int highest = 65535;
            for (KeyValuePair<Integer, Integer> entry : remapTable) {
                if (StringHelper.areEqual(getEntry(entry.getKey() & 0xffff).getFont().getFontName(),
                        font.getFontName())) {
                    remapTable.set_Item(index, entry.getValue());
                    return;
                } else {
                    if (highest == 65535 || (highest & 0xffff) < (entry.getValue() & 0xffff)) {
                        highest = entry.getValue();
                    }
                }
            }
            remapTable.set_Item(index, highest == 65535 ? 0 : ++highest);
            usedIndices.addItem(index);
        }
    }

    /**
     * Returns the stored position for a key, masked to 16 bits, or -1 when the key is absent.
     */
    private int indexOfKey(String key) {
        Integer[] refKey = new Integer[]{0};
        boolean success = keyIndex.tryGetValue(key, refKey);
        int lookupResult = refKey[0];
        return success ? lookupResult & 0xffff : -1;
    }

    /**
     * The kind, cast to a byte, and the font type are formatted with the invariant culture and
     * joined with the name without separators.
     */
    private String buildKey(int index, FontData font) {
        keyParts[0] = ByteConverter.formatWithCulture((byte) index, CultureInfo.getInvariantCulture());
        keyParts[1] = ByteConverter.formatWithCulture(font.getFontType(), CultureInfo.getInvariantCulture());
        keyParts[2] = font.getFontName();
        return StringHelper.format("{0}{1}{2}", keyParts[0], keyParts[1], keyParts[2]);
    }

    public final List<FontDataHolder> findEntries(final int scriptKind, final IFontData font) {
        return entries.findAll(new PredicateTask() {
            public boolean test(FontDataHolder p1) {
                return matchesEntry(scriptKind, p1, font);
            }

            @Override
            public boolean test(Object obj) {
                return test((FontDataHolder) obj);
            }
        });
    }

    /**
     * Matches on kind and exact font name only; the font type that buildKey includes plays no part
     * here.
     */
    static boolean matchesEntry(int scriptKind, FontDataHolder entry, IFontData font) {
        boolean result = entry.getIndex() == scriptKind
                && StringHelper.areEqual(entry.getFont().getFontName(), font.getFontName());
        FontData fontData = (FontData) ((font instanceof FontData) ? font : null);
        FontData f2 = (FontData) ((entry.getFont() instanceof FontData) ? entry.getFont() : null);
        return result;
    }

    final FontsManager getFontsManager() {
        return fontsManager;
    }

    final void setFontsManager(FontsManager value) {
        fontsManager = value;
    }

    /**
     * Tries every FontAttribute value as a kind and links newFont to each matching entry whose
     * font is a FontData.
     */
    public final boolean replaceFont(IFontData oldFont, IFontData newFont) {
        boolean replaced = false;
        for (Object kindBoxed : EnumBase.getValues(ValueConverter.getTypeInfo(FontAttribute.class))) {
            int kind = ValueConverter.toInt32(kindBoxed, 11);
            List<FontDataHolder> matches = findEntries(kind, oldFont);
            if (matches != null && matches.size() != 0) {
                int count = 0;
                for (FontDataHolder fontDataHolder : matches) {
                    FontDataHolder entry = fontDataHolder;
                    FontData data = (FontData) ((entry.getFont() instanceof FontData) ? entry.getFont() : null);
                    if (data == null) {
                        continue;
                    }
                    entry.setLinkedFont(newFont);
                    count++;
                }
                replaced = count > 0;
            }
        }
        return replaced;
    }

    /**
     * Like replaceFont, but sets a substitute font and style mode, and only on entries that have
     * no substitute yet; entries already substituted still count toward the result.
     */
    public final boolean replaceFontWeight(IFontData oldFont, IFontData newFont, int style) {
        boolean replaced = false;
        for (Object kindBoxed : EnumBase.getValues(ValueConverter.getTypeInfo(FontAttribute.class))) {
            int kind = ValueConverter.toInt32(kindBoxed, 11);
            List<FontDataHolder> matches = findEntries(kind, oldFont);
            if (matches != null && matches.size() != 0) {
                int count = 0;
                for (FontDataHolder fontDataHolder : matches) {
                    FontDataHolder entry = fontDataHolder;
                    if (!entry.hasSubstituteFont()) {
                        FontData data = (FontData) ((entry.getFont() instanceof FontData) ? entry.getFont() : null);
                        if (data == null) continue;

                        entry.setSubstituteFont(newFont);
                        entry.setFontMode(style);
                    }
                    count++;
                }
                replaced = count > 0;
            }
        }
        return replaced;
    }

    /**
     * Removes every substitute, so a later replaceFontWeight can set them again.
     */
    public final void clearFallbacks() {
        for (FontDataHolder entry : getEntries()) {
            FontDataHolder fb = entry;
            fb.setSubstituteFont(null);
        }
    }

    /**
     * 65535 or any position past the end resolves to the entry keyed "00Arial" if present, else to
     * entry 0, adding Arial first if the list is empty.
     */
    public final FontDataHolder getEntry(int index) {
        if (index == 65535 || index >= entries.size()) {
            int fallback = indexOfKey("00Arial");
            if (fallback != -1) return entries.get_Item(fallback);

            if (entries.size() == 0) {
                addFont(0, new FontData("Arial"));
            }
            fallback = 0;
            return entries.get_Item(fallback);
        }
        return entries.get_Item(index);
    }

    /**
     * Finds the first entry whose original-index reference is set and equals the argument; with no
     * match it returns the getEntry(65535) fallback.
     */
    public final FontDataHolder findEntryByCode(final int index) {
        int idx = entries.findIndex(new PredicateTask() {
            public boolean test(FontDataHolder p1) {
                return p1.getIndexRef().isSet() && p1.getIndexRef().getIndex().intValue() == index;
            }

            @Override
            public boolean test(Object obj) {
                return test((FontDataHolder) obj);
            }
        });
        return idx == -1 ? getEntry(65535) : getEntry(idx);
    }

    /**
     * Counts entries that carry an original-index reference.
     */
    public final int countFlagged() {
        int count = 0;
        for (FontDataHolder entry : entries) {
            FontDataHolder p = entry;
            if (p.getIndexRef().isSet()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Collects the distinct fonts of the used positions in usedIndices order, holding indexLock so
     * mapIndex cannot change the list during the scan.
     */
    public final IGenericList<IFontData> getUsedFonts() {
        List<IFontData> unique = new List<IFontData>();
        synchronized (indexLock) {
            for (int raw : usedIndices) {
                IFontData font = getEntry(raw & 0xffff).getFont();
                if (!unique.containsItem(font)) unique.addItem(font);
            }
        }
        return unique;
    }

    /**
     * Number of positions that got a new number, which can differ from the number of distinct
     * fonts.
     */
    public final int getUsedCount() {
        return usedIndices.size();
    }

    public final IGenericList<FontDataHolder> getEntries() {
        return entries.asReadOnly();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Checks the two characters at positions 4 and 5 of names longer than 5: "lt" gives 0, "ea" 1,
     * "cs" 2; e.g. "+mn-ea" gives 1. Anything else, including null or short names, gives 0.
     */
    public static int getScriptKind(String fontName) {
        if (fontName != null && fontName.length() > 5 && StringHelper.compare(fontName, 4, "lt", 0, 2) == 0) return 0;

        if (fontName != null && fontName.length() > 5 && StringHelper.compare(fontName, 4, "ea", 0, 2) == 0) return 1;

        if (fontName != null && fontName.length() > 5 && StringHelper.compare(fontName, 4, "cs", 0, 2) == 0) return 2;

        return 0;
    }

    /**
     * Positions never numbered, such as 65535 or "+m" fonts, map to 0, the same number as the
     * first numbered font.
     */
    public final int getMappedIndex(int original) {
        return !remapTable.containsKey(original) ? 0 : remapTable.get_Item(original).intValue();
    }

    /**
     * Clears numbering and usage only; entries and keys stay.
     */
    public final void reset() {
        remapTable.clear();
        usedIndices.clear();
    }
}

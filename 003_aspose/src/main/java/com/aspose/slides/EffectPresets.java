package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Animation preset lookups between the file forms of an effect (the PresentationML preset class,
 * preset id and preset subtype id; the ODF preset and subtype names) and the effect type and
 * subtype keys an Effect carries.
 * <p>
 * The rows are those of the effects the readers and writers name: the entrance presets that the
 * binary format's build effects convert to (AnimationConverter), their exit forms, and the
 * emphasis presets whose behaviors the code reads (spin, grow/shrink, transparency). The preset
 * ids and subtype ids are the PresentationML ones (presetClass, presetID, presetSubtype), the
 * names the ODF ones (presentation:preset-id, presentation:preset-sub-type); the type and subtype
 * keys are the ones the binary converter gives each build effect. A lookup that finds no row falls
 * back to its miss value: the unknown type key 0x7f (the key an ODF effect with an unknown
 * preset name gets), subtype key 0 (no subtype), class type -1 (custom), and for the written
 * preset id and subtype the time node's "unset" marker, so that the attribute is left out.
 */
final class EffectPresets {
    /**
     * The type key of an effect whose preset is not known.
     */
    static final int UNKNOWN_TYPE = 0x7f;

    /**
     * The subtype key of an effect without a (known) subtype.
     */
    static final int NO_SUBTYPE = 0;

    /**
     * The class type of an effect whose preset class is not known (a custom effect).
     */
    static final int UNKNOWN_CLASS_TYPE = -1;

    /**
     * The time node's marker for an unset preset id or subtype (see CommonTimeNode).
     */
    static final long UNSET_PRESET_VALUE = -2147483649L;

    /**
     * Rows {preset class, preset id, type key}: the effect presets.
     */
    private static final long[][] PRESETS = {
            // entrance: appear, fly in, blinds, checkerboard, circle, crawl in, diamond, dissolve in,
            // fade, flash once, peek in, plus, random bars, split, strips, wedge, wheel, wipe, zoom
            // (random effects, preset id 24, has no row: its type key is the unknown key 0x7f, which
            // is written without a preset id)
            {0, 1, 0}, {0, 2, 47}, {0, 3, 4}, {0, 5, 20}, {0, 6, 21}, {0, 7, 29}, {0, 8, 35}, {0, 9, 36},
            {0, 10, 39}, {0, 11, 43}, {0, 12, 123}, {0, 13, 125}, {0, 14, 126}, {0, 16, 134}, {0, 18, 136},
            {0, 20, 146}, {0, 21, 147}, {0, 22, 149}, {0, 53, 151},
            // exit: the same presets leaving (disappear, fly out, ..., crawl out, peek out, ...)
            {1, 1, 0}, {1, 2, 47}, {1, 3, 4}, {1, 5, 20}, {1, 6, 21}, {1, 7, 29}, {1, 8, 35}, {1, 9, 36},
            {1, 10, 39}, {1, 11, 43}, {1, 12, 123}, {1, 13, 125}, {1, 14, 126}, {1, 16, 134}, {1, 18, 136},
            {1, 20, 146}, {1, 21, 147}, {1, 22, 149}, {1, 53, 151},
            // emphasis: grow/shrink, spin, transparency
            {2, 6, 51}, {2, 8, 131}, {2, 9, 142},
    };

    /**
     * Rows {preset class, type key, preset subtype id, subtype key}, the subtypes of each preset
     * in their preset order.
     */
    private static final long[][] SUBTYPES = buildSubtypes();

    /**
     * The ODF preset names with the preset id each stands for.
     */
    private static final Object[][] PRESET_NAMES = {
            {"ooo-entrance-appear", 1}, {"ooo-entrance-fly-in", 2}, {"ooo-entrance-venetian-blinds", 3},
            {"ooo-entrance-checkerboard", 5}, {"ooo-entrance-circle", 6}, {"ooo-entrance-fly-in-slow", 7},
            {"ooo-entrance-diamond", 8}, {"ooo-entrance-dissolve-in", 9}, {"ooo-entrance-fade-in", 10},
            {"ooo-entrance-flash-once", 11}, {"ooo-entrance-peek-in", 12}, {"ooo-entrance-plus", 13},
            {"ooo-entrance-random-bars", 14}, {"ooo-entrance-split", 16}, {"ooo-entrance-diagonal-squares", 18},
            {"ooo-entrance-wedge", 20}, {"ooo-entrance-wheel", 21}, {"ooo-entrance-wipe", 22},
            {"ooo-entrance-fade-in-and-zoom", 53},
            {"ooo-exit-disappear", 1}, {"ooo-exit-fly-out", 2}, {"ooo-exit-venetian-blinds", 3},
            {"ooo-exit-checkerboard", 5}, {"ooo-exit-circle", 6}, {"ooo-exit-crawl-out", 7},
            {"ooo-exit-diamond", 8}, {"ooo-exit-dissolve", 9}, {"ooo-exit-fade-out", 10},
            {"ooo-exit-flash-once", 11}, {"ooo-exit-peek-out", 12}, {"ooo-exit-plus", 13},
            {"ooo-exit-random-bars", 14}, {"ooo-exit-split", 16}, {"ooo-exit-diagonal-squares", 18},
            {"ooo-exit-wedge", 20}, {"ooo-exit-wheel", 21}, {"ooo-exit-wipe", 22},
            {"ooo-exit-fade-out-and-zoom", 53},
            {"ooo-emphasis-grow-and-shrink", 6}, {"ooo-emphasis-spin", 8}, {"ooo-emphasis-transparency", 9},
    };

    /**
     * The ODF preset subtype names with the preset subtype id each stands for.
     */
    private static final Object[][] SUBTYPE_NAMES = {
            {"from-top", 1}, {"from-right", 2}, {"from-top-right", 3}, {"from-bottom", 4},
            {"from-bottom-right", 6}, {"from-left", 8}, {"from-top-left", 9}, {"from-bottom-left", 12},
            {"vertical", 5}, {"downward", 5}, {"horizontal", 10}, {"across", 10}, {"in", 16}, {"out", 32},
            {"right-to-top", 3}, {"right-to-bottom", 6}, {"left-to-top", 9}, {"left-to-bottom", 12},
            {"vertical-in", 21}, {"horizontal-in", 26}, {"vertical-out", 37}, {"horizontal-out", 42},
    };

    private static final Dictionary<String, NamedPreset> namedPresets = new Dictionary<String, NamedPreset>();
    private static final Dictionary<String, IndexedPreset> indexedPresets = new Dictionary<String, IndexedPreset>();

    static {
        for (Object[] row : PRESET_NAMES) {
            namedPresets.addItem((String) row[0], new NamedPreset((String) row[0], (Integer) row[1]));
        }
        for (Object[] row : SUBTYPE_NAMES) {
            indexedPresets.addItem((String) row[0], new IndexedPreset((String) row[0], (Integer) row[1]));
        }
    }

    /**
     * The subtype rows of the entrance and exit presets: the same subtypes in both classes.
     */
    private static long[][] buildSubtypes() {
        long[][] rows = {
                // appear: no subtype
                {0, 0, 0},
                // blinds, random bars: vertical, horizontal; checkerboard: down, across
                {4, 5, 42}, {4, 10, 20}, {126, 5, 42}, {126, 10, 20}, {20, 10, 1}, {20, 5, 42},
                // fly in: left, top, right, bottom, top left, top right, bottom left, bottom right
                {47, 8, 28}, {47, 1, 36}, {47, 2, 34}, {47, 4, 2}, {47, 9, 37}, {47, 3, 38}, {47, 12, 3}, {47, 6, 4},
                // wipe, peek in, crawl in: right, bottom, left, top
                {149, 2, 34}, {149, 4, 2}, {149, 8, 28}, {149, 1, 36},
                {123, 2, 34}, {123, 4, 2}, {123, 8, 28}, {123, 1, 36},
                {29, 2, 34}, {29, 4, 2}, {29, 8, 28}, {29, 1, 36},
                // strips: left down, right down, left up, right up
                {136, 12, 11}, {136, 6, 12}, {136, 9, 40}, {136, 3, 41},
                // split
                {134, 26, 22}, {134, 42, 21}, {134, 21, 43}, {134, 37, 44},
                // diamond, plus, circle: out
                {35, 32, 30}, {125, 32, 30}, {21, 32, 30},
                // wheel: 1, 2, 3, 4 and 8 spokes
                {147, 1, 45}, {147, 2, 46}, {147, 3, 47}, {147, 4, 48}, {147, 8, 49},
        };
        long[][] subtypes = new long[rows.length * 2][];
        for (int i = 0; i < rows.length; i++) {
            subtypes[i] = new long[] {0, rows[i][0], rows[i][1], rows[i][2]};
            subtypes[rows.length + i] = new long[] {1, rows[i][0], rows[i][1], rows[i][2]};
        }
        return subtypes;
    }

    private EffectPresets() {
    }

    /**
     * The ODF preset names, by name.
     */
    static Dictionary<String, NamedPreset> getNamedPresets() {
        return namedPresets;
    }

    /**
     * The ODF preset subtype names, by name.
     */
    static Dictionary<String, IndexedPreset> getIndexedPresets() {
        return indexedPresets;
    }

    /**
     * The type key of the preset with the given preset id in the given preset class;
     * UNKNOWN_TYPE when there is none.
     */
    static int findKeyById(long presetId, byte presetClass) {
        for (long[] row : PRESETS) {
            if (row[0] == presetClass && row[1] == presetId) {
                return (int) row[2];
            }
        }
        return UNKNOWN_TYPE;
    }

    /**
     * The subtype key of the given preset subtype id of the preset with the given class and type
     * key; NO_SUBTYPE when there is none.
     */
    static int findKeyFor(byte presetClass, int type, long presetSubtype) {
        for (long[] row : SUBTYPES) {
            if (row[0] == presetClass && row[1] == type && row[2] == presetSubtype) {
                return (int) row[3];
            }
        }
        return NO_SUBTYPE;
    }

    /**
     * The subtype key at the given zero-based position in the subtype list of the preset with the
     * given class and type key; NO_SUBTYPE when the list is shorter.
     */
    static int getValueAt(byte presetClass, int type, long index) {
        long position = 0;
        for (long[] row : SUBTYPES) {
            if (row[0] == presetClass && row[1] == type) {
                if (position == index) {
                    return (int) row[3];
                }
                position++;
            }
        }
        return NO_SUBTYPE;
    }

    /**
     * The preset id written for the given type key in the given preset class; UNSET_PRESET_VALUE
     * when the type key has no preset there.
     */
    static long getPresetId(int type, byte presetClass) {
        for (long[] row : PRESETS) {
            if (row[0] == presetClass && row[2] == type) {
                return row[1];
            }
        }
        return UNSET_PRESET_VALUE;
    }

    /**
     * The preset subtype id written for the given subtype key; UNSET_PRESET_VALUE when the key has
     * none.
     */
    static long getPresetSubtype(int subtype) {
        for (long[] row : SUBTYPES) {
            if (row[3] == subtype) {
                return row[2];
            }
        }
        return UNSET_PRESET_VALUE;
    }

    /**
     * The ODF preset name of the given preset id in the given preset class (0 entrance, 1 exit,
     * 2 emphasis); null when the preset has no ODF name.
     */
    static String getPresetName(byte presetClass, long presetId) {
        String prefix = presetClass == 0 ? "ooo-entrance-" : presetClass == 1 ? "ooo-exit-" : "ooo-emphasis-";
        for (Object[] row : PRESET_NAMES) {
            if (presetClass >= 0 && presetClass <= 2 && (Integer) row[1] == presetId && ((String) row[0]).startsWith(prefix)) {
                return (String) row[0];
            }
        }
        return null;
    }

    /**
     * The ODF subtype name of the given preset subtype id; null when it has none.
     */
    static String getSubtypeName(long presetSubtype) {
        for (Object[] row : SUBTYPE_NAMES) {
            if ((Integer) row[1] == presetSubtype) {
                return (String) row[0];
            }
        }
        return null;
    }

    /**
     * The class type (the preset class with 4 and 5 swapped, as the timing reader maps it) of the preset with the given type key that has the given subtype key, or of any preset
     * with that type key when none lists the subtype; UNKNOWN_CLASS_TYPE when the key is unknown.
     */
    static int getEffectClassType(int type, int subtype) {
        for (long[] row : SUBTYPES) {
            if (row[1] == type && row[3] == subtype) {
                return toClassType(row[0]);
            }
        }
        for (long[] row : PRESETS) {
            if (row[2] == type) {
                return toClassType(row[0]);
            }
        }
        return UNKNOWN_CLASS_TYPE;
    }

    private static int toClassType(long presetClass) {
        if (presetClass == 4) {
            return 5;
        }
        if (presetClass == 5) {
            return 4;
        }
        return (int) presetClass;
    }
}

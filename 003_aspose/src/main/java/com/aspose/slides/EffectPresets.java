package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Animation preset lookups between the file forms of an effect (the PresentationML preset class,
 * preset id and preset subtype id; the ODF preset and subtype names) and the effect type and
 * subtype keys an Effect carries.
 * <p>
 * The lookups run over the tables below. They hold only rows that the code itself gives; the
 * product's preset catalogue (which preset ids exist per class, the subtypes of each preset, the
 * ODF names of each preset) is not part of the code, so the tables start empty and every lookup
 * falls back to its miss value: the unknown type key 0x7f (the key an ODF effect with an unknown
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
    private static final long[][] PRESETS = new long[0][];

    /**
     * Rows {preset class, type key, preset subtype id, subtype key}, the subtypes of each preset
     * in their preset order.
     */
    private static final long[][] SUBTYPES = new long[0][];

    private static final Dictionary<String, NamedPreset> namedPresets = new Dictionary<String, NamedPreset>();
    private static final Dictionary<String, IndexedPreset> indexedPresets = new Dictionary<String, IndexedPreset>();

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

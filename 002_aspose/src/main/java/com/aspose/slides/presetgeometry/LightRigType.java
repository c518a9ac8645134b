package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents a combination of light entries that defines how the shape's scene is lit.
 */
public final class LightRigType extends EnumBase {
    /**
     * Indicates a balanced lighting preset.
     */
    public static final int BALANCED = 0;

    /**
     * Indicates a bright room preset.
     */
    public static final int BRIGHT_ROOM = 1;

    /**
     * Indicates a chilly lighting preset.
     */
    public static final int CHILLY = 2;

    /**
     * Indicates a contrasting lighting preset.
     */
    public static final int CONTRASTING = 3;

    /**
     * Indicates a flat lighting preset.
     */
    public static final int FLAT = 4;

    /**
     * Indicates a flood lighting preset.
     */
    public static final int FLOOD = 5;

    /**
     * Indicates a freezing lighting preset.
     */
    public static final int FREEZING = 6;

    /**
     * Indicates a glow lighting preset.
     */
    public static final int GLOW = 7;

    /**
     * Indicates a harsh lighting preset.
     */
    public static final int HARSH = 8;

    /**
     * Indicates a legacy flat1 lighting preset.
     */
    public static final int LEGACY_FLAT1 = 9;

    /**
     * Indicates a legacy flat2 lighting preset.
     */
    public static final int LEGACY_FLAT2 = 10;

    /**
     * Indicates a legacy flat3 lighting preset.
     */
    public static final int LEGACY_FLAT3 = 11;

    /**
     * Indicates a legacy flat4 lighting preset.
     */
    public static final int LEGACY_FLAT4 = 12;

    /**
     * Indicates a legacy harsh1 lighting preset.
     */
    public static final int LEGACY_HARSH1 = 13;

    /**
     * Indicates a legacy harsh2 lighting preset.
     */
    public static final int LEGACY_HARSH2 = 14;

    /**
     * Indicates a legacy harsh3 lighting preset.
     */
    public static final int LEGACY_HARSH3 = 15;

    /**
     * Indicates a legacy harsh4 lighting preset.
     */
    public static final int LEGACY_HARSH4 = 16;

    /**
     * Indicates a legacy normal1 lighting preset.
     */
    public static final int LEGACY_NORMAL1 = 17;

    /**
     * Indicates a legacy normal2 lighting preset.
     */
    public static final int LEGACY_NORMAL2 = 18;

    /**
     * Indicates a legacy normal3 lighting preset.
     */
    public static final int LEGACY_NORMAL3 = 19;

    /**
     * Indicates a legacy normal4 lighting preset.
     */
    public static final int LEGACY_NORMAL4 = 20;

    /**
     * Indicates a morning lighting preset.
     */
    public static final int MORNING = 21;

    /**
     * Indicates a soft lighting preset.
     */
    public static final int SOFT = 22;

    /**
     * Indicates a sunrise lighting preset.
     */
    public static final int SUNRISE = 23;

    /**
     * Indicates a sunset lighting preset.
     */
    public static final int SUNSET = 24;

    /**
     * Indicates a three point lighting preset.
     */
    public static final int THREE_POINT = 25;

    /**
     * Indicates a two point lighting preset.
     */
    public static final int TWO_POINT = 26;

    /**
     * Private constructor: the class only carries int constants and is never instantiated.
     */
    private LightRigType() {
    }

    static {
        // Each value equals the index of its token in Scene3D's lightRigNames, and
        // Scene3D.parseLightRig maps index to constant case by case. Adding, removing or
        // renumbering a preset means changing the constant, this registration, that table and that
        // switch together.
        register(new EnumBase.PlainEnumInfo(LightRigType.class, Integer.class) {
            {
                // These PascalCase names are not the tokens Scene3D parses. For example,
                // ThreePoint and TwoPoint here correspond to "threePt" and "twoPt" there.
                addConstant("Balanced", 0L);
                addConstant("BrightRoom", 1L);
                addConstant("Chilly", 2L);
                addConstant("Contrasting", 3L);
                addConstant("Flat", 4L);
                addConstant("Flood", 5L);
                addConstant("Freezing", 6L);
                addConstant("Glow", 7L);
                addConstant("Harsh", 8L);
                addConstant("LegacyFlat1", 9L);
                addConstant("LegacyFlat2", 10L);
                addConstant("LegacyFlat3", 11L);
                addConstant("LegacyFlat4", 12L);
                addConstant("LegacyHarsh1", 13L);
                addConstant("LegacyHarsh2", 14L);
                addConstant("LegacyHarsh3", 15L);
                addConstant("LegacyHarsh4", 16L);
                addConstant("LegacyNormal1", 17L);
                addConstant("LegacyNormal2", 18L);
                addConstant("LegacyNormal3", 19L);
                addConstant("LegacyNormal4", 20L);
                addConstant("Morning", 21L);
                addConstant("Soft", 22L);
                addConstant("Sunrise", 23L);
                addConstant("Sunset", 24L);
                addConstant("ThreePoint", 25L);
                addConstant("TwoPoint", 26L);
            }
        });
    }
}

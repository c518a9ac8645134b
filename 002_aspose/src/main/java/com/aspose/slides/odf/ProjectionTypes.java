/*
 * Maps between projection type names and int values, where each value is simply the position of
 * its name in one fixed list of 62 entries. parseType turns a name into its position and
 * formatType turns a position back into the name, both through the same shared NameArray.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

/**
 * Names of the projection types, indexed by value.
 */
public class ProjectionTypes {
    /**
     * Each name's value is its position, counted from 0: "isometricBottomDown" is 0,
     * "legacyObliqueFront" is 23 and "perspectiveRight" is 61. Inserting, removing or reordering
     * an entry changes the value of every name after it, so stored values would then map to
     * different names.
     */
    private static final NameArray NAMES = new NameArray(new String[] {
        "isometricBottomDown",
        "isometricBottomUp",
        "isometricLeftDown",
        "isometricLeftUp",
        "isometricOffAxis1Left",
        "isometricOffAxis1Right",
        "isometricOffAxis1Top",
        "isometricOffAxis2Left",
        "isometricOffAxis2Right",
        "isometricOffAxis2Top",
        "isometricOffAxis3Bottom",
        "isometricOffAxis3Left",
        "isometricOffAxis3Right",
        "isometricOffAxis4Bottom",
        "isometricOffAxis4Left",
        "isometricOffAxis4Right",
        "isometricRightDown",
        "isometricRightUp",
        "isometricTopDown",
        "isometricTopUp",
        "legacyObliqueBottom",
        "legacyObliqueBottomLeft",
        "legacyObliqueBottomRight",
        "legacyObliqueFront",
        "legacyObliqueLeft",
        "legacyObliqueRight",
        "legacyObliqueTop",
        "legacyObliqueTopLeft",
        "legacyObliqueTopRight",
        "legacyPerspectiveBottom",
        "legacyPerspectiveBottomLeft",
        "legacyPerspectiveBottomRight",
        "legacyPerspectiveFront",
        "legacyPerspectiveLeft",
        "legacyPerspectiveRight",
        "legacyPerspectiveTop",
        "legacyPerspectiveTopLeft",
        "legacyPerspectiveTopRight",
        "obliqueBottom",
        "obliqueBottomLeft",
        "obliqueBottomRight",
        "obliqueLeft",
        "obliqueRight",
        "obliqueTop",
        "obliqueTopLeft",
        "obliqueTopRight",
        "orthographicFront",
        "perspectiveAbove",
        "perspectiveAboveLeftFacing",
        "perspectiveAboveRightFacing",
        "perspectiveBelow",
        "perspectiveContrastingLeftFacing",
        "perspectiveContrastingRightFacing",
        "perspectiveFront",
        "perspectiveHeroicExtremeLeftFacing",
        "perspectiveHeroicExtremeRightFacing",
        "perspectiveHeroicLeftFacing",
        "perspectiveHeroicRightFacing",
        "perspectiveLeft",
        "perspectiveRelaxed",
        "perspectiveRelaxedModerately",
        "perspectiveRight"
    });

    /**
     * Returns the value of the given projection type name.
     */
    public static int parseType(String value) {
        // Looks the name up in NAMES and returns its position, so "orthographicFront" gives 46;
        // the match is on the exact string as listed.
        return NAMES.indexOf(value);
    }

    /**
     * Returns the projection type name of the given value.
     */
    public static String formatType(int value) {
        // The reverse of parseType for the same table: 46 gives back "orthographicFront", so a
        // value from parseType formats to the name it came from.
        return NAMES.getName(value);
    }
}

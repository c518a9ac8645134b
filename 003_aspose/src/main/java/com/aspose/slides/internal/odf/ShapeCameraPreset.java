/*
 * Translates camera preset names into integer codes and back through one name table. Unlike the
 * sibling tables, its NameIndex is built without a leading numeric argument. The list holds 62
 * presets in alphabetical order, grouped by prefix: 20 isometric, 9 legacyOblique, 9
 * legacyPerspective, 8 oblique, one orthographic and 15 perspective.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class ShapeCameraPreset {

    /**
     * Codes are looked up against this list, so inserting or reordering presets can change the
     * codes of the names after the change.
     */
    private static final NameIndex PRESET_NAMES =
            new NameIndex(new String[] {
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
                    "perspectiveRight"});


    /**
     * No containsName check comes before the lookup, so a name outside the list gets whatever
     * getIndex returns rather than a fixed fallback of 0.
     */
    public static int parse(String value) {
        return PRESET_NAMES.getIndex(value);
    }


    /**
     * The inverse of parse, through the same table.
     */
    public static String format(int code) {
        return PRESET_NAMES.getName(code);
    }
}

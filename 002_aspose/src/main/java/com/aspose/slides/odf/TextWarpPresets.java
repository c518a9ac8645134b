/*
 * Maps text warp preset names to integer ids and back through one fixed NameArray of 41 names
 * shared by both lookups.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

/**
 * Maps text warp preset names to their indexes and back.
 */
public class TextWarpPresets {
    /**
     * Both lookups read this one list, so an id and a name correspond only through it, and
     * changing the entries changes what either method returns.
     */
    static final NameArray TEXT_EFFECT_NAMES = new NameArray(new String[]{
        "textNoShape", "textPlain", "textStop", "textTriangle",
        "textTriangleInverted", "textChevron", "textChevronInverted",
        "textRingInside", "textRingOutside", "textArchUp", "textArchDown",
        "textCircle", "textButton", "textArchUpPour", "textArchDownPour",
        "textCirclePour", "textButtonPour", "textCurveUp", "textCurveDown",
        "textCanUp", "textCanDown", "textWave1", "textWave2", "textDoubleWave1",
        "textWave4", "textInflate", "textDeflate", "textInflateBottom",
        "textDeflateBottom", "textInflateTop", "textDeflateTop",
        "textDeflateInflate", "textDeflateInflateDeflate", "textFadeRight",
        "textFadeLeft", "textFadeUp", "textFadeDown", "textSlantUp",
        "textSlantDown", "textCascadeUp", "textCascadeDown"
    });

    /**
     * Delegates to NameArray.indexOf; what an unknown name yields is up to NameArray.
     */
    public static int getPresetId(String name) {
        return TEXT_EFFECT_NAMES.indexOf(name);
    }

    public static String getPresetName(int presetId) {
        // The id is boxed to Integer before it is handed to NameArray.getName.
        return TEXT_EFFECT_NAMES.getName(Integer.valueOf(presetId));
    }
}

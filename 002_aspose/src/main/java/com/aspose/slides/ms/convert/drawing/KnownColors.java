package com.aspose.slides.ms.convert.drawing;

import java.awt.SystemColor;

/**
 * The colours of the known colour numbers of NamedColor. Web colours have fixed values; system
 * colours take the current values of the platform's system colours.
 */
final class KnownColors {
    /**
     * The number of Transparent, the first colour with a fixed value.
     */
    private static final int FIRST_FIXED = 27;

    /**
     * The ARGB values of Transparent and the web colours, numbers 27 to 167 in order.
     */
    private static final int[] FIXED_ARGB = {
            0x00FFFFFF, 0xFFF0F8FF, 0xFFFAEBD7, 0xFF00FFFF, 0xFF7FFFD4, 0xFFF0FFFF,
            0xFFF5F5DC, 0xFFFFE4C4, 0xFF000000, 0xFFFFEBCD, 0xFF0000FF, 0xFF8A2BE2,
            0xFFA52A2A, 0xFFDEB887, 0xFF5F9EA0, 0xFF7FFF00, 0xFFD2691E, 0xFFFF7F50,
            0xFF6495ED, 0xFFFFF8DC, 0xFFDC143C, 0xFF00FFFF, 0xFF00008B, 0xFF008B8B,
            0xFFB8860B, 0xFFA9A9A9, 0xFF006400, 0xFFBDB76B, 0xFF8B008B, 0xFF556B2F,
            0xFFFF8C00, 0xFF9932CC, 0xFF8B0000, 0xFFE9967A, 0xFF8FBC8B, 0xFF483D8B,
            0xFF2F4F4F, 0xFF00CED1, 0xFF9400D3, 0xFFFF1493, 0xFF00BFFF, 0xFF696969,
            0xFF1E90FF, 0xFFB22222, 0xFFFFFAF0, 0xFF228B22, 0xFFFF00FF, 0xFFDCDCDC,
            0xFFF8F8FF, 0xFFFFD700, 0xFFDAA520, 0xFF808080, 0xFF008000, 0xFFADFF2F,
            0xFFF0FFF0, 0xFFFF69B4, 0xFFCD5C5C, 0xFF4B0082, 0xFFFFFFF0, 0xFFF0E68C,
            0xFFE6E6FA, 0xFFFFF0F5, 0xFF7CFC00, 0xFFFFFACD, 0xFFADD8E6, 0xFFF08080,
            0xFFE0FFFF, 0xFFFAFAD2, 0xFFD3D3D3, 0xFF90EE90, 0xFFFFB6C1, 0xFFFFA07A,
            0xFF20B2AA, 0xFF87CEFA, 0xFF778899, 0xFFB0C4DE, 0xFFFFFFE0, 0xFF00FF00,
            0xFF32CD32, 0xFFFAF0E6, 0xFFFF00FF, 0xFF800000, 0xFF66CDAA, 0xFF0000CD,
            0xFFBA55D3, 0xFF9370DB, 0xFF3CB371, 0xFF7B68EE, 0xFF00FA9A, 0xFF48D1CC,
            0xFFC71585, 0xFF191970, 0xFFF5FFFA, 0xFFFFE4E1, 0xFFFFE4B5, 0xFFFFDEAD,
            0xFF000080, 0xFFFDF5E6, 0xFF808000, 0xFF6B8E23, 0xFFFFA500, 0xFFFF4500,
            0xFFDA70D6, 0xFFEEE8AA, 0xFF98FB98, 0xFFAFEEEE, 0xFFDB7093, 0xFFFFEFD5,
            0xFFFFDAB9, 0xFFCD853F, 0xFFFFC0CB, 0xFFDDA0DD, 0xFFB0E0E6, 0xFF800080,
            0xFFFF0000, 0xFFBC8F8F, 0xFF4169E1, 0xFF8B4513, 0xFFFA8072, 0xFFF4A460,
            0xFF2E8B57, 0xFFFFF5EE, 0xFFA0522D, 0xFFC0C0C0, 0xFF87CEEB, 0xFF6A5ACD,
            0xFF708090, 0xFFFFFAFA, 0xFF00FF7F, 0xFF4682B4, 0xFFD2B48C, 0xFF008080,
            0xFFD8BFD8, 0xFFFF6347, 0xFF40E0D0, 0xFFEE82EE, 0xFFF5DEB3, 0xFFFFFFFF,
            0xFFF5F5F5, 0xFFFFFF00, 0xFF9ACD32
    };

    private KnownColors() {
    }

    /**
     * The colour of a known colour number, carrying its name; the empty colour for a number that
     * names no known colour.
     */
    static ColorValue fromArgb(int knownColor) {
        if (knownColor < 1 || knownColor > NamedColor.NAMES.length) {
            return ColorValue.EMPTY.copy();
        }
        return ColorValue.named(NamedColor.NAMES[knownColor - 1], argbOf(knownColor));
    }

    /**
     * The web colour (or Transparent) with the same ARGB value as the colour, or the empty colour
     * when there is none. System colours are not matched, as their values follow the platform.
     */
    static ColorValue toKnown(ColorValue color) {
        int argb = color.toArgb();
        for (int i = 0; i < FIXED_ARGB.length; i++) {
            if (FIXED_ARGB[i] == argb) {
                return fromArgb(FIRST_FIXED + i);
            }
        }
        return ColorValue.EMPTY.copy();
    }

    /**
     * The name of a known colour number.
     */
    static String nameOf(int knownColor) {
        return NamedColor.NAMES[knownColor - 1];
    }

    /**
     * Whether the name is the name of a known colour, in its exact case.
     */
    static boolean isKnownName(String name) {
        for (String known : NamedColor.NAMES) {
            if (known.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static int argbOf(int knownColor) {
        if (knownColor >= FIRST_FIXED && knownColor < FIRST_FIXED + FIXED_ARGB.length) {
            return FIXED_ARGB[knownColor - FIRST_FIXED];
        }
        return systemColor(knownColor).getRGB();
    }

    /**
     * The platform colour that plays the part of a system colour number.
     */
    private static SystemColor systemColor(int knownColor) {
        switch (knownColor) {
            case 1: // ActiveBorder
                return SystemColor.activeCaptionBorder;
            case 2: // ActiveCaption
            case 171: // GradientActiveCaption
                return SystemColor.activeCaption;
            case 3: // ActiveCaptionText
                return SystemColor.activeCaptionText;
            case 4: // AppWorkspace
            case 6: // ControlDark
            case 170: // ButtonShadow
                return SystemColor.controlShadow;
            case 5: // Control
            case 168: // ButtonFace
                return SystemColor.control;
            case 7: // ControlDarkDark
                return SystemColor.controlDkShadow;
            case 8: // ControlLight
                return SystemColor.controlHighlight;
            case 9: // ControlLightLight
            case 169: // ButtonHighlight
                return SystemColor.controlLtHighlight;
            case 10: // ControlText
                return SystemColor.controlText;
            case 11: // Desktop
                return SystemColor.desktop;
            case 12: // GrayText
                return SystemColor.textInactiveText;
            case 13: // Highlight
            case 15: // HotTrack
            case 174: // MenuHighlight
                return SystemColor.textHighlight;
            case 14: // HighlightText
                return SystemColor.textHighlightText;
            case 16: // InactiveBorder
                return SystemColor.inactiveCaptionBorder;
            case 17: // InactiveCaption
            case 172: // GradientInactiveCaption
                return SystemColor.inactiveCaption;
            case 18: // InactiveCaptionText
                return SystemColor.inactiveCaptionText;
            case 19: // Info
                return SystemColor.info;
            case 20: // InfoText
                return SystemColor.infoText;
            case 21: // Menu
            case 173: // MenuBar
                return SystemColor.menu;
            case 22: // MenuText
                return SystemColor.menuText;
            case 23: // ScrollBar
                return SystemColor.scrollbar;
            case 24: // Window
                return SystemColor.window;
            case 25: // WindowFrame
                return SystemColor.windowBorder;
            default: // 26, WindowText
                return SystemColor.windowText;
        }
    }
}
